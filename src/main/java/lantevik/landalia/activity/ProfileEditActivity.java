/*
 * Lets the user edit their profile. onCreate fills the name, phone and email fields and the photo
 * from stored preferences, and enables the password fields only for the "Normal" login type.
 * Preference values are read from appState.secondary as SharedPreferences and passed through
 * appState.primary.decrypt before use. Results started through imagePickerLauncher reach a
 * CallbackDispatcher. uploadImage sends the file named by imagePath in a "user_images_update"
 * request whose result goes to a TaggedCallbackHolder. The photo area and update button use
 * ProfileEditClickListener with codes 1 and 2, the toolbar icon with code 0.
 */
package lantevik.landalia.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.nemosofts.AppCompatActivity;
import androidx.nemosofts.view.ImageHelperView;

import app.online.malawi.radio1.R;

import app.storage.AppStateHelper;

import com.google.android.material.navigation.e_2;
import com.squareup.picasso.Picasso;

import api.ApiClient;

import lantevik.landalia.dispatch.CallbackDispatcher;

import java.io.File;

import app.dispatch4.TaggedCallbackHolder;

import message.MessageUtils;

import app.landalia.handler.ProfileEditClickListener;

import app.profile.ApiRequest;

import ads.AdHelper;

import utils.ActivityUtils;

public class ProfileEditActivity extends AppCompatActivity {

    public EditText nameEdit, emailEdit, phoneEdit,
            passwordEdit, confirmPasswordEdit;
    public ImageHelperView photoView;
    /**
     * Path of the file uploadImage sends. It starts empty, so it must be assigned before
     * uploadImage is called.
     */
    public String imagePath = "";
    private static final int DEFAULT_CODE = 0;
    public AppStateHelper appState;
    public ApiClient apiHelper;

    public AdHelper progressDialog;

    /**
     * Registered as a field initializer, so registration happens before the activity is started,
     * which the Activity Result API requires.
     */
    public final ActivityResultLauncher imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new CallbackDispatcher(this, 20));

    @Override
    public final int getLayoutId() {
        return R.layout.activity_profile_edit;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityUtils.setupWindow(ProfileEditActivity.this);
        ActivityUtils.setupSystemBars(ProfileEditActivity.this);
        ActivityUtils.setupKeyboard(ProfileEditActivity.this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        // Set after setSupportActionBar, so it replaces the action bar's own navigation listener.
        toolbar.setNavigationOnClickListener(new ProfileEditClickListener(this, 0));

        progressDialog = new AdHelper(this);
        apiHelper   = new ApiClient(this);
        appState    = new AppStateHelper(this, 26);

        nameEdit            = findViewById(R.id.editText_profedit_name);
        emailEdit           = findViewById(R.id.editText_profedit_email);
        phoneEdit           = findViewById(R.id.editText_profedit_phone);
        passwordEdit        = findViewById(R.id.editText_profedit_password);
        confirmPasswordEdit = findViewById(R.id.editText_profedit_cpassword);

        // password fields are editable only for the "Normal" login type
        String loginType    = ((SharedPreferences) appState.secondary).getString("loginType", "");
        // The stored value is compared only after appState.primary decrypts it, as with every
        // preference value read on this screen.
        if (((e_2) appState.primary).decrypt(loginType).equals("Normal")) {
            confirmPasswordEdit.setEnabled(true);
            passwordEdit.setEnabled(true);
        } else {
            confirmPasswordEdit.setEnabled(false);
            passwordEdit.setEnabled(false);
        }

        photoView = findViewById(R.id.iv_profile_edit);

        // Picasso accepts a null path and just shows the placeholder, but it throws on an empty
        // string. That is why an empty decrypted value is mapped to null before load.
        String profilePhoto = ((SharedPreferences) appState.secondary).getString("profile", "");
        Picasso.get()
                .load(((e_2) appState.primary).decrypt(profilePhoto).isEmpty() ? null : ((e_2) appState.primary).decrypt(profilePhoto))
                .placeholder(R.drawable.user_photo)
                .error(R.drawable.user_photo)
                .into(photoView);

        // The photo area and the update button share one listener class and differ only by code.
        findViewById(R.id.rl_profile_edit).setOnClickListener(new ProfileEditClickListener(this, 1));
        findViewById(R.id.ll_update_btn).setOnClickListener(new ProfileEditClickListener(this, 2));

        // Name and mobile are read raw from preferences and decrypted one at a time. The email
        // comes from appState.getEmail() instead.
        String name = ((SharedPreferences) appState.secondary).getString("name", "");
        nameEdit.setText(((e_2) appState.primary).decrypt(name));
        String mobile = ((SharedPreferences) appState.secondary).getString("mobile", "");
        phoneEdit.setText(((e_2) appState.primary).decrypt(mobile));
        emailEdit.setText(appState.getEmail());
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends only when the network is available; otherwise it shows the offline message and nothing
     * is uploaded. The File is built from imagePath at call time, so the latest assigned path is
     * used.
     */
    public final void uploadImage() {
        if (apiHelper.isNetworkAvailable()) {
            new ApiRequest(
                    new TaggedCallbackHolder(this, 20),
                    apiHelper.getApiRequest(
                            "user_images_update", DEFAULT_CODE, "", "", "", "", appState.getUid(),
                            "", "", "", "", "", "","", new File(imagePath)
                    ),
                    1).execute(null);
        } else {
            MessageUtils.showMessage(this, getString(R.string.err_internet_not_connected));
        }
    }
}
