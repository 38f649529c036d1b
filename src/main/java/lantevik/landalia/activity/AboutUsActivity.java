/*
 * Shows an about screen filled from the shared loaded config, and turns taps on its six rows into
 * share, rate, website, contact, email and more-apps actions. onCreate fills the text views and
 * gives each row its own AboutClickListener, built with one shared ApiClient and a row code.
 * Chosen items come back to onItemClick, which matches the label against string resources and
 * starts the right intent. Web links go through openUrl, which handles a missing scheme or an
 * empty link. Every read of AdConfig.config first checks it for null.
 */
package lantevik.landalia.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.nemosofts.AppCompatActivity;

import app.online.malawi.radio1.R;

import app.radio.ui.ClickDispatcher;

import app.landalia.handler.AboutClickListener;

import listeners.ItemClickListener;

import api.ApiClient;

import utils.ActivityUtils;

import message.MessageUtils;

import config.AdConfig;

public class AboutUsActivity extends AppCompatActivity implements ItemClickListener {

    /**
     * Filled once in onCreate. They keep their layout text when the config is null.
     */
    public TextView companyText, emailText, websiteText, contactText,
            descriptionText, versionText;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setupWindow(this);
        ActivityUtils.setupSystemBars(this);

        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        mToolbar.setNavigationOnClickListener(new ClickDispatcher(this, 20));

        companyText = findViewById(R.id.tv_company);
        emailText = findViewById(R.id.tv_email);
        websiteText = findViewById(R.id.tv_website);
        contactText = findViewById(R.id.tv_contact);
        descriptionText = findViewById(R.id.tv_app_des);
        versionText = findViewById(R.id.tv_version);

        if (AdConfig.config != null) {
            // A value that is blank after trimming is shown as "", so "   " becomes "". Any other
            // value is shown untrimmed.
            companyText.setText(!AdConfig.config.company.trim().isEmpty() ? AdConfig.config.company : "");
            emailText.setText(!AdConfig.config.email.trim().isEmpty() ? AdConfig.config.email : "");
            websiteText.setText(!AdConfig.config.website.trim().isEmpty() ? AdConfig.config.website : "");
            contactText.setText(!AdConfig.config.contact.trim().isEmpty() ? AdConfig.config.contact : "");
            descriptionText.setText(!AdConfig.config.description.trim().isEmpty() ? AdConfig.config.description : "");
            versionText.setText("11");
        }

        // One client is shared by all six rows. The activity is passed for both arguments because
        // it is both a Context and an ItemClickListener.
        ApiClient apiClient = new ApiClient(this, this);

        // Codes 0 to 5 tell the shared listener class which row was tapped.
        findViewById(R.id.ll_share).setOnClickListener(new AboutClickListener(this, apiClient, 0));
        findViewById(R.id.ll_rate).setOnClickListener(new AboutClickListener(this, apiClient, 1));
        findViewById(R.id.ll_domain).setOnClickListener(new AboutClickListener(this, apiClient, 2));
        findViewById(R.id.ll_contact).setOnClickListener(new AboutClickListener(this, apiClient, 3));
        findViewById(R.id.ll_email).setOnClickListener(new AboutClickListener(this, apiClient, 4));
        findViewById(R.id.ll_more).setOnClickListener(new AboutClickListener(this, apiClient, 5));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and just closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Chooses the action by comparing extra with localized string resources, so labels must match
     * those strings exactly; position is not used. A null label gets past the guard but matches no
     * branch, because equals(null) is false. An unknown label does nothing.
     */
    @Override
    public void onItemClick(int position, String extra) {
        // An empty label is ignored
        if (extra == null || !extra.isEmpty()) {
            if (getResources().getString(R.string.share).equals(extra)) {
                // Shares a plain-text store link built from this app's package name, offered
                // through a chooser titled "Share".
                String packageName = getPackageName();
                Intent send = new Intent();
                send.setAction(Intent.ACTION_SEND);
                send.putExtra(Intent.EXTRA_TITLE, getString(R.string.app_name));
                send.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + packageName);
                send.setType("text/plain");
                Intent shareIntent = Intent.createChooser(send, "Share");
                startActivity(shareIntent);
            } else if (getResources().getString(R.string.rate_the_app).equals(extra)) {
                // The store link already has a scheme, so openUrl opens it as is.
                openUrl("http://play.google.com/store/apps/details?id=" + getPackageName());
            } else if (getResources().getString(R.string.website).equals(extra)) {
                // With no config, null goes to openUrl, which shows "Invalid URL".
                openUrl(AdConfig.config == null ? null : AdConfig.config.website);
            } else if (getResources().getString(R.string.contact).equals(extra)) {
                // The contact number is sent only when the config has loaded and the number is
                // non-empty; otherwise the tap does nothing.
                if (AdConfig.config != null && !AdConfig.config.contact.isEmpty()) {
                    // The contact value is appended unchanged to the WhatsApp send link.
                    String whatsappUrl = "https://api.whatsapp.com/send?phone=" + AdConfig.config.contact;
                    try {
                        // Throws when WhatsApp is not installed
                        getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(whatsappUrl));

                        startActivity(intent);
                    } catch (PackageManager.NameNotFoundException e) {
                        // Only logged; the user sees nothing when WhatsApp is missing.
                        Log.e("AboutUsActivity", "Failed to whatsapp", e);
                    }
                }
            } else if (getResources().getString(R.string.email).equals(extra) && AdConfig.config != null) {
                String[] to = {AdConfig.config.email};
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "note");
                // Started only when some app can take the mailto intent; otherwise the tap does
                // nothing.
                if (emailIntent.resolveActivity(getPackageManager()) != null)
                    startActivity(emailIntent);
            } else if (getResources().getString(R.string.more_apps).equals(extra)) {
                openUrl(AdConfig.config == null ? null : AdConfig.config.moreAppsUrl);
            }
        }
    }

    public final void openUrl(String linkURL) {
        if (linkURL == null) {
            MessageUtils.showMessage(this, "Invalid URL");
        } else if (linkURL.contains("http://") || linkURL.contains("https://")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkURL)));
        } else {
            // Links without a scheme are opened as http
            if (!linkURL.isEmpty()) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + linkURL)));
            } else {
                MessageUtils.showMessage(this, "Invalid URL");
            }
        }
    }

}
