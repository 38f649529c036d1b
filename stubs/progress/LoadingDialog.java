// Stand-in for the app template's loading dialog (library internal); no behaviour beyond what its callers need.
package progress;

public class LoadingDialog extends android.app.Dialog { public LoadingDialog(android.content.Context context) { super(context); } }
