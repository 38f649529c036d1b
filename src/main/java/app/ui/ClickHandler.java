/*
 * One View.OnClickListener serves many screens: the int kind fixed at construction picks a branch
 * in onClick, and target and holder are cast to the types that branch expects, so a wrong pairing
 * throws ClassCastException only when clicked. Kinds 0 to 12 and 15 to 16 swap an empty-state
 * image for a progress bar and post a delayed task that gets the screen and its root view. Kind 14
 * starts playback through PlayerService, and kind 17 toggles password masking. Kinds 18 to 21
 * forward an adapter position to a listener or an ad call. Kinds 22, 23 and every unmatched kind
 * build the same radio bottom sheet from three adapter types. Beyond its own fields, the handler
 * writes only the static AdConfig.playPosition and the sign-in activity's passwordVisible.
 */
package app.ui;

import app.dispatch.ArgRunnable;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.nemosofts.view.ImageHelperView;
import androidx.recyclerview.widget.RecyclerView;

import app.online.malawi.radio1.R;

import app.radio.ui.CountriesFragment;
import app.radio.ui.PodcastsFragment;
import app.radio.ui.RecentlyFragment;
import app.radio.ui.HomeFragment;
import app.radio.ui.TrendingFragment;

import com.inmobi.media.a8_2;
import com.inmobi.media.m8_2;
import com.squareup.picasso.Picasso;
import com.vungle.ads.k0_2;

import app.search.SearchRadioFragment;

import config.AdConfig;

import java.util.List;
import java.util.Objects;

import models.DataEvent;
import items.CategoryItem;
import models.CountryItem;
import model.RadioItem;

import lantevik.landalia.activity.NSoftsPlayerActivity;
import lantevik.landalia.activity.PlayerService;
import lantevik.landalia.activity.RadioByActivity;
import lantevik.landalia.activity.RecorderActivity;
import lantevik.landalia.activity.SignInActivity;

import sheet.SheetDialog;

import app.landalia.handler.PodcastAdListener;
import app.landalia.handler.PlayerPageHandler;

import app.adapters2.ShareClickListener;
import app.adapters2.CategoriesAdapter;
import app.adapters2.CountriesAdapter;
import app.adapters2.EpisodeAdapter;
import app.adapters2.BottomSheetShowListener;
import app.adapters2.ItemMenuClickListener;
import app.adapters2.PodcastAdapter;

import app.home.RadioListAdapter;
import app.home.HomeRadioClickListener;
import app.home.HomeRadioViewHolder;
import app.home.HomeRadioAdapter;
import app.home.RadioViewHolder;
import app.home.TrendingClickListener;

/**
 * Fields are final and set only in the constructor; everything else a branch needs, such as
 * adapter positions and list contents, is read at click time.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Branch selector: 0 to 23 each have their own case, and every other value, including
     * negatives, falls to the default sheet for an app.home RadioListAdapter.
     */
    public final int kind;
    /**
     * Object the branch acts on: a fragment, activity, adapter or handler, depending on kind.
     */
    public final Object target;
    /**
     * Second argument: the root view for loading branches, an ImageView for kinds 14 and 17, a
     * RecyclerView.ViewHolder for adapter branches, or an a8_2 for kind 13.
     */
    public final Object holder;

    /**
     * Stores the arguments as given with no checks, so a mismatched kind, target and holder
     * surfaces at click time, not here.
     */
    public ClickHandler(int kind, Object target, Object holder) {
        this.kind = kind;
        this.target = target;
        this.holder = holder;
    }

    /**
     * Runs on the UI thread as a View callback, so each plain Handler() below binds to the main
     * looper and its delayed task runs there too.
     */
    @Override
    public final void onClick(View view) {
        // kind selects the action; target and holder are cast to what that action needs
        switch(kind) {
            // Loading pattern shared by kinds 0 to 7: hide the empty-state image, show the
            // progress bar, then after 500 ms run ArgRunnable case kind + 5 with the fragment and
            // its root view. For example, kind 3 posts case 8 for LatestFragment. The root view
            // must contain both iv_empty and pb_empty, or findViewById returns null and
            // setVisibility throws NullPointerException.
            case 0:
                DashboardHomeFragment homeFragment = (DashboardHomeFragment) target;
                View homeView = (View) holder;
                homeView.findViewById(R.id.iv_empty).setVisibility(View.GONE);
                homeView.findViewById(R.id.pb_empty).setVisibility(View.VISIBLE);
                // postDelayed only schedules the task; onClick returns at once, and nothing in
                // this branch hides the progress bar again.
                new Handler().postDelayed(new ArgRunnable(5, homeFragment, homeView), 500);
                break;
            case 1:
                app.radio.ui.CategoriesFragment categoriesFragment = (app.radio.ui.CategoriesFragment) target;
                View categoriesView = (View) holder;
                categoriesView.findViewById(R.id.iv_empty).setVisibility(View.GONE);
                categoriesView.findViewById(R.id.pb_empty).setVisibility(View.VISIBLE);
                // Kind 1 posts ArgRunnable case 6 with the CategoriesFragment from app.radio.ui,
                // not the app.search CategoriesFragment used by kind 9.
                new Handler().postDelayed(new ArgRunnable(6, categoriesFragment, categoriesView), 500);
                break;
            case 2:
                CountriesFragment countriesFragment = (CountriesFragment) target;
                View countriesView = (View) holder;
                countriesView.findViewById(R.id.iv_empty).setVisibility(View.GONE);
                countriesView.findViewById(R.id.pb_empty).setVisibility(View.VISIBLE);
                new Handler().postDelayed(new ArgRunnable(7, countriesFragment, countriesView), 500);
                break;
            // The ArgRunnable case numbers are literals, so a new kind here needs its own matching
            // case in ArgRunnable rather than following kind + 5 automatically.
            case 3:
                app.radio.ui.LatestFragment latestFragment = (app.radio.ui.LatestFragment) target;
                View latestView = (View) holder;
                latestView.findViewById(R.id.iv_empty).setVisibility(View.GONE);
                latestView.findViewById(R.id.pb_empty).setVisibility(View.VISIBLE);
                new Handler().postDelayed(new ArgRunnable(8, latestFragment, latestView), 500);
                break;
            case 4:
                PodcastsFragment podcastsFragment = (PodcastsFragment) target;
                View podcastsView = (View) holder;
                podcastsView.findViewById(R.id.iv_empty).setVisibility(View.GONE);
                podcastsView.findViewById(R.id.pb_empty).setVisibility(View.VISIBLE);
                new Handler().postDelayed(new ArgRunnable(9, podcastsFragment, podcastsView), 500);
                break;
            case 5:
                RecentlyFragment recentlyFragment = (RecentlyFragment) target;
                View recentlyView = (View) holder;
                recentlyView.findViewById(R.id.iv_empty).setVisibility(View.GONE);
                recentlyView.findViewById(R.id.pb_empty).setVisibility(View.VISIBLE);
                new Handler().postDelayed(new ArgRunnable(10, recentlyFragment, recentlyView), 500);
                break;
            case 6:
                HomeFragment radioHomeFragment = (HomeFragment) target;
                View radioHomeView = (View) holder;
                radioHomeView.findViewById(R.id.iv_empty).setVisibility(View.GONE);
                radioHomeView.findViewById(R.id.pb_empty).setVisibility(View.VISIBLE);
                new Handler().postDelayed(new ArgRunnable(11, radioHomeFragment, radioHomeView), 500);
                break;
            case 7:
                TrendingFragment trendingFragment = (TrendingFragment) target;
                View trendingView = (View) holder;
                trendingView.findViewById(R.id.iv_empty).setVisibility(View.GONE);
                trendingView.findViewById(R.id.pb_empty).setVisibility(View.VISIBLE);
                new Handler().postDelayed(new ArgRunnable(12, trendingFragment, trendingView), 500);
                break;
            case 8:
                // The search screens use the same empty-to-progress swap, but their case numbers
                // do not follow kind order, so each literal has to be checked against k0_2 rather
                // than derived.
                app.search.SearchFragment searchFragment = (app.search.SearchFragment) target;
                View searchView = (View) holder;
                searchView.findViewById(R.id.iv_empty).setVisibility(View.GONE);
                searchView.findViewById(R.id.pb_empty).setVisibility(View.VISIBLE);
                // Kinds 8 to 12 post the k0_2 case of their own screen: 8, 7, 6, 10 and 9.
                new Handler().postDelayed(new k0_2(8, searchFragment, searchView), 500);
                break;
            case 9:
                // This cast names app.search.CategoriesFragment by its full name to keep it apart
                // from the app.radio.ui class in kind 1.
                app.search.CategoriesFragment searchCategoriesFragment = (app.search.CategoriesFragment) target;
                View searchCategoriesView = (View) holder;
                searchCategoriesView.findViewById(R.id.iv_empty).setVisibility(View.GONE);
                searchCategoriesView.findViewById(R.id.pb_empty).setVisibility(View.VISIBLE);
                new Handler().postDelayed(new k0_2(7, searchCategoriesFragment, searchCategoriesView), 500);
                break;
            case 10:
                app.search.CountriesFragment searchCountriesFragment = (app.search.CountriesFragment) target;
                View searchCountriesView = (View) holder;
                searchCountriesView.findViewById(R.id.iv_empty).setVisibility(View.GONE);
                searchCountriesView.findViewById(R.id.pb_empty).setVisibility(View.VISIBLE);
                new Handler().postDelayed(new k0_2(6, searchCountriesFragment, searchCountriesView), 500);
                break;
            case 11:
                // The same full-name rule applies here: app.search.PodcastsFragment differs from
                // the imported PodcastsFragment used by kind 4.
                app.search.PodcastsFragment searchPodcastsFragment = (app.search.PodcastsFragment) target;
                View searchPodcastsView = (View) holder;
                searchPodcastsView.findViewById(R.id.iv_empty).setVisibility(View.GONE);
                searchPodcastsView.findViewById(R.id.pb_empty).setVisibility(View.VISIBLE);
                new Handler().postDelayed(new k0_2(10, searchPodcastsFragment, searchPodcastsView), 500);
                break;
            case 12:
                SearchRadioFragment searchRadioFragment = (SearchRadioFragment) target;
                View searchRadioView = (View) holder;
                searchRadioView.findViewById(R.id.iv_empty).setVisibility(View.GONE);
                searchRadioView.findViewById(R.id.pb_empty).setVisibility(View.VISIBLE);
                new Handler().postDelayed(new k0_2(9, searchRadioFragment, searchRadioView), 500);
                break;
            case 13:
                // Hands the target, holder and clicked view straight to the static m8_2.a; this
                // branch changes no view state itself.
                m8_2.a((m8_2) target, (a8_2) holder, view);
                break;
            case 14:
                // Playback start. The current pager page is stored in the static
                // AdConfig.playPosition before the intent is sent, so that value is already
                // updated when startService is called.
                PlayerPageHandler playerPageHandler = (PlayerPageHandler) target;
                ImageView playButton = (ImageView) holder;
                NSoftsPlayerActivity nSoftsPlayerActivity = playerPageHandler.activity;
                // Without a network, no service call is made, the play button stays visible, and a
                // short toast shows err_internet_not_connected.
                if (nSoftsPlayerActivity.helper.isNetworkAvailable()) {
                    try {
                        AdConfig.playPosition = nSoftsPlayerActivity.songViewPager.getCurrentItem();
                        Intent intent = new Intent(nSoftsPlayerActivity, PlayerService.class);
                        intent.setAction("action.ACTION_PLAY");
                        nSoftsPlayerActivity.startService(intent);
                        // The play button is hidden only after startService returns without
                        // throwing; if it throws, the catch logs the error and the button stays
                        // visible.
                        playButton.setVisibility(View.GONE);
                    } catch (Exception e) {
                        Log.e("NSoftsPlayerActivity", "Error PlayerService", e);
                    }
                } else {
                    Toast.makeText(nSoftsPlayerActivity, nSoftsPlayerActivity.getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT).show();
                }
                break;
            case 15:
                // Activity versions of the loading swap: kinds 15 and 16 post tasks.DelayedTask
                // cases 8 and 9 with the activity and the given view.
                RadioByActivity radioByActivity = (RadioByActivity) target;
                View radioByView = (View) holder;
                radioByView.findViewById(R.id.iv_empty).setVisibility(View.GONE);
                radioByView.findViewById(R.id.pb_empty).setVisibility(View.VISIBLE);
                // DelayedTask case 8 is numbered separately from ArgRunnable case 8 and k0_2 case
                // 8; each task class has its own cases.
                new Handler().postDelayed(new tasks.DelayedTask(8, radioByActivity, radioByView), 500);
                break;
            case 16:
                RecorderActivity recorderActivity = (RecorderActivity) target;
                View recorderView = (View) holder;
                recorderView.findViewById(R.id.iv_empty).setVisibility(View.GONE);
                recorderView.findViewById(R.id.pb_empty).setVisibility(View.VISIBLE);
                new Handler().postDelayed(new tasks.DelayedTask(9, recorderActivity, recorderView), 500);
                break;
            case 17:
                // Password toggle. Negating the Boolean field unboxes it, so passwordVisible must
                // be non-null before the first click. The flipped value is written back before the
                // icon and the transformation are chosen.
                SignInActivity signInActivity = (SignInActivity) target;
                ImageView visibilityIcon = (ImageView) holder;
                Boolean passwordVisible = Boolean.valueOf(!signInActivity.passwordVisible);
                signInActivity.passwordVisible = passwordVisible;
                // The icon shows the new state: true gives ic_login_visibility, and false gives
                // ic_login_visibility_off.
                int visibilityIconRes = Boolean.TRUE.equals(passwordVisible) ? R.drawable.ic_login_visibility : R.drawable.ic_login_visibility_off;
                visibilityIcon.setImageResource(visibilityIconRes);
                // HideReturnsTransformationMethod shows the characters as typed, while
                // PasswordTransformationMethod masks them. Reading the field here sees the value
                // stored just above.
                TransformationMethod transformationMethod = Boolean.TRUE.equals(signInActivity.passwordVisible) ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance();
                signInActivity.passwordInput.setTransformationMethod(transformationMethod);
                break;
            case 18:
                // Adapter row click. The item is fetched and cast before the listener call. A
                // position of RecyclerView.NO_POSITION (-1), which an unbound holder reports,
                // makes List.get throw IndexOutOfBoundsException, so the listener is not reached.
                // A non-CategoryItem entry throws ClassCastException.
                CategoriesAdapter categoriesAdapter = (CategoriesAdapter) target;
                RecyclerView.ViewHolder categoryHolder = (RecyclerView.ViewHolder) holder;
                CategoryItem category = (CategoryItem) categoriesAdapter.items.get(categoryHolder.getAbsoluteAdapterPosition());
                // The position is read a second time, but both reads happen in the same callback
                // with no change in between, so they agree.
                int categoryPosition = categoryHolder.getAbsoluteAdapterPosition();
                categoriesAdapter.listener.onClick(categoryPosition);
                break;
            case 19:
                // Same pattern as kind 18 for countries; the listener receives only the position,
                // not the CountryItem.
                CountriesAdapter countriesAdapter = (CountriesAdapter) target;
                RecyclerView.ViewHolder countryHolder = (RecyclerView.ViewHolder) holder;
                CountryItem country = (CountryItem) countriesAdapter.items.get(countryHolder.getAbsoluteAdapterPosition());
                int countryPosition = countryHolder.getAbsoluteAdapterPosition();
                countriesAdapter.clickListener.onItemClick(countryPosition);
                break;
            case 20:
                EpisodeAdapter episodeAdapter = (EpisodeAdapter) target;
                // The id comes from items at the clicked position and is then looked up in
                // allItems. The index passed on therefore refers to allItems even when the two
                // lists differ in order or size. A null id throws NullPointerException in equals
                // below.
                String radioId = ((RadioItem) episodeAdapter.items.get(((RecyclerView.ViewHolder) holder).getAbsoluteAdapterPosition())).id;
                // index of the clicked item in the full list, 0 when absent
                int podcastIndex = 0;
                // Linear scan where the first match wins, so with duplicate ids the lowest index
                // is used, and an empty allItems stops at once. Example: for allItems ids [a, b,
                // c], clicked id c gives 2, while clicked id d walks past index 2 and falls back.
                while (true) {
                    List allItems = episodeAdapter.allItems;
                    if (podcastIndex >= allItems.size()) {
                        podcastIndex = 0;
                        break;
                    }
                    if (radioId.equals(((RadioItem) allItems.get(podcastIndex)).id)) {
                        break;
                    }
                    podcastIndex++;
                }
                PodcastAdListener podcastListener = episodeAdapter.listener;
                // The index found goes to showInterstitialAd on the helper of the listener's
                // activity; that chain must be non-null by the time of a click.
                podcastListener.activity.helper.showInterstitialAd(podcastIndex, "");
                break;
            case 21:
                PodcastAdapter podcastAdapter = (PodcastAdapter) target;
                RecyclerView.ViewHolder eventHolder = (RecyclerView.ViewHolder) holder;
                // Same pattern for podcast rows: each entry must be a DataEvent, or the cast
                // throws before the listener runs.
                DataEvent event = (DataEvent) podcastAdapter.items.get(eventHolder.getAbsoluteAdapterPosition());
                int eventPosition = eventHolder.getAbsoluteAdapterPosition();
                podcastAdapter.clickListener.onItemClick(eventPosition);
                break;
            case 22:
                // Bottom sheet for an app.adapters2 RadioListAdapter. The position is captured
                // once, and every row listener below receives this same index.
                app.adapters2.RadioListAdapter radioListAdapter = (app.adapters2.RadioListAdapter) target;
                int radioPosition = ((RecyclerView.ViewHolder) holder).getAbsoluteAdapterPosition();
                // The layout is inflated with a null parent, so the root's layout attributes are
                // ignored; setContentView then attaches it to the dialog.
                View radioSheetView = ((LayoutInflater) radioListAdapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.bottom_sheet_radio, null);
                SheetDialog radioSheetDialog = new SheetDialog(radioListAdapter.context);
                radioSheetDialog.setContentView(radioSheetView);
                // Show-listener variant 0 pairs with this adapter; kind 23 passes 1 and the
                // default branch passes 2.
                radioSheetDialog.setOnShowListener(new BottomSheetShowListener(radioListAdapter, radioSheetDialog, 0));
                // Dialog.findViewById searches the content set just above, so these lookups must
                // come after setContentView.
                TextView radioSheetText = radioSheetDialog.findViewById(R.id.tv_sheet_text);
                TextView radioSheetCategory = radioSheetDialog.findViewById(R.id.tv_sheet_list_cat);
                ImageHelperView radioSheetImage = radioSheetDialog.findViewById(R.id.iv_sheet_post);
                LinearLayout radioReportLayout = radioSheetDialog.findViewById(R.id.ll_sheet_report);
                LinearLayout radioShareLayout = radioSheetDialog.findViewById(R.id.ll_sheet_share);
                LinearLayout radioFavLayout = radioSheetDialog.findViewById(R.id.ll_sheet_fav);
                LinearLayout radioRatingLayout = radioSheetDialog.findViewById(R.id.ll_sheet_rating);
                LinearLayout radioYoutubeLayout = radioSheetDialog.findViewById(R.id.ll_sheet_youtube);
                ImageView radioTurnedIcon = radioSheetDialog.findViewById(R.id.iv_turned);
                TextView radioTurnedText = radioSheetDialog.findViewById(R.id.tv_turned);
                // The favourite row is optional: if either view is missing, its label and icon
                // stay as in the layout. Otherwise a true isFavourite gives the un_favourite label
                // with a filled heart, and false or null gives add_favourite with an outline
                // heart.
                if (radioTurnedIcon != null && radioTurnedText != null) {
                    if (Boolean.TRUE.equals(((RadioItem) radioListAdapter.items.get(radioPosition)).isFavourite)) {
                        radioTurnedText.setText(radioListAdapter.context.getResources().getString(R.string.un_favourite));
                        radioTurnedIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(radioListAdapter.context, R.drawable.ic_heart_fill));
                    } else {
                        radioTurnedText.setText(radioListAdapter.context.getResources().getString(R.string.add_favourite));
                        radioTurnedIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(radioListAdapter.context, R.drawable.ic_heart_line));
                    }
                }
                if (radioSheetImage != null) {
                    // Picasso loads asynchronously. The 300 by 300 centre crop and the default
                    // drawable, used as both placeholder and error image, are set before into. A
                    // missing image view just skips the load.
                    Picasso.get().load(((RadioItem) radioListAdapter.items.get(radioPosition)).imageUrl).centerCrop().resize(300, 300).placeholder(R.drawable.material_design_default).error(R.drawable.material_design_default).into(radioSheetImage);
                }
                // From here the views are required: a layout missing any of them throws
                // NullPointerException before the remaining listeners are set and before show, so
                // no sheet appears.
                Objects.requireNonNull(radioSheetCategory);
                radioSheetCategory.setText(((RadioItem) radioListAdapter.items.get(radioPosition)).catName);
                Objects.requireNonNull(radioSheetText);
                radioSheetText.setText(((RadioItem) radioListAdapter.items.get(radioPosition)).title);
                Objects.requireNonNull(radioReportLayout);
                // ItemMenuClickListener modes 0 to 3 go to the report, favourite, rating and
                // youtube rows in that order; share uses ShareClickListener mode 0.
                radioReportLayout.setOnClickListener(new ItemMenuClickListener(radioListAdapter, radioPosition, radioSheetDialog, 0));
                Objects.requireNonNull(radioShareLayout);
                radioShareLayout.setOnClickListener(new ShareClickListener(radioListAdapter, radioPosition, 0));
                Objects.requireNonNull(radioFavLayout);
                radioFavLayout.setOnClickListener(new ItemMenuClickListener(radioListAdapter, radioPosition, radioSheetDialog, 1));
                Objects.requireNonNull(radioRatingLayout);
                radioRatingLayout.setOnClickListener(new ItemMenuClickListener(radioListAdapter, radioPosition, radioSheetDialog, 2));
                Objects.requireNonNull(radioYoutubeLayout);
                radioYoutubeLayout.setOnClickListener(new ItemMenuClickListener(radioListAdapter, radioPosition, radioSheetDialog, 3));
                // show comes last, so every text, image request and listener is in place before
                // the sheet is displayed.
                radioSheetDialog.show();
                break;
            case 23:
                HomeRadioAdapter homeRadioAdapter = (HomeRadioAdapter) target;
                // Builds the same sheet as kind 22 from a HomeRadioAdapter, whose items must
                // hold RadioItem entries.
                int homeRadioPosition = ((HomeRadioViewHolder) holder).getAbsoluteAdapterPosition();
                // The holder must be a HomeRadioViewHolder, or the cast throws before anything is
                // inflated.
                View homeRadioSheetView = ((LayoutInflater) homeRadioAdapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.bottom_sheet_radio, null);
                SheetDialog homeRadioSheetDialog = new SheetDialog(homeRadioAdapter.context);
                homeRadioSheetDialog.setContentView(homeRadioSheetView);
                // Show-listener variant 1 and ShareClickListener mode 1 pair with this adapter;
                // the row actions use HomeRadioClickListener with the same 0 to 3 order as kind
                // 22.
                homeRadioSheetDialog.setOnShowListener(new BottomSheetShowListener(homeRadioAdapter, homeRadioSheetDialog, 1));
                TextView homeRadioSheetText = homeRadioSheetDialog.findViewById(R.id.tv_sheet_text);
                TextView homeRadioSheetCategory = homeRadioSheetDialog.findViewById(R.id.tv_sheet_list_cat);
                ImageHelperView homeRadioSheetImage = homeRadioSheetDialog.findViewById(R.id.iv_sheet_post);
                LinearLayout homeRadioReportLayout = homeRadioSheetDialog.findViewById(R.id.ll_sheet_report);
                LinearLayout homeRadioShareLayout = homeRadioSheetDialog.findViewById(R.id.ll_sheet_share);
                LinearLayout homeRadioFavLayout = homeRadioSheetDialog.findViewById(R.id.ll_sheet_fav);
                LinearLayout homeRadioRatingLayout = homeRadioSheetDialog.findViewById(R.id.ll_sheet_rating);
                LinearLayout homeRadioYoutubeLayout = homeRadioSheetDialog.findViewById(R.id.ll_sheet_youtube);
                ImageView homeRadioTurnedIcon = homeRadioSheetDialog.findViewById(R.id.iv_turned);
                TextView homeRadioTurnedText = homeRadioSheetDialog.findViewById(R.id.tv_turned);
                // The list is read once into a local. A position of -1 from an unbound holder
                // makes the first get below throw before the sheet is shown.
                List homeRadioItems = homeRadioAdapter.items;
                if (homeRadioTurnedIcon != null && homeRadioTurnedText != null) {
                    if (Boolean.TRUE.equals(((RadioItem) homeRadioItems.get(homeRadioPosition)).isFavourite)) {
                        homeRadioTurnedText.setText(homeRadioAdapter.context.getResources().getString(R.string.un_favourite));
                        homeRadioTurnedIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(homeRadioAdapter.context, R.drawable.ic_heart_fill));
                    } else {
                        homeRadioTurnedText.setText(homeRadioAdapter.context.getResources().getString(R.string.add_favourite));
                        homeRadioTurnedIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(homeRadioAdapter.context, R.drawable.ic_heart_line));
                    }
                }
                if (homeRadioSheetImage != null) {
                    Picasso.get().load(((RadioItem) homeRadioItems.get(homeRadioPosition)).imageUrl).centerCrop().resize(300, 300).placeholder(R.drawable.material_design_default).error(R.drawable.material_design_default).into(homeRadioSheetImage);
                }
                Objects.requireNonNull(homeRadioSheetCategory);
                homeRadioSheetCategory.setText(((RadioItem) homeRadioItems.get(homeRadioPosition)).catName);
                Objects.requireNonNull(homeRadioSheetText);
                homeRadioSheetText.setText(((RadioItem) homeRadioItems.get(homeRadioPosition)).title);
                Objects.requireNonNull(homeRadioReportLayout);
                homeRadioReportLayout.setOnClickListener(new HomeRadioClickListener(homeRadioAdapter, homeRadioPosition, homeRadioSheetDialog, 0));
                Objects.requireNonNull(homeRadioShareLayout);
                homeRadioShareLayout.setOnClickListener(new ShareClickListener(homeRadioAdapter, homeRadioPosition, 1));
                Objects.requireNonNull(homeRadioFavLayout);
                homeRadioFavLayout.setOnClickListener(new HomeRadioClickListener(homeRadioAdapter, homeRadioPosition, homeRadioSheetDialog, 1));
                Objects.requireNonNull(homeRadioRatingLayout);
                homeRadioRatingLayout.setOnClickListener(new HomeRadioClickListener(homeRadioAdapter, homeRadioPosition, homeRadioSheetDialog, 2));
                Objects.requireNonNull(homeRadioYoutubeLayout);
                homeRadioYoutubeLayout.setOnClickListener(new HomeRadioClickListener(homeRadioAdapter, homeRadioPosition, homeRadioSheetDialog, 3));
                homeRadioSheetDialog.show();
                break;
            // Any kind not matched above, 24 or greater or negative, lands here. It builds a sheet
            // for an app.home RadioListAdapter using show-listener variant 2, ShareClickListener
            // mode 2, and TrendingClickListener rows 0 to 3.
            default:
                RadioListAdapter homeListAdapter = (RadioListAdapter) target;
                // The holder must be an app.home RadioViewHolder; a plain ViewHolder fails this
                // cast.
                int homePosition = ((RadioViewHolder) holder).getAbsoluteAdapterPosition();
                View homeSheetView = ((LayoutInflater) homeListAdapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.bottom_sheet_radio, null);
                SheetDialog homeSheetDialog = new SheetDialog(homeListAdapter.context);
                homeSheetDialog.setContentView(homeSheetView);
                homeSheetDialog.setOnShowListener(new BottomSheetShowListener(homeListAdapter, homeSheetDialog, 2));
                TextView homeSheetText = homeSheetDialog.findViewById(R.id.tv_sheet_text);
                TextView homeSheetCategory = homeSheetDialog.findViewById(R.id.tv_sheet_list_cat);
                ImageHelperView homeSheetImage = homeSheetDialog.findViewById(R.id.iv_sheet_post);
                LinearLayout homeReportLayout = homeSheetDialog.findViewById(R.id.ll_sheet_report);
                LinearLayout homeShareLayout = homeSheetDialog.findViewById(R.id.ll_sheet_share);
                LinearLayout homeFavLayout = homeSheetDialog.findViewById(R.id.ll_sheet_fav);
                LinearLayout homeRatingLayout = homeSheetDialog.findViewById(R.id.ll_sheet_rating);
                LinearLayout homeYoutubeLayout = homeSheetDialog.findViewById(R.id.ll_sheet_youtube);
                ImageView homeTurnedIcon = homeSheetDialog.findViewById(R.id.iv_turned);
                TextView homeTurnedText = homeSheetDialog.findViewById(R.id.tv_turned);
                List homeItems = homeListAdapter.items;
                if (homeTurnedIcon != null && homeTurnedText != null) {
                    if (Boolean.TRUE.equals(((RadioItem) homeItems.get(homePosition)).isFavourite)) {
                        homeTurnedText.setText(homeListAdapter.context.getResources().getString(R.string.un_favourite));
                        homeTurnedIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(homeListAdapter.context, R.drawable.ic_heart_fill));
                    } else {
                        homeTurnedText.setText(homeListAdapter.context.getResources().getString(R.string.add_favourite));
                        homeTurnedIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(homeListAdapter.context, R.drawable.ic_heart_line));
                    }
                }
                if (homeSheetImage != null) {
                    Picasso.get().load(((RadioItem) homeItems.get(homePosition)).imageUrl).centerCrop().resize(300, 300).placeholder(R.drawable.material_design_default).error(R.drawable.material_design_default).into(homeSheetImage);
                }
                Objects.requireNonNull(homeSheetCategory);
                homeSheetCategory.setText(((RadioItem) homeItems.get(homePosition)).catName);
                Objects.requireNonNull(homeSheetText);
                homeSheetText.setText(((RadioItem) homeItems.get(homePosition)).title);
                Objects.requireNonNull(homeReportLayout);
                // TrendingClickListener takes the same report, favourite, rating and youtube order
                // 0 to 3 as the other two sheets.
                homeReportLayout.setOnClickListener(new TrendingClickListener(homeListAdapter, homePosition, homeSheetDialog, 0));
                Objects.requireNonNull(homeShareLayout);
                homeShareLayout.setOnClickListener(new ShareClickListener(homeListAdapter, homePosition, 2));
                Objects.requireNonNull(homeFavLayout);
                homeFavLayout.setOnClickListener(new TrendingClickListener(homeListAdapter, homePosition, homeSheetDialog, 1));
                Objects.requireNonNull(homeRatingLayout);
                homeRatingLayout.setOnClickListener(new TrendingClickListener(homeListAdapter, homePosition, homeSheetDialog, 2));
                Objects.requireNonNull(homeYoutubeLayout);
                homeYoutubeLayout.setOnClickListener(new TrendingClickListener(homeListAdapter, homePosition, homeSheetDialog, 3));
                // As the last branch, default needs no break; a case added after it would need one
                // here.
                homeSheetDialog.show();
        }
    }
}
