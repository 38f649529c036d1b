// Stand-in for the app template's loading dialog: a spinner the user can't dismiss while a request runs.
package progress;

public class LoadingDialog extends android.app.Dialog {
    public LoadingDialog(android.content.Context context) {
        super(context);
        setContentView(new android.widget.ProgressBar(context));
        setCancelable(false);
    }
}
