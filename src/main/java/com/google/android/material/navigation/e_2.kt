/*
 * e_2 is one callback class whose behaviour is chosen by the integer kind and by the object held
 * in target. Each interface method casts target to the type it needs, then reads or changes that
 * object. The constructors fix kind and fill target: with a given object, with an empty JSONArray
 * or queue, with a MultiRoleHandler or an AES SecretKey loaded from or created in a keystore, or
 * with a work target before starting a startup task. onEnd, onStart, onQueryTextSubmit and the
 * constructors branch on kind to handle the search fragments and to build target, while the
 * drawer, insets, ad, purchase and observer callbacks use target alone. Callers must pair each
 * kind with a target of the matching type, because every cast fails with ClassCastException
 * otherwise.
 */
package com.google.android.material.navigation

import accessibility.ViewCommand
import actions.DialogAction
import app.adapters2.CategoriesAdapter
import app.adapters2.CountriesAdapter
import app.adapters2.PodcastAdapter
import adload.AdKey
import adload.AdLoadListener
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.security.keystore.KeyGenParameterSpec
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.c4_2
import androidx.appcompat.widget.SearchView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import app.online.malawi.radio1.R
import audio.AudioErrorTask
import audio.AudioRenderer
import billing.PurchaseResult
import billing.SubscriptionHelper
import cache.AdCache
import listeners.CategoryLoadListener
import listeners.CountryLoadListener
import listeners.PodcastLoadListener
import network.CreditListener
import network.RadioPageListener
import callbacks.SubscriptionListener
import com.android.billingclient.api.s_2
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.ads.mediation.facebook.FacebookMediationAdapter
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.startapp.sdk.internal.DeferredScreenTask
import androidx.core.content.ContextCompat
import config.AdConfig
import coordinator.ChildLayoutParams
import crypto.CipherHelper
import crypto.CryptoDefaults
import crypto.KeyStoreHelper
import crypto.SdkVersion
import app.ui.DashboardFragment
import app.storage.LocalStore
import deps.DependencyProvider
import descriptors.ClassDescriptor
import dialog.DialogUtils
import disposable.Subscription
import divdata.Shadow
import errors.ErrorReporter
import expressions.ExpressionResolver
import app.radio.ui.CategoriesFragment
import app.radio.ui.CountriesFragment
import app.radio.ui.LatestFragment
import app.radio.ui.PodcastsFragment
import app.radio.ui.RecentlyFragment
import app.radio.ui.TrendingFragment
import gateway.Gateway
import insets.ApplyInsetsListener
import insets.ViewState
import insets.WindowInsetsModel
import models.CountryItem
import models.DataEvent
import iterables.IterableUtils
import lazyjava.PackageFragmentProvider
import listeners.ValueListener
import lookup.LookupLocation
import menu.MenuCallback
import menu.MenuModel
import names.Name
import lantevik.landalia.activity.MainActivity
import lantevik.landalia.activity.ProfileActivity
import lantevik.landalia.activity.RadioByActivity
import lantevik.landalia.activity.RecorderActivity
import lantevik.landalia.activity.SettingActivity
import lantevik.landalia.activity.SuggestionActivity
import observer.ResultObserver
import org.json.JSONArray
import packages.JavaPackageScope
import packages.PackageFragment
import progress.LoadingDialog
import provider.StateProvider
import purchases.PurchaseListener
import reflect.JavaClassModel
import rewarded.LoadedAd
import rewarded.RewardedAdHolder
import app.search.RadioCategoryClickListener
import app.search.CountryClickListener
import app.search.PodcastClickListener
import app.search.CategoriesFragment as SearchCategoriesFragment
import app.search.CountriesFragment as SearchCountriesFragment
import app.search.SearchFragment
import app.search.PodcastsFragment as SearchPodcastsFragment
import app.search.SearchRadioFragment
import app.search.SearchResultCallback
import shadows.ShadowSupport
import startup.StartupConfig
import startup.StartupTask
import subscriptions.SubscriptionRef
import app.multiplex.MultiRoleHandler
import sync.SyncSource
import sync.SyncState
import sync.SyncStore
import tasks.AdLoadTask
import message.MessageUtils
import tools.Tasks
import tracking.PurchaseTracker
import tracking.ResultTracker
import util.Logger
import values.ValueStore
import work.WorkTarget
import wrappers.ObserverWrapper
import java.io.FileOutputStream
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableEntryException
import java.security.cert.CertificateException
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

/**
 * An instance only works for the callbacks whose casts match its target, so the many interfaces
 * share one object but not one state: a given instance serves one role.
 */
class e_2 : MenuCallback, SearchView.OnQueryTextListener, CategoryLoadListener, CountryLoadListener, PodcastLoadListener,
    SubscriptionListener, ApplyInsetsListener, StateProvider, ResultObserver, AdLoadListener, ValueListener,
    PurchaseListener, CreditListener, RadioPageListener, OnUserEarnedRewardListener, ViewCommand {

    /**
     * Set once in a constructor. It picks the branch in onEnd, onStart and onQueryTextSubmit, and
     * in the Context and Int constructors it picks which object is built into target.
     */
    @JvmField
    val kind: Int

    /**
     * Mutable and untyped. It is null after the Int constructor with kind 15, after the (Any?,
     * Int) constructor given null, or when the Context constructor could not load or create its
     * key.
     */
    @JvmField
    var target: Any? = null

    /**
     * Handles one page of paged results: kind 3 fills SearchCategoriesFragment, kind 4 fills
     * SearchCountriesFragment, and every other kind fills SearchPodcastsFragment. success "1"
     * means the server answered, and an empty response means no more rows. Any other success value
     * shows a server error.
     */
    override fun onEnd(
        success: String,
        status: String,
        message: String,
        response: ArrayList<Any?>
    ) {
        when (kind) {
            3 -> {
                val c = target as SearchCategoriesFragment
                // A fragment with no activity is skipped entirely, so neither its list nor its
                // progressBar and loadingMore are touched.
                if (c.activity != null) {
                    if (success == "1") {
                        // A status of "-1" is treated as unauthorized access. No items are
                        // added, but loading state is still cleared below.
                        if (status == "-1") {
                            DialogUtils.showErrorDialog(
                                c.requireActivity(), c.getString(R.string.err_unauthorized_access),
                                message, DialogAction(12)
                            )
                        } else {
                            // On an empty page, page is not advanced and only the "not found"
                            // message is shown through updateEmptyView.
                            if (response.isEmpty()) {
                                c.hasMore = true
                                c.errorMessage = c.getString(R.string.err_no_cat_found)
                                c.updateEmptyView()
                            } else {
                                // page advances only when rows arrived, so the next request asks
                                // for the page after the last non-empty one.
                                c.page++
                                c.items.addAll(response as Collection<Nothing>)
                                // While isFirstLoad is false the adapter is built and attached;
                                // otherwise the existing adapter is told the shared items list
                                // grew. The else branch therefore requires an adapter from an
                                // earlier call.
                                if (false == c.isFirstLoad) {
                                    c.adapter = CategoriesAdapter(
                                        c.activity,
                                        c.items, RadioCategoryClickListener(c)
                                    )
                                    c.recyclerView.adapter = c.adapter
                                    c.updateEmptyView()
                                } else {
                                    c.adapter!!.notifyDataSetChanged()
                                }
                            }
                        }
                    } else {
                        // Any success value other than "1" sets the server error text and lets
                        // updateEmptyView decide what to show.
                        c.errorMessage = c.getString(R.string.err_server)
                        c.updateEmptyView()
                    }
                    // These two run after every outcome for an attached fragment, so the spinner
                    // hides and another page may be requested even after an error.
                    c.progressBar.visibility = View.GONE
                    c.loadingMore = false
                }
            }

            4 -> {
                val c = target as SearchCountriesFragment
                if (c.activity != null) {
                    if (success == "1") {
                        if (status == "-1") {
                            DialogUtils.showErrorDialog(c.requireActivity(), c.getString(R.string.err_unauthorized_access), message, DialogAction(12))
                        } else {
                            if (response.isEmpty()) {
                                c.hasMore = true
                                c.errorMessage = c.getString(R.string.err_no_cat_found)
                                c.updateEmptyView()
                            } else {
                                // Each element must be a CountryItem or null, or the cast throws
                                // and the rest of the page is not added.
                                for (i in response.indices) {
                                    c.items.add(response[i] as CountryItem?)
                                    if (c.loader.isAdEnabled(c.requireContext(), "category_native")) {
                                        c.items.lastIndexOf(null)
                                    }
                                }

                                // page is incremented after the whole batch is added, once per
                                // non-empty response.
                                c.page++
                                if (false == c.isFirstLoad) {
                                    c.adapter = CountriesAdapter(c.activity, c.items, CountryClickListener(c))
                                    c.recyclerView.adapter = c.adapter
                                    c.updateEmptyView()
                                    // Native ads are requested only when the adapter is first
                                    // built. Because of the operator grouping, the "meta" case
                                    // needs at least 10 items but not the category_native check,
                                    // while the "admob" case needs that check but no item count.
                                    if ((c.loader.isAdEnabled(c.requireContext(), "category_native") && AdConfig.adNetwork == "admob")
                                        || (AdConfig.adNetwork == "meta" && c.items.size >= 10)) {
                                        val adLoader = AdLoader.Builder(c.requireContext(), AdConfig.admobNativeId)
                                        val bundle = Bundle()
                                        // For "admob" the empty bundle goes to AdMobAdapter only;
                                        // for any other network an empty bundle goes to
                                        // AdMobAdapter and the shared bundle to
                                        // FacebookMediationAdapter.
                                        val adRequest = if (AdConfig.adNetwork == "admob") {
                                            AdRequest.Builder()
                                                .addNetworkExtrasBundle(AdMobAdapter::class.java, bundle)
                                                .build()
                                        } else {
                                            AdRequest.Builder()
                                                .addNetworkExtrasBundle(AdMobAdapter::class.java, Bundle())
                                                .addNetworkExtrasBundle(
                                                    FacebookMediationAdapter::class.java,
                                                    bundle
                                                )
                                                .build()
                                        }
                                        // The native ads built here report to a new
                                        // CountryClickListener for the same fragment, and loadAds
                                        // asks for up to five ads in one request.
                                        c.adLoader = adLoader.forNativeAd(CountryClickListener(c)).build()
                                        c.adLoader?.loadAds(adRequest, 5)
                                    }
                                } else {
                                    c.adapter!!.notifyDataSetChanged()
                                }
                            }
                        }
                    } else {
                        // When the first page fails, adapter is still null and adapter!! throws.
                        // The try keeps that from skipping the error message, hasMore and the
                        // loading reset, and the failure is only logged.
                        try {
                            c.hasMore = true
                            c.adapter!!.hideFooter()
                        } catch (e: Exception) {
                            Log.e("FragmentSearchCountries", "Error in hideHeader", e)
                        }
                        c.errorMessage = c.getString(R.string.err_server)
                        c.updateEmptyView()
                    }
                    c.progressBar.visibility = View.GONE
                    c.loadingMore = false
                }
            }

            else -> {
                // Reached for any kind other than 3 or 4, so target must then be a
                // SearchPodcastsFragment.
                val c = target as SearchPodcastsFragment
                if (c.activity != null) {
                    if (success == "1") {
                        if (status == "-1") {
                            DialogUtils.showErrorDialog(c.requireActivity(), c.getString(R.string.err_unauthorized_access), message, DialogAction(12))
                        } else {
                            if (response.isEmpty()) {
                                c.hasMore = true
                                c.errorMessage = c.getString(R.string.err_no_data_found)
                                c.updateEmptyView()
                            } else {
                                // Each element is cast to DataEvent?, so any other element type
                                // throws ClassCastException.
                                for (i in response.indices) {
                                    c.items.add(response[i] as DataEvent?)
                                    // A null entry marks an ad slot. The adCount > 0 test also
                                    // keeps the modulo below from dividing by zero.
                                    if (AdConfig.adCount > 0 && c.loader.isAdEnabled(c.requireContext(), "category_native")) {
                                        val index = c.items.lastIndexOf(null)
                                        // Counts the rows since the last null. With adCount 3,
                                        // adding A, B and C gives 3 % 3 == 0, so a null follows C.
                                        // Then D is at index 4 past the null at 3, 5-4 = 1, and
                                        // the next null comes after F. Slots keep that spacing
                                        // across pages because items is never cleared here.
                                        if ((c.items.size - (index + 1)) % AdConfig.adCount == 0) {
                                            c.items.add(null)
                                        }
                                    }
                                }

                                // As in the other branches, page only moves on after a non-empty
                                // batch.
                                c.page++

                                if (false == c.isFirstLoad) {
                                    c.adapter = PodcastAdapter(c.activity, c.items, PodcastClickListener(c))
                                    c.recyclerView.adapter = c.adapter
                                    c.updateEmptyView()
                                    if ((c.loader.isAdEnabled(c.requireContext(), "category_native") && AdConfig.adNetwork == "admob")
                                        || (AdConfig.adNetwork == "meta" && c.items.size >= 10)) {
                                        val adLoader = AdLoader.Builder(c.requireContext(), AdConfig.admobNativeId)
                                        val bundle = Bundle()
                                        val adRequest = if (AdConfig.adNetwork == "admob") {
                                            AdRequest.Builder()
                                                .addNetworkExtrasBundle(AdMobAdapter::class.java, bundle)
                                                .build()
                                        } else {
                                            AdRequest.Builder()
                                                .addNetworkExtrasBundle(AdMobAdapter::class.java, Bundle())
                                                .addNetworkExtrasBundle(
                                                    FacebookMediationAdapter::class.java,
                                                    bundle
                                                )
                                                .build()
                                        }
                                        c.adLoader = adLoader.forNativeAd(PodcastClickListener(c)).build()
                                        c.adLoader?.loadAds(adRequest, 5)
                                    }
                                } else {
                                    c.adapter!!.notifyDataSetChanged()
                                }
                            }
                        }
                    } else {
                        // Here hasMore is set before the try, so it changes even when hideFooter
                        // throws.
                        c.hasMore = true
                        try {
                            c.adapter!!.hideFooter()
                        } catch (e: Exception) {
                            Log.e("FragmentSearchPodcasts", "Error in hideHeader", e)
                        }
                        c.errorMessage = c.getString(R.string.err_server)
                        c.updateEmptyView()
                    }
                    c.progressBar.visibility = View.GONE
                    c.loadingMore = false
                }
            }
        }
    }

    /**
     * Handles drawer items only when target is a MainActivity. Any other target returns false and
     * leaves the drawer as it is. For a MainActivity it returns true and closes the drawer, even
     * for an id that matches no branch.
     */
    override fun onItemSelected(menu: MenuModel?, item: MenuItem): Boolean {
        val listener = target as? MainActivity
        var selected = false
        if (listener != null) {
            val activity = listener
            val itemId = item.itemId
            if (itemId == R.id.nav_home) {
                // The five top-level sections pass their toggle, a new fragment, a title and an
                // index from 0 to 4 to selectNavItem; countries and podcasts go through
                // navigateToFragment with no toggle or index.
                activity.selectNavItem(activity.toggleHome, DashboardFragment(), R.string.dashboard, 0)
            } else if (itemId == R.id.nav_latest) {
                activity.selectNavItem(activity.toggleLatest, LatestFragment(), R.string.latest, 1)
            } else if (itemId == R.id.nav_trending) {
                activity.selectNavItem(activity.toggleTrending, TrendingFragment(), R.string.trending, 2)
            } else if (itemId == R.id.nav_categories) {
                activity.selectNavItem(activity.toggleCategories, CategoriesFragment(), R.string.categories, 3)
            } else if (itemId == R.id.nav_recently) {
                activity.selectNavItem(activity.toggleRecently, RecentlyFragment(), R.string.recently, 4)
            } else if (itemId == R.id.nav_countries) {
                activity.navigateToFragment(CountriesFragment(), R.string.countries)
            } else if (itemId == R.id.nav_podcasts) {
                activity.navigateToFragment(PodcastsFragment(), R.string.podcasts)
            } else if (itemId == R.id.nav_fav) {
                // Favourites need a logged-in user. The list screen gets the favourite label as
                // both type and name and an empty id, and logged-out users are sent to login
                // instead.
                if (activity.appPrefs.isLoggedIn()) {
                    val intent = Intent(activity, RadioByActivity::class.java)
                    intent.putExtra("type", activity.getString(R.string.favourite))
                    intent.putExtra("id", "")
                    intent.putExtra("name", activity.getString(R.string.favourite))
                    activity.startActivity(intent)
                } else {
                    activity.helper.openLogin()
                }
            } else if (itemId == R.id.nav_rec) {
                // The storage permission that grants access to recordings depends on the API level
                val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    "android.permission.READ_MEDIA_AUDIO"
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    "android.permission.READ_EXTERNAL_STORAGE"
                } else {
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                }
                // When the permission is missing, a request is launched and this tap does not
                // open the recorder.
                val granted = if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    activity.permissionLauncher.launch(permission)
                    false
                } else {
                    true
                }
                if (granted) {
                    // The recorder screen is not opened while AdConfig.isRecording is set; a toast
                    // asks the user to stop the current recording first.
                    if (AdConfig.isRecording) {
                        Toast.makeText(activity, activity.resources.getString(R.string.stop_record_first), Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        activity.startActivity(Intent(activity, RecorderActivity::class.java))
                    }
                }
            } else if (itemId == R.id.nav_suggest) {
                if (activity.appPrefs.isLoggedIn()) {
                    activity.startActivity(Intent(activity, SuggestionActivity::class.java))
                } else {
                    activity.helper.openLogin()
                }
            } else if (itemId == R.id.nav_profile) {
                activity.startActivity(Intent(activity, ProfileActivity::class.java))
            } else if (itemId == R.id.nav_settings) {
                activity.startActivity(Intent(activity, SettingActivity::class.java))
            } else if (itemId == R.id.nav_login) {
                activity.helper.openLogin()
            }
            (activity.findViewById<View>(R.id.drawer_layout) as DrawerLayout).closeDrawers()
            selected = true
        }
        return selected
    }

    override fun onResult(result: PurchaseResult?) {
        target as PurchaseTracker
    }

    /**
     * Always returns false whatever kind is, so typing runs no search and the SearchView keeps its
     * default handling.
     */
    override fun onQueryTextChange(query: String?): Boolean {
        return when (kind) {
            2 -> false
            else -> return false
        }
    }

    /**
     * Kind 2 searches through SearchFragment and every other kind through SearchRadioFragment.
     * Both return true even when offline, so the SearchView never runs its own submit action.
     */
    override fun onQueryTextSubmit(newText: String?): Boolean {
        return when (kind) {
            2 -> {
                val c = target as SearchFragment
                if (c.loader.isNetworkAvailable()) {
                    // Only spaces are encoded before the text is stored in the shared
                    // AdConfig.searchText: "jazz fm" becomes "jazz%20fm". A null query throws at
                    // newText!!.
                    AdConfig.searchText = newText!!.replace(" ", "%20")
                    // Old results are cleared and the adapter notified before loading, so new
                    // results replace rather than extend the list.
                    if (c.items.isNotEmpty()) {
                        c.items.clear()
                    }
                    c.searchAdapter?.notifyDataSetChanged()
                    c.loadSearchResults()
                } else {
                    Toast.makeText(c.activity, c.resources.getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT).show()
                }
                true
            }

            else -> {
                val c = target as SearchRadioFragment
                if (c.adManager.isNetworkAvailable()) {
                    // Resetting pageNumber to 1 and isRefreshing to false makes loadSearchResults
                    // start a fresh first page for the new query.
                    c.pageNumber = 1
                    c.isRefreshing = false
                    AdConfig.searchText = newText!!.replace(" ", "%20")
                    c.searchResults.clear()
                    c.adapter?.notifyDataSetChanged()
                    c.loadSearchResults()
                } else {
                    Toast.makeText(c.activity, c.resources.getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT).show()
                }
                true
            }
        }
    }

    /**
     * Logs the error, then hands it to the renderer's event dispatcher by posting an
     * AudioErrorTask on the dispatcher's handler. When the handler is null the error is only
     * logged.
     */
    fun onAudioSinkError(audioSinkError: Exception) {
        Logger.error("MediaCodecAudioRenderer", "Audio sink error", audioSinkError)
        val dispatcher = (target as AudioRenderer).eventDispatcher
        val handler = dispatcher.handler
        if (handler != null) {
            handler.post(AudioErrorTask(dispatcher, audioSinkError, 1))
        }
    }

    /**
     * target must hold the SecretKey set by the Context constructor. Any exception from the cast
     * or the cipher makes this return the four-letter string "null" instead of throwing.
     */
    fun encrypt(value: String?): String {
        return try {
            val mode = CryptoDefaults.mode
            CipherHelper(11).encrypt(value, target as SecretKey?)
        } catch (e: Exception) {
            "null"
        }
    }

    /**
     * First decrypts value with the key in target. If that throws, it decrypts the string "null"
     * with the same key, and any exception from that second call reaches the caller.
     */
    fun decrypt(value: String?): String {
        val s = "null"
        val key = target as SecretKey?
        return try {
            val mode = CryptoDefaults.mode
            CipherHelper(11).decrypt(value, key)
        } catch (e: Exception) {
            val mode = CryptoDefaults.mode
            CipherHelper(11).decrypt(s, key)
        }
    }

    /**
     * Works on a CoordinatorLayout target and only when the insets differ from the ones stored in
     * its mLastInsets field, so repeated identical insets cost nothing. It always returns the
     * insets it was given, not what the child behaviors return.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsModel): WindowInsetsModel {
        val c = target as CoordinatorLayout
        // internals.Hidden reads and writes the layout's fields by name; the new insets are stored
        // first, so the next identical call returns early.
        if (!Objects.equals(internals.Hidden.get(c, "mLastInsets"), insets)) {
            internals.Hidden.set(c, "mLastInsets", insets)
            var current: WindowInsetsModel = insets
            // A positive top inset turns on drawing of the status-bar background.
            val hasTopInset: Boolean = current.topInset() > 0
            internals.Hidden.set(c, "mDrawStatusBarBackground", hasTopInset)
            // Drawing stays enabled when either a status-bar background or a view background must
            // be drawn. With top inset 24 it draws; with top inset 0 and no background,
            // setWillNotDraw(true) skips onDraw.
            c.setWillNotDraw(!hasTopInset && c.background == null)
            val impl = current.impl
            // If the incoming insets are already consumed, no child sees them, but the layout is
            // still requested below.
            if (!impl.isConsumed()) {
                val childCount = c.childCount
                for (index in 0 until childCount) {
                    val childAt = c.getChildAt(index)
                    val weakHashMap = ViewState.views
                    // Every child's layoutParams must be ChildLayoutParams, or this cast throws.
                    val behavior = (childAt.layoutParams as ChildLayoutParams).behavior

                    // Each fitsSystemWindows child with a behavior is offered the insets; the loop
                    // stops once a behavior has consumed them.
                    if (childAt.fitsSystemWindows && behavior != null) {
                        current = behavior.onApplyWindowInsets(childAt, current)
                        if (current.impl.isConsumed()) break
                    }
                }
            }
            // A new layout pass is requested only when the insets changed.
            c.requestLayout()
        }

        return insets
    }

    /**
     * The RewardItem amount and type are ignored; only the holder's own callback is told a reward
     * was earned.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        (target as RewardedAdHolder).callback.onUserEarnedReward()
    }

    /**
     * Plain form: stores any object as target, and the methods called later decide which type it
     * must be.
     */
    constructor(action: Any?, kind: Int) {
        this.kind = kind
        this.target = action
    }

    /**
     * Kind 23 gives the empty JSONArray that getJsonArray returns, kind 15 leaves target null, and
     * any other kind gets an empty ConcurrentLinkedQueue.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            15 -> {
            }

            23 -> target = JSONArray()
            else -> target = ConcurrentLinkedQueue<Any>()
        }
    }

    /**
     * Kind 27 wraps the context in a MultiRoleHandler; every other kind loads or creates an AES
     * SecretKey under a fixed alias and stores it in target for encrypt and decrypt.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            27 -> target = MultiRoleHandler(context, 10)
            else -> {
                // Loads the AES key from the keystore and creates it when it is missing
                val helper = KeyStoreHelper(context)
                // Below API 18 only the file keystore is checked, from 23 only the Android
                // keystore, and between them the Android keystore first, then the file keystore.
                val hasKey = try {
                    val sdkInt = SdkVersion.sdkInt
                    if (sdkInt < 18) {
                        val store = helper.fileKeyStore()
                        store != null && store.isKeyEntry("1Stepcloser!")
                    } else if (sdkInt >= 23) {
                        val store = helper.androidKeyStore()
                        store != null && store.isKeyEntry("1Stepcloser!")
                    } else {
                        val store = helper.androidKeyStore()
                        if (store != null && store.isKeyEntry("1Stepcloser!")) {
                            true
                        } else {
                            val fileStore = helper.fileKeyStore()
                            fileStore != null && fileStore.isKeyEntry("1Stepcloser!")
                        }
                    }
                } catch (e: Exception) {
                    // The listed keystore exceptions are reported and treated as no key, so a new
                    // one is generated; any other exception ends construction.
                    when (e) {
                        is KeyStoreException, is CertificateException, is IOException, is NoSuchAlgorithmException ->
                            ErrorReporter.report(e)

                        else -> throw e
                    }
                    false
                }
                var key: SecretKey? = null
                // With no key, a 256-bit AES key is made. Below API 23 it is generated in software
                // and saved in the file keystore; from 23 it is generated inside AndroidKeyStore.
                if (!hasKey) {
                    if (SdkVersion.sdkInt < 23) {
                        try {
                            val generateKey = KeyGenerator.getInstance("AES")
                            generateKey.init(256)
                            val generateKey2 = generateKey.generateKey()
                            val keyStore = helper.fileKeyStore()
                            keyStore!!.setEntry(
                                "1Stepcloser!",
                                KeyStore.SecretKeyEntry(generateKey2),
                                KeyStore.PasswordProtection(
                                    null
                                )
                            )
                            // Writes the updated file keystore to helper.keyStoreFile under
                            // helper.password, so the same key is found on the next construction.
                            keyStore.store(FileOutputStream(helper.keyStoreFile), helper.password)
                            key = generateKey2
                        } catch (e: Exception) {
                            when (e) {
                                is NoSuchAlgorithmException, is CertificateException, is KeyStoreException, is IOException ->
                                    ErrorReporter.report(e)

                                else -> throw e
                            }
                        }
                    } else {
                        try {
                            val keyGenerator = KeyGenerator
                                .getInstance("AES", "AndroidKeyStore")
                            // Purpose 3 combines the platform's encrypt (1) and decrypt (2) flags,
                            // and the key is restricted to CBC mode with PKCS7 padding.
                            keyGenerator.init(
                                KeyGenParameterSpec.Builder("1Stepcloser!", 3)
                                    .setKeySize(256).setBlockModes("CBC")
                                    .setEncryptionPaddings("PKCS7Padding")
                                    .build()
                            )
                            key = keyGenerator.generateKey()
                        } catch (e: Exception) {
                            when (e) {
                                is NoSuchAlgorithmException, is NoSuchProviderException, is InvalidAlgorithmParameterException ->
                                    ErrorReporter.report(e)

                                else -> throw e
                            }
                        }
                    }
                    // If generation failed with one of the reported exceptions, key is still null
                    // and target becomes null.
                    target = key
                } else {
                    // The stored key is read with a null password from the file keystore below API
                    // 23 and from the Android keystore otherwise. A missing store throws
                    // NullPointerException, which is not in the caught list, so it ends
                    // construction.
                    try {
                        key = if (SdkVersion.sdkInt < 23) {
                            helper.fileKeyStore()!!.getKey("1Stepcloser!", null) as SecretKey?
                        } else {
                            helper.androidKeyStore()!!.getKey("1Stepcloser!", null) as SecretKey?
                        }
                    } catch (e: Exception) {
                        when (e) {
                            is KeyStoreException, is CertificateException, is IOException, is NoSuchAlgorithmException,
                            is UnrecoverableEntryException -> ErrorReporter.report(e)

                            else -> throw e
                        }
                    }
                    target = key
                }
            }
        }
    }

    /**
     * Fixes kind at 12, keeps workTarget as target, and passes this instance to a StartupTask run
     * through Tasks.execute.
     */
    constructor(config: StartupConfig, workTarget: WorkTarget, store: ValueStore, gateway: Gateway) {
        this.kind = 12
        this.target = workTarget
        ConcurrentHashMap<Any, Any>()
        LinkedHashMap<Any, Any>()
        LinkedHashMap<Any, Any>()
        Tasks.execute(StartupTask(this, 10))
    }

    /**
     * Menu invocations need no action from this class.
     */
    override fun invoke(menu: MenuModel) {
    }

    /**
     * For kinds 3 to 5 the spinner replaces the list and the empty view only while no items are
     * loaded, so later pages load with the current list still visible. Every other kind shows the
     * SubscriptionHelper's loading dialog.
     */
    override fun onStart() {
        when (kind) {
            3 -> {
                val c = target as SearchCategoriesFragment
                if (c.items.isEmpty()) {
                    c.emptyContainer.visibility = View.GONE
                    c.recyclerView.visibility = View.GONE
                    c.progressBar.visibility = View.VISIBLE
                }
            }

            4 -> {
                val c = target as SearchCountriesFragment
                if (c.items.isEmpty()) {
                    c.emptyContainer.visibility = View.GONE
                    c.recyclerView.visibility = View.GONE
                    c.progressBar.visibility = View.VISIBLE
                }
            }

            5 -> {
                val c = target as SearchPodcastsFragment
                if (c.items.isEmpty()) {
                    c.emptyContainer.visibility = View.GONE
                    c.recyclerView.visibility = View.GONE
                    c.progressBar.visibility = View.VISIBLE
                }
            }

            else -> ((target as SubscriptionHelper).loadingDialog as LoadingDialog).show()
        }
    }

    /**
     * Checks only the argument's type; target is not involved.
     */
    override fun isJsonArray(value: Any): Boolean {
        return value is JSONArray
    }

    /**
     * Returns the JSONArray made by the Int constructor with kind 23. The cast throws when target
     * holds a queue or another object.
     */
    override fun getJsonArray(): Any? {
        return target as JSONArray?
    }

    override fun onChanged(value: Any?) {
        if (value as Long? != null) {
            target as ResultTracker
        }
    }

    /**
     * The loading dialog opened by onStart is dismissed first. error "1" means the request went
     * through, and power "1" means the user is now subscribed.
     */
    override fun onSubscriptionResult(error: String, power: String, message: String) {
        val c = target as SubscriptionHelper
        val dialogLoading: Dialog = c.loadingDialog as LoadingDialog
        if (dialogLoading.isShowing) {
            dialogLoading.dismiss()
        }
        val activity = c.activity as Activity
        if (error == "1") {
            if (power == "1") {
                // The new instance is discarded; it is built only so the Context constructor loads
                // or creates the keystore key.
                e_2(activity, 14)
                // The subscription flag is written with apply, which does not wait for the disk
                // write, before the activity restarts.
                val editor = activity.getSharedPreferences("APPLICATION_ID_app_settings", 0).edit()
                editor.putBoolean("isSubscribed", true)
                editor.apply()

                // From API P the activity is recreated directly; on older versions a
                // DeferredScreenTask is posted to the main looper instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    activity.recreate()
                } else {
                    val handler = Handler(activity.mainLooper)
                    handler.post(DeferredScreenTask(activity, 24))
                }
            }
            // The server's message is shown for any successful reply, subscribed or not; a failed
            // request shows only the generic error.
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        } else {
            MessageUtils.showMessage(activity, activity.getString(R.string.err_server_not_connected))
        }
    }

    /**
     * After a rewarded ad, success adds AdConfig.rewardCredit to the fragment's credit, saves it,
     * plays the station at position, then shows the new total.
     */
    override fun onCreditResult(position: Int, success: Boolean) {
        val c = target as SearchResultCallback
        if (success) {
            val credit = AdConfig.rewardCredit
            c.fragment.creditManager.addRewardAdCredit(credit)
            val fragment = c.fragment
            fragment.creditManager.saveCredit()
            fragment.playRadio(position)
            Toast.makeText(fragment.requireActivity(), "Your Total Credit (" + fragment.creditManager.getRewardAdCredit() + ")", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(c.fragment.requireActivity(), "Display Failed", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Stores the finished ad in the shared cache under its key id, replacing any ad already cached
     * for that id.
     */
    override fun onAdLoaded() {
        val c = target as AdLoadTask
        (c.cache as AdCache).ads.put((c.key as AdKey).id, c.ad as LoadedAd)
    }

    /**
     * onComplete, onSuccess and onError each pass the event unchanged to the wrapper's downstream
     * observer, which must be a ResultObserver.
     */
    override fun onComplete() {
        ((target as ObserverWrapper).downstream as ResultObserver).onComplete()
    }

    override fun onSuccess(t: Any?) {
        ((target as ObserverWrapper).downstream as ResultObserver).onSuccess(t)
    }

    override fun onError(e: Throwable) {
        ((target as ObserverWrapper).downstream as ResultObserver).onError(e)
    }

    /**
     * Casts the target's fields b, c, d and f as four DependencyProviders, then g, h and i, and
     * passes them to SyncState in that order.
     */
    override fun buildState(): Any? {
        val c4 = target as c4_2
        val first = c4.b as DependencyProvider
        val second = c4.c as DependencyProvider
        val third = c4.d as DependencyProvider
        val fourth = c4.f as DependencyProvider

        val source = c4.g as SyncSource

        val store = c4.h as SyncStore
        val localStore = c4.i as LocalStore

        return SyncState(first, second, third, fourth, source, store, localStore)
    }

    /**
     * Hands the new subscription to SubscriptionRef.replace for the wrapper held in target.
     */
    override fun handleEvent(subscription: Subscription) {
        val c = target as ObserverWrapper
        SubscriptionRef.replace(c, subscription)
    }

    /**
     * Plays the station at the new page position through the fragment held by the callback.
     */
    override fun onRadioPageChanged(position: Int) {
        val activity = (target as SearchResultCallback).fragment
        activity.playRadio(position)
    }

    /**
     * Closes the drawer view with animation only when it is open and not locked open. It returns
     * true only when it closed the drawer, otherwise false.
     */
    override fun perform(view: View): Boolean {
        val c = target as DrawerLayout
        if (c.isDrawerOpen(view) && c.getDrawerLockMode(view) != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
            c.closeDrawer(view, true)
            return true
        }
        return false
    }

    /**
     * A nested class is resolved by first resolving its declaring class, then looking up its
     * simple name in that class's inner scope. A top-level class is found in the package of its
     * qualified name.
     */
    fun resolveClassDescriptor(javaClass: JavaClassModel): ClassDescriptor? {
        val fqName = javaClass.fqName()
        val jClass = javaClass.klass
        val outerClass = jClass.declaringClass
        var result: ClassDescriptor? = null
        // For a.b.Outer.Inner: Inner's declaring class is Outer, the recursive call finds Outer in
        // package a.b, and then "Inner" is looked up inside Outer. A null outer result or a
        // classifier that is not a ClassDescriptor gives null.
        val outerModel = if (outerClass != null) JavaClassModel(outerClass) else null
        if (outerModel != null) {
            val outerClassResolved = resolveClassDescriptor(outerModel)
            val scope = outerClassResolved?.innerScope()
            val classifier = scope?.findClassifier(
                Name.of(
                    jClass.simpleName
                ), LookupLocation.FROM_JAVA_LOADER
            )
            return if (classifier is ClassDescriptor) classifier else result
        }
        // Only top-level classes get here, so the parent of the qualified name is the package
        // name.
        val fqNameTopLevelClass = fqName.parent()
        // Only the first package fragment is searched; a class in a later fragment of the same
        // package is not found and the result stays null.
        val fragment = IterableUtils.firstOrNull(
            (target as PackageFragmentProvider).packageFragments(fqNameTopLevelClass)
        ) as PackageFragment?
        if (fragment != null) {
            val scope: JavaPackageScope = fragment.packageScope.javaScope
            result = scope.findClass(Name.of(jClass.simpleName), javaClass)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun applyShadowElevation(
            view: View,
            shadow: Shadow?,
            resolver: ExpressionResolver?
        ) {
            // Views that implement ShadowSupport apply the shadow themselves, and no elevation is
            // set here.
            if (view is ShadowSupport) {
                view.applyShadow(view, shadow, resolver)
                return
            }
            // The elevation is the shadow dimension only when shadow is non-null, s_2.o0 returns
            // false, enabled evaluates to true and params is null. Otherwise it is 0, which clears
            // any earlier elevation. enabled must evaluate to a Boolean, or the cast throws.
            val elevation = if (shadow != null && !s_2.o0(shadow) && shadow.enabled.evaluate(resolver) as Boolean
                && shadow.params == null) view.resources.getDimension(R.dimen.div_shadow_elevation)
            else 0.0f
            view.elevation = elevation
        }
    }
}
