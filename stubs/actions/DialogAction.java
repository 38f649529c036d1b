// Stand-in for the app template's dialog action (library internal); no behaviour beyond what its callers need.
package actions;
public class DialogAction implements dialog.CancelListener { public DialogAction(int kind) {} public void onCancel() {} }
