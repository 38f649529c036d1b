/*
 * Shows a suggestion form with an image, a title and a description. SuggestionClickListener codes
 * 0 to 2 go to navigation, the image area and the submit button, and a banner ad is placed in
 * ll_adView. Results from imagePickerLauncher go to CallbackDispatcher with code 22, and imagePath
 * starts empty.
 */
package lantevik.landalia.activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.nemosofts.AppCompatActivity;

import app.online.malawi.radio1.R;

import androidx.activity.result.ActivityResultLauncher;

import api.ApiClient;

import lantevik.landalia.dispatch.CallbackDispatcher;

import app.storage.AppStateHelper;

import utils.ActivityUtils;

import app.landalia.handler.SuggestionClickListener;

import ads.AdHelper;

public class SuggestionActivity extends AppCompatActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_suggestion;
    }

    public ApiClient connectionHelper;
    public AppStateHelper prefs;
    public ImageView suggestionImage;
    public TextView descriptionText, titleText;
    public String imagePath = "";
    public AdHelper progressDialog;
    public final ActivityResultLauncher imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new CallbackDispatcher(this, 22));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The keep-screen-on flag is added to the window before super.onCreate, so it applies for
        // as long as this screen is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);

        ActivityUtils.setupWindow(this);
        ActivityUtils.setupSystemBars(this);

        connectionHelper = new ApiClient(this);
        prefs = new AppStateHelper(this, 26);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            // Code 0 is attached only when an action bar exists.
            toolbar.setNavigationOnClickListener(new SuggestionClickListener(this, 0));
        }

        progressDialog = new AdHelper(this);

        suggestionImage =findViewById(R.id.iv_sugg);
        // The "et_" input views are held as TextView, which is enough to read and set their text.
        descriptionText = findViewById(R.id.et_description);
        titleText = findViewById(R.id.et_title);

        findViewById(R.id.ll_sugg).setOnClickListener(
                new SuggestionClickListener(this, 1)
        );
        findViewById(R.id.btn_sugg_submit).setOnClickListener(
                new SuggestionClickListener(this, 2)
        );
        LinearLayout layout = findViewById(R.id.ll_adView);
        // Needs connectionHelper, which is assigned earlier in onCreate; the banner goes into
        // ll_adView with an empty second argument.
        connectionHelper.showBannerAd(layout, "");
    }
}
