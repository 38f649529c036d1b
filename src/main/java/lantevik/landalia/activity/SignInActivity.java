/*
 * Runs the email sign-in screen. onCreate calls d() on the FirebaseAuth instance and fills in the
 * saved email and decrypted password when the "rem" flag is set. It then attaches
 * SignInClickListener codes 0 to 5 to the remember-me row, login, sign-up, skip, forgot-password
 * and Google rows. The Google row is visible only when "is_google" is true in the
 * "APPLICATION_ID_app_settings" preferences. Results from the launched activity reach
 * GoogleSignInResultListener through signInLauncher, and openMainActivity is the route onward to
 * MainActivity.
 */
package lantevik.landalia.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.nemosofts.AppCompatActivity;
import androidx.nemosofts.view.SmoothCheckBox;

import app.online.malawi.radio1.R;

import com.google.android.material.navigation.e_2;
import com.google.firebase.auth.FirebaseAuth;

import app.storage.AppStateHelper;

import androidx.activity.result.ActivityResultLauncher;

import api.ApiClient;

import utils.ActivityUtils;

import app.landalia.handler.SignInClickListener;
import app.landalia.handler.GoogleSignInResultListener;

import app.ui.ClickHandler;

import ads.AdHelper;

public class SignInActivity extends AppCompatActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    public ApiClient connectionHelper;
    public AppStateHelper prefs;
    public EditText emailInput, passwordInput;
    /**
     * onCreate overwrites this with the "from" extra, which is null when the starting intent lacks
     * it, so the empty-string default does not survive.
     */
    public String source = "";
    public AdHelper progressDialog;
    /**
     * Starts false, so the visibility toggle first shows the "off" icon.
     */
    public Boolean passwordVisible = false;
    public SmoothCheckBox rememberMeCheckBox;
    public FirebaseAuth firebaseAuth;

    /**
     * Registered in a field initialiser so registration happens before the activity reaches
     * STARTED, which registerForActivityResult requires.
     */
    public final ActivityResultLauncher signInLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new GoogleSignInResultListener(this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityUtils.setupWindow(this);
        ActivityUtils.setupSystemBars(this);
        ActivityUtils.setupFullScreen(this);

        firebaseAuth = FirebaseAuth.getInstance();
        // Any exception from d() is logged and the screen continues loading.
        try {
            FirebaseAuth.getInstance().d();
        } catch (Exception e) {
            Log.e("SignInActivity", "Error FirebaseAuth signOut", e);
        }

        source = getIntent().getStringExtra("from");
        connectionHelper = new ApiClient(this);
        prefs = new AppStateHelper(this, 26);
        progressDialog = new AdHelper(this);

        rememberMeCheckBox = findViewById(R.id.cb_remember_me);
        emailInput = findViewById(R.id.et_login_email);
        passwordInput = findViewById(R.id.et_login_password);
        SharedPreferences sharedPreferences = (SharedPreferences) prefs.secondary;
        // The saved email and password are filled in only when "rem" is true. The stored "pass"
        // value is decrypted by the cipher in prefs.primary before it reaches the field.
        if (Boolean.TRUE.equals(sharedPreferences.getBoolean("rem", false))) {
            emailInput.setText(prefs.getEmail());
            String savedPassword = ((SharedPreferences) prefs.secondary).getString("pass", "");
            passwordInput.setText(((e_2) prefs.primary).decrypt(savedPassword));
        }

        findViewById(R.id.ll_checkbox).setOnClickListener(
                new SignInClickListener(this, 0)
        );
        findViewById(R.id.tv_login_btn).setOnClickListener(
                new SignInClickListener(this, 1)
        );
        findViewById(R.id.tv_login_signup).setOnClickListener(
                new SignInClickListener(this, 2)
        );
        findViewById(R.id.tv_skip_btn).setOnClickListener(
                new SignInClickListener(this, 3)
        );
        findViewById(R.id.tv_forgot_pass).setOnClickListener(
                new SignInClickListener(this, 4)
        );
        LinearLayout googleSignInHome = findViewById(R.id.ll_login_google);
        new e_2(this, 14);

        // This is a different preferences file from prefs.secondary; a missing "is_google" key
        // hides the Google row.
        SharedPreferences preferences = getSharedPreferences("APPLICATION_ID_app_settings", Context.MODE_PRIVATE);
        preferences.edit();
        boolean isGoogle = preferences.getBoolean("is_google", false);
        googleSignInHome.setVisibility(
                Boolean.TRUE.equals(isGoogle) ? View.VISIBLE : View.GONE
        );
        googleSignInHome.setOnClickListener(
                new SignInClickListener(this, 5)
        );

        ImageView visibilityToggle = findViewById(R.id.iv_visibility);
        visibilityToggle.setImageResource(
                Boolean.TRUE.equals(passwordVisible) ? R.drawable.ic_login_visibility : R.drawable.ic_login_visibility_off
        );
        // ClickHandler receives code 17, this activity and the toggle image itself.
        visibilityToggle.setOnClickListener(
                new ClickHandler(17, this, visibilityToggle)
        );
    }

    /**
     * CLEAR_TOP removes any activities above an existing MainActivity in the task, and finish()
     * removes this screen, so pressing back from MainActivity does not return here.
     */
    public final void openMainActivity(){
        Intent intent = new Intent(this, MainActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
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
