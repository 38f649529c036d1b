/*
 * Shows the signed-in user's profile screen. onCreate wires the toolbar, creates an ApiClient and
 * AppStateHelper, and binds the name, email and photo views. It then either requests the profile
 * from the server or opens the login flow when no usable user id is stored. Every tappable element
 * goes to the same ProfileClickListener class, told apart by an integer code from 0 to 6. The
 * fields are public, so code handed this activity can reach them, such as the
 * AccountDeleteListener given to ProfileUpdateTask.
 */
package lantevik.landalia.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.nemosofts.AppCompatActivity;

import app.online.malawi.radio1.R;

import app.storage.AppStateHelper;

import api.ApiClient;

import message.MessageUtils;

import app.landalia.handler.ProfileClickListener;
import app.landalia.handler.AccountDeleteListener;

import app.profile.ProfileUpdateTask;

import ads.AdHelper;

import utils.ActivityUtils;

import config.AdConfig;

public class ProfileActivity extends AppCompatActivity {

    public ImageView photoImage;
    public TextView nameText, emailText;
    public ApiClient apiHelper;
    public AppStateHelper appState;
    public AdHelper progressDialog;
    private static final int DEFAULT_CODE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setupWindow(ProfileActivity.this);
        ActivityUtils.setupSystemBars(ProfileActivity.this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        // Set after setSupportActionBar, so this listener replaces the one the action bar puts on
        // the navigation icon.
        toolbar.setNavigationOnClickListener(new ProfileClickListener(this, 0));

        apiHelper   = new ApiClient(this);
        appState    = new AppStateHelper(this, 26);
        progressDialog = new AdHelper(this);

        nameText    = findViewById(R.id.tv_profile_name);
        emailText   = findViewById(R.id.tv_profile_email);
        photoImage  = findViewById(R.id.iv_profile);

        // Both checks are needed because the profile request sends the uid; a logged-in flag with
        // an empty uid goes to login instead.
        if (appState.isLoggedIn() && !appState.getUid().isEmpty()){
            loadProfile();
        } else {
            apiHelper.openLogin();
        }

        findViewById(R.id.rl_profile).setOnClickListener(new ProfileClickListener(this, 1));
        findViewById(R.id.iv_notifications).setOnClickListener(new ProfileClickListener(this, 2));
        findViewById(R.id.ll_policy).setOnClickListener(new ProfileClickListener(this, 3));
        findViewById(R.id.ll_terms).setOnClickListener(new ProfileClickListener(this, 4));
        findViewById(R.id.ll_trash).setOnClickListener(new ProfileClickListener(this, 5));
        findViewById(R.id.ll_logout).setOnClickListener(new ProfileClickListener(this, 6));

        LinearLayout adview = findViewById(R.id.ll_adView);
        // No placement name is passed here, unlike the radio list screen, which passes one.
        apiHelper.showBannerAd(adview, "");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // Boolean.TRUE.equals tolerates a null flag. The flag is cleared before reloading, so one
        // profile change causes exactly one reload on the next resume.
        if (Boolean.TRUE.equals(AdConfig.isProfileUpdated)) {
            AdConfig.isProfileUpdated = false;
            loadProfile();
        }
        super.onResume();
    }

    /**
     * Builds a "user_profile" request with DEFAULT_CODE in the page slot and the stored uid in the
     * seventh argument, then runs it in the background. When offline it only shows a message and
     * leaves the current views as they are.
     */
    public final void loadProfile(){
        if (apiHelper.isNetworkAvailable()) {
            new ProfileUpdateTask(new AccountDeleteListener(this),
                    apiHelper.getApiRequest(
                            "user_profile", DEFAULT_CODE, "", "", "", "", appState.getUid(),
                            "", "", "", "", "", "", "", null
                    )).execute(null);
        } else {
            MessageUtils.showMessage(this, getString(R.string.err_internet_not_connected));
        }
    }
}
