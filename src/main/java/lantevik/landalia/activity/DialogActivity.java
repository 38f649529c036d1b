/*
 * Works as a launch screen that either forwards to MainActivity or shows one of four blocking
 * dialogs, chosen by the "from" extra: "upgrade", "maintenance", "developer" or "vpn". Each dialog
 * branch dismisses and replaces the static DialogUtils.dialog. It fills the shared dialog_app
 * layout with its own title, message, subtitle, icons and button labels. It wires the buttons to
 * listeners with codes specific to that branch. A missing or unknown extra goes to
 * openMainActivity instead.
 */
package lantevik.landalia.activity;

import colors.ColorUtils;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.nemosofts.AppCompatActivity;

import app.online.malawi.radio1.R;

import lantevik.landalia.dispatch.CallbackDispatcher;

import java.util.Objects;

import dialog.DialogUtils;

import buttons.DialogButtonListener;
import buttons.DialogClickListener;

public class DialogActivity extends AppCompatActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View splashLayout = findViewById(R.id.rl_splash);
        // The background is colored before any branch, so it sits behind whichever dialog opens.
        splashLayout.setBackgroundColor(ColorUtils.getBackgroundColor(this));

        // The "from" extra selects which blocking dialog is shown
        String from = getIntent().getStringExtra("from");
        if (from == null) {
            openMainActivity();
        } else if (from.equals("upgrade")) {
            // Only the upgrade dialog routes close and cancel through this dispatcher, via
            // DialogButtonListener with codes 0 and 3. Its "do it now" button goes straight to
            // DialogClickListener with code 5.
            CallbackDispatcher clickListener = new CallbackDispatcher(this, 14);
            // If the activity is already finishing, no dialog is shown and nothing else happens.
            if (!isFinishing()) {
                // Dismissing the previous static dialog keeps a single dialog in DialogUtils and
                // stops an older one from staying on screen.
                if (DialogUtils.dialog != null) {
                    DialogUtils.dialog.dismiss();
                    DialogUtils.dialog = null;
                }
                DialogUtils.dialog = new Dialog(DialogActivity.this);
                // Android requires window features to be requested before setContentView.
                DialogUtils.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                DialogUtils.dialog.setContentView(R.layout.dialog_app);
                ((ImageView) DialogUtils.dialog.findViewById(R.id.iv_dialog_icon)).setImageResource(R.drawable.ic_error);
                ((TextView) DialogUtils.dialog.findViewById(R.id.tv_dialog_title)).setText(R.string.upgrade);
                ((TextView) DialogUtils.dialog.findViewById(R.id.tv_dialog_msg)).setText(R.string.its_time_to_upgrade);
                // Subtitle and background icon are made visible explicitly. Here the subtitle
                // repeats the upgrade title.
                TextView tvTitleSub = DialogUtils.dialog.findViewById(R.id.tv_dialog_title_sub);
                tvTitleSub.setVisibility(View.VISIBLE);
                tvTitleSub.setText(R.string.upgrade);
                ImageView ivIconBg = DialogUtils.dialog.findViewById(R.id.iv_dialog_icon_bg);
                ivIconBg.setVisibility(View.VISIBLE);
                ivIconBg.setImageResource(R.drawable.ic_upgrade_svg);

                DialogUtils.dialog.findViewById(R.id.iv_dialog_close).setOnClickListener(new DialogButtonListener(clickListener, 0));
                TextView tvNo = DialogUtils.dialog.findViewById(R.id.tv_dialog_no);
                tvNo.setText(R.string.cancel);
                tvNo.setOnClickListener(new DialogButtonListener(clickListener, 3));
                TextView tvYes = DialogUtils.dialog.findViewById(R.id.tv_dialog_yes);
                tvYes.setText(R.string.do_it_now);
                tvYes.setOnClickListener(new DialogClickListener(this, 5));

                // Clears the dialog window's own background so only the layout's drawing shows.
                // requireNonNull throws if the dialog has no window.
                Objects.requireNonNull(DialogUtils.dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                DialogUtils.dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
                DialogUtils.dialog.show();

                // Applied after show(), so the dialog spans the full width and is only as tall as
                // its content.
                Window window = DialogUtils.dialog.getWindow();
                if (window != null) {
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                }
            }
        } else if (from.equals("maintenance")) {
            if (!isFinishing()) {
                if (DialogUtils.dialog != null) {
                    DialogUtils.dialog.dismiss();
                    DialogUtils.dialog = null;
                }
                DialogUtils.dialog = new Dialog(DialogActivity.this);
                DialogUtils.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                DialogUtils.dialog.setContentView(R.layout.dialog_app);
                ((ImageView) DialogUtils.dialog.findViewById(R.id.iv_dialog_icon)).setImageResource(R.drawable.ic_error);
                ((TextView) DialogUtils.dialog.findViewById(R.id.tv_dialog_title)).setText(R.string.maintenance);
                ((TextView) DialogUtils.dialog.findViewById(R.id.tv_dialog_msg)).setText(R.string.we_are_performing_scheduled);
                TextView tvTitleSub = DialogUtils.dialog.findViewById(R.id.tv_dialog_title_sub);
                tvTitleSub.setVisibility(View.VISIBLE);
                tvTitleSub.setText(R.string.temporarily_down_for_maintenance);
                ImageView ivIconBg = DialogUtils.dialog.findViewById(R.id.iv_dialog_icon_bg);
                ivIconBg.setVisibility(View.VISIBLE);
                ivIconBg.setImageResource(R.drawable.ic_maintenance);

                // Close and cancel use codes 7 and 8. The yes button and its divider bar are
                // hidden, so cancel is the only labeled action.
                DialogUtils.dialog.findViewById(R.id.iv_dialog_close).setOnClickListener(new DialogClickListener(this, 7));
                TextView tvNo = DialogUtils.dialog.findViewById(R.id.tv_dialog_no);
                tvNo.setText(R.string.cancel);
                tvNo.setOnClickListener(new DialogClickListener(this, 8));
                DialogUtils.dialog.findViewById(R.id.tv_dialog_yes).setVisibility(View.GONE);
                DialogUtils.dialog.findViewById(R.id.vw_dialog_bar).setVisibility(View.GONE);

                Objects.requireNonNull(DialogUtils.dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                DialogUtils.dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
                DialogUtils.dialog.show();

                Window window = DialogUtils.dialog.getWindow();
                if (window != null) {
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                }
            }
        } else if (from.equals("developer")) {
            if (!isFinishing()) {
                if (DialogUtils.dialog != null) {
                    DialogUtils.dialog.dismiss();
                    DialogUtils.dialog = null;
                }
                DialogUtils.dialog = new Dialog(DialogActivity.this);
                DialogUtils.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                DialogUtils.dialog.setContentView(R.layout.dialog_app);
                ((ImageView) DialogUtils.dialog.findViewById(R.id.iv_dialog_icon)).setImageResource(R.drawable.ic_error);
                ((TextView) DialogUtils.dialog.findViewById(R.id.tv_dialog_title)).setText(R.string.developer_mode);
                ((TextView) DialogUtils.dialog.findViewById(R.id.tv_dialog_msg)).setText(R.string.turn_off_developer_mode);
                TextView tvTitleSub = DialogUtils.dialog.findViewById(R.id.tv_dialog_title_sub);
                tvTitleSub.setVisibility(View.VISIBLE);
                tvTitleSub.setText(R.string.developer_mode);
                ImageView ivIconBg = DialogUtils.dialog.findViewById(R.id.iv_dialog_icon_bg);
                ivIconBg.setVisibility(View.VISIBLE);
                ivIconBg.setImageResource(R.drawable.ic_coding_development);

                // Codes 0 and 1, with the second button relabeled "try again later". As in
                // maintenance, yes and its divider are hidden.
                DialogUtils.dialog.findViewById(R.id.iv_dialog_close).setOnClickListener(new DialogClickListener(this, 0));
                TextView tvNo = DialogUtils.dialog.findViewById(R.id.tv_dialog_no);
                tvNo.setText(R.string.try_again_later);
                tvNo.setOnClickListener(new DialogClickListener(this, 1));
                DialogUtils.dialog.findViewById(R.id.tv_dialog_yes).setVisibility(View.GONE);
                DialogUtils.dialog.findViewById(R.id.vw_dialog_bar).setVisibility(View.GONE);

                Objects.requireNonNull(DialogUtils.dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                DialogUtils.dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
                DialogUtils.dialog.show();

                Window window = DialogUtils.dialog.getWindow();
                if (window != null) {
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                }
            }
        } else if (from.equals("vpn")) {
            if (!isFinishing()) {
                if (DialogUtils.dialog != null) {
                    DialogUtils.dialog.dismiss();
                    DialogUtils.dialog = null;
                }
                DialogUtils.dialog = new Dialog(DialogActivity.this);
                DialogUtils.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                DialogUtils.dialog.setContentView(R.layout.dialog_app);
                ((ImageView) DialogUtils.dialog.findViewById(R.id.iv_dialog_icon)).setImageResource(R.drawable.ic_error);
                ((TextView) DialogUtils.dialog.findViewById(R.id.tv_dialog_title)).setText(R.string.sniffing_detected);
                ((TextView) DialogUtils.dialog.findViewById(R.id.tv_dialog_msg)).setText(R.string.turn_off_all_sniffers_tools);
                TextView tvTitleSub = DialogUtils.dialog.findViewById(R.id.tv_dialog_title_sub);
                tvTitleSub.setVisibility(View.VISIBLE);
                tvTitleSub.setText(R.string.sniffing_detected);
                ImageView ivIconBg = DialogUtils.dialog.findViewById(R.id.iv_dialog_icon_bg);
                ivIconBg.setVisibility(View.VISIBLE);
                ivIconBg.setImageResource(R.drawable.ic_vpn_network);

                // Codes 2 and 3. Again only the cancel button stays visible.
                DialogUtils.dialog.findViewById(R.id.iv_dialog_close).setOnClickListener(new DialogClickListener(this, 2));
                TextView tvNo = DialogUtils.dialog.findViewById(R.id.tv_dialog_no);
                tvNo.setText(R.string.cancel);
                tvNo.setOnClickListener(new DialogClickListener(this, 3));
                DialogUtils.dialog.findViewById(R.id.tv_dialog_yes).setVisibility(View.GONE);
                DialogUtils.dialog.findViewById(R.id.vw_dialog_bar).setVisibility(View.GONE);

                Objects.requireNonNull(DialogUtils.dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                DialogUtils.dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
                DialogUtils.dialog.show();

                Window window = DialogUtils.dialog.getWindow();
                if (window != null) {
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                }
            }
        } else {
            // Any other "from" value is treated like a missing one.
            openMainActivity();
        }
    }

    /**
     * CLEAR_TOP removes any activities above an existing MainActivity in the task. finish() keeps
     * this screen out of the back stack.
     */
    public final void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

}
