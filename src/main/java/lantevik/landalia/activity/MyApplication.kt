/*
 * Sets up the app at process start and drives the app-open ad. attachBaseContext runs first and,
 * on VMs without built-in multidex, hands the APK and data directories to DexInstaller. onCreate
 * seeds default preferences once, registers this object for activity and process lifecycle
 * callbacks, builds the ad manager and ad preference helper, then starts the database, OneSignal,
 * the API client and the theme. onActivityStarted tracks the foreground activity, which the
 * process-level onStart uses to show an ad.
 */
package lantevik.landalia.activity

import ads.AppOpenAdManager
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.StrictMode
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.LifecycleOwner
import androidx.nemosofts.theme.ThemeEngine
import app.online.malawi.radio1.R
import com.google.firebase.analytics.FirebaseAnalytics
import config.AdConfig
import api.ApiClient
import data.DatabaseHelper
import app.storage.AppStateHelper
import dexsupport.DexInstaller
import java.io.File
import push.OneSignalHolder

class MyApplication : Application(), Application.ActivityLifecycleCallbacks,
    DefaultLifecycleObserver {

    /**
     * Activity an ad is shown into; onActivityStarted updates it only while no ad is showing, so
     * an activity started during an ad does not replace it.
     */
    @JvmField
    var currentActivity: Activity? = null
    lateinit var adManager: AppOpenAdManager
    @JvmField
    var adPrefs: AppStateHelper? = null
    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {
    }

    /**
     * Assigned inside the try block in onCreate; if that construction throws, the error is only
     * logged and reading this property later throws UninitializedPropertyAccessException.
     */
    lateinit var database: DatabaseHelper
    override fun onDestroy(owner: LifecycleOwner) {
    }

    /**
     * Runs when the process comes to the foreground. An ad is shown when ads are enabled, none was
     * shown yet, and the user is unsubscribed or isAds in the secondary preferences is true, which
     * is the default when the key is missing. Example: subscribed with isAds false gives no ad;
     * subscribed with no isAds key still gives one.
     */
    override fun onStart(owner: LifecycleOwner) {
        if (AdConfig.adsEnabled && !AdConfig.adShown) {
            if (!adPrefs!!.isSubscribed() || (adPrefs!!.secondary as SharedPreferences).getBoolean("isAds", true)) {
                adManager.showAd(currentActivity)
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (adManager.isShowing == false) {
            currentActivity = activity
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    /**
     * Runs before onCreate; when the VM lacks built-in multidex support, passes the APK path and
     * data directory to DexInstaller.installDexes.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        Log.i("MultiDex", "Installing application")
        if (DexInstaller.vmSupportsMultidex) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.")
        } else {
            try {
                // A RuntimeException here, seen on test contexts, becomes null so start-up skips
                // the install instead of failing.
                val applicationInfo: ApplicationInfo? = try {
                    getApplicationInfo()
                } catch (e: RuntimeException) {
                    Log.w(
                        "MultiDex",
                        "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                        e
                    )
                    null
                }
                if (applicationInfo == null) {
                    Log.i(
                        "MultiDex",
                        "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled."
                    )
                    return
                }
                DexInstaller.installDexes(this, File(applicationInfo.sourceDir), File(applicationInfo.dataDir))
            } catch (e: Exception) {
                Log.e("MultiDex", "MultiDex installation failure", e)
                throw RuntimeException("MultiDex installation failed (" + e.message + ").")
            }
            Log.i("MultiDex", "install done")
        }
    }

    fun showAds(activity: Activity) {
        // Unlike onStart, this tolerates a null adPrefs. It applies the same subscription rule.
        if (AdConfig.adsEnabled && adPrefs != null) {
            if (!adPrefs!!.isSubscribed() || (adPrefs!!.secondary as SharedPreferences).getBoolean("isAds", true)) {
                adManager.loadAd(activity)
            }
        }
    }

    /**
     * Called first from onCreate and makes the Application.onCreate super call for it. Writes the
     * default product and application ids only once: is_default_data reads true when absent and is
     * set false in the same edit, so later starts skip the block.
     */
    fun initDefaultData() {
        super<Application>.onCreate()
        try {
            val preferences = getSharedPreferences(
                getString(R.string.envato_market),
                MODE_PRIVATE
            )
            val sp = preferences.getBoolean(
                getString(R.string.is_default_data),
                true
            )
            if (sp) {
                val editor = preferences.edit()
                editor.putString(
                    getString(R.string.default_product_id),
                    "YOUR_PRODUCT_ID"
                )
                editor.putString(
                    getString(R.string.default_application_id),
                    "YOUR_APPLICATION_ID"
                )

                editor.putBoolean(getString(R.string.is_default_data), false)
                editor.apply()
            }
        } catch (e: Exception) {
            Log.e("Application", "Error acmesoft data")
        }
    }

    override fun onCreate() {
        initDefaultData()
        registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // adManager is lateinit and is read by onActivityStarted and onStart, so it must be assigned
        // within onCreate.
        val manager = AppOpenAdManager()
        // Starts with no ad or callback, not loading, load time 0 and not showing, bound to the
        // application context rather than an activity.
        manager.ad = null
        manager.callback = null
        manager.isLoading = false
        manager.loadTime = 0L
        manager.isShowing = false
        manager.context = applicationContext
        adManager = manager
        adPrefs = AppStateHelper(applicationContext, 26)
        FirebaseAnalytics.getInstance(applicationContext)
        // A VmPolicy built with nothing enabled replaces any VM policy set earlier, so no VM
        // violations are detected.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())

        /*---------- this method init database ----------*/
        try {
            database = DatabaseHelper(applicationContext)
            database.onCreate(database.writableDatabase)
            database.initialize()
        } catch (e: Exception) {
            Log.e("MyApplication", "Error db", e)
        }

        /*---------- This Method One signal ----------*/
        val appId = getString(R.string.onesignal_app_id)
        (OneSignalHolder.lazyInstance.value as com.onesignal.internal.c_2).initWithContext(this, appId)

        /*---------- Api Client ----------*/
        ApiClient(applicationContext).load()

        /*---------- Set Theme Engine ----------*/
        try {
            val context = applicationContext
            com.google.android.material.navigation.e_2(context, 14)
            val sharedPreferences = context.getSharedPreferences("APPLICATION_ID_app_settings", MODE_PRIVATE)
            sharedPreferences.edit()
            // firstopen reads true when the key is absent; this block only reads it, so the theme
            // sync runs while it is not false.
            if (sharedPreferences.getBoolean("firstopen", true)) {
                val themeEngine = ThemeEngine(applicationContext)
                // Only the night bits of uiMode matter: night yes forces dark mode and page 2,
                // night no light mode and page 0, and an undefined mode changes nothing. Example:
                // night on with page 0 sets dark mode and page 2; with page already 2 nothing is
                // written.
                when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                    Configuration.UI_MODE_NIGHT_YES -> {
                        if (themeEngine.themePage != 2) {
                            themeEngine.setThemeMode(true)
                            themeEngine.themePage = 2
                        }
                    }

                    Configuration.UI_MODE_NIGHT_NO -> {
                        if (themeEngine.themePage != 0) {
                            themeEngine.setThemeMode(false)
                            themeEngine.themePage = 0
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("MyApplication", "Error set theme engine", e)
        }
    }
}
