/*
 * Builds the registration form. It binds five text inputs and the profile image, then gives seven
 * controls a SignUpClickListener numbered 0 to 6: the two gender options, the sign-in link, terms,
 * privacy policy, the profile-image area and the register button. signUpLauncher sends activity
 * results to CallbackDispatcher with code 21.
 */
package lantevik.landalia.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.nemosofts.AppCompatActivity;
import androidx.nemosofts.view.ImageHelperView;

import app.online.malawi.radio1.R;

import androidx.activity.result.ActivityResultLauncher;

import api.ApiClient;

import lantevik.landalia.dispatch.CallbackDispatcher;

import utils.ActivityUtils;

import app.landalia.handler.SignUpClickListener;

import ads.AdHelper;

public class SignUpActivity extends AppCompatActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_sign_up;
    }

    public ApiClient connectionHelper;
    public EditText emailInput, fullNameInput, phoneInput, passwordInput, confirmPasswordInput;
    public ImageHelperView profileImage;
    public AdHelper progressDialog;
    /**
     * Both start as empty strings, not null, until something assigns them.
     */
    public String gender = "", imagePath = "";
    /**
     * Registered in a field initialiser so it exists before the activity starts, as
     * registerForActivityResult requires.
     */
    public final ActivityResultLauncher signUpLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new CallbackDispatcher(this, 21));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityUtils.setupWindow(this);
        ActivityUtils.setupSystemBars(this);
        ActivityUtils.setupFullScreen(this);
        // These helpers are created before any listener is attached below, so they are assigned
        // before the first tap can arrive.
        connectionHelper = new ApiClient(this);
        progressDialog = new AdHelper(this);

        emailInput = findViewById(R.id.et_register_email);
        fullNameInput = findViewById(R.id.et_register_full_name);
        phoneInput = findViewById(R.id.et_register_telephone);
        passwordInput = findViewById(R.id.et_register_password);
        confirmPasswordInput = findViewById(R.id.et_register_confirm_password);
        profileImage = findViewById(R.id.iv_profile_sign);

        findViewById(R.id.rd_male).setOnClickListener(
                new SignUpClickListener(this, 0)
        );
        findViewById(R.id.rd_female).setOnClickListener(
                new SignUpClickListener(this, 1)
        );
        findViewById(R.id.tv_login_signup).setOnClickListener(
                new SignUpClickListener(this, 2)
        );
        findViewById(R.id.tv_terms).setOnClickListener(
                new SignUpClickListener(this, 3)
        );
        findViewById(R.id.tv_privacy_policy).setOnClickListener(
                new SignUpClickListener(this, 4)
        );
        findViewById(R.id.rl_sign_up_pro).setOnClickListener(
                new SignUpClickListener(this, 5)
        );
        findViewById(R.id.btn_register).setOnClickListener(
                new SignUpClickListener(this, 6)
        );
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up item finishes the activity.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
