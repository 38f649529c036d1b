/*
 * Shows the forgot-password form. After window, system bar and keyboard setup, it installs a
 * toolbar with an up arrow, creates the API client and helper, and finds the email field. The
 * toolbar arrow and the send button each get a ForgotPasswordClickListener built with this
 * activity and a different code, 0 and 1. A banner ad is shown in the ad container.
 */
package lantevik.landalia.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.nemosofts.AppCompatActivity;

import app.online.malawi.radio1.R;

import api.ApiClient;

import utils.ActivityUtils;

import ads.AdHelper;

import app.landalia.handler.ForgotPasswordClickListener;

public class ForgotPasswordActivity extends AppCompatActivity {

    public ApiClient api;
    public EditText emailField;
    public AdHelper progressDialog;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setupWindow(this);
        ActivityUtils.setupSystemBars(this);
        ActivityUtils.setupKeyboard(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Guarded so the up arrow is enabled only when an action bar is attached.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new ForgotPasswordClickListener(this, 0));

        this.api = new ApiClient(this);
        this.progressDialog = new AdHelper(this);

        emailField = findViewById(R.id.et_forgot_email);

        findViewById(R.id.ll_btn_forgot_send)
                .setOnClickListener(new ForgotPasswordClickListener(this, 1));

        LinearLayout adLayout = findViewById(R.id.ll_adView);
        api.showBannerAd(adLayout,"");
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home item finishes the activity directly; any other item goes to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
