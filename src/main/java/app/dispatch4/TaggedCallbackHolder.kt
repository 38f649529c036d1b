/*
 * Routes many unrelated callbacks through one object that holds a payload and an integer tag. Each
 * method casts the payload to the type its caller expects, and onStart, onEnd and toString also
 * branch on the tag. The callbacks handle search filtering, server replies for rating, sign-in,
 * sign-up, password reset, profile edits and subscription plans, ad preloading, window insets,
 * swipe dismissal and player-service foreground state. Other methods read notification values from
 * a Bundle payload, draw numbers from a Random payload, show or hide the keyboard for a View
 * payload, and parse Matroska elements into a t3.d_2 payload. A payload that does not fit a
 * method's cast throws ClassCastException.
 */
package app.dispatch4

import app.bridge.g0_2
import listeners.DelayedAdListener
import ads.InterstitialLoadCallback
import ads.RewardedLoadCallback
import ads.StartAppRewardedListener
import ads.StartAppRewardedLoader
import ads.UnityInterstitialLoadListener
import ads.UnityLoadListener
import adutil.AdBundles
import adutil.AdHolder
import android.content.ClipData
import android.content.ClipDescription
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.net.Uri
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.media3.common.C
import ao.z_2
import app.online.malawi.radio1.R
import b3.k0_2
import b3.w_2
import callback.LoginCallback
import callback.LoginListener
import callback.RatingListener
import callback.SignInListener
import com.android.billingclient.api.j0_2
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.material.behavior.SwipeDismissBehavior
import com.startapp.sdk.adsbase.StartAppAd
import com.unity3d.ads.UnityAds
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import config.AdConfig
import dialog.DialogUtils
import lantevik.landalia.dispatch.CallbackDispatcher
import f2.b0_2
import f2.q_2
import f2.x_2
import filter.SearchFilter
import app.callbacks2.CompositeCallback
import model.RadioItem
import lantevik.landalia.activity.ForgotPasswordActivity
import lantevik.landalia.activity.MainActivity
import lantevik.landalia.activity.NSoftsPlayerActivity
import lantevik.landalia.activity.PodcastsByActivity
import lantevik.landalia.activity.ProfileEditActivity
import lantevik.landalia.activity.SignInActivity
import lantevik.landalia.activity.SignUpActivity
import op.v_2
import org.json.JSONArray
import org.json.JSONException
import r0.a2_2
import r0.u_2
import app.radio.RecorderPlayer
import s0.t_2
import listener.SessionHandler
import message.MessageUtils
import xn.r_2
import xn.s_2
import java.io.EOFException
import java.util.Arrays
import java.util.MissingFormatArgumentException
import java.util.Random
import java.util.UUID

/**
 * Shared implementation of several callback interfaces; [tag] selects the behaviour
 * for the wrapped [payload].
 */
class TaggedCallbackHolder(@JvmField val payload: Any?, @JvmField val tag: Int) : r_2,
    r0.e_2,
    t_2,
    OnUserEarnedRewardListener,
    u_2,
    u6.h_2,
    SignInListener,
    RatingListener,
    SessionHandler,
    SearchView.OnQueryTextListener,
    LoginCallback,
    LoginListener,
    androidx.viewpager.widget.j,
    PAGInterstitialAdInteractionListener {

    /**
     * Tag 27 wraps a ti.b_2; none of the tag switches below has a case for 27, so toString falls
     * to its default and onStart would treat the payload as SignUpActivity.
     */
    constructor(typefaceProvider: ti.b_2) : this(typefaceProvider, 27)

    /**
     * Tag 25 wraps a Random seeded from the current time in milliseconds, the source for
     * nextBoundedGaussian and randomInRange; two holders built in the same millisecond draw the
     * same sequence.
     */
    constructor() : this(Random(System.currentTimeMillis()), 25)

    /**
     * Copies builder.b into a String array under tag 0, which toString reads as alternating key
     * and value entries.
     */
    constructor(builder: h7.m_2) : this(builder.b.toArray(arrayOfNulls<String>(builder.b.size)), 0)

    /**
     * Tag 11 wraps a copy of the bundle, so later changes to the caller's bundle never reach
     * getString or the other readers, and copyAnalyticsParams copies it again before removing
     * keys.
     */
    constructor(bundle: Bundle) : this(Bundle(bundle), 11)

    /**
     * Builds w0.e_2 on API level 25 (N_MR1) and above and t6.a_2 below, both from the same two
     * URIs and description, and stores whichever was built under tag 28.
     */
    constructor(uri: Uri, description: ClipDescription, uri1: Uri) : this(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            w0.e_2(uri, description, uri1)
        } else {
            t6.a_2(uri, description, uri1)
        },
        28
    )

    /**
     * Only the UUID is kept as the payload under tag 24; version and data are not stored anywhere.
     */
    constructor(uuid: UUID, version: Int, data: ByteArray) : this(uuid, 24)

    /**
     * Tag 2 wraps the ContentInfo that c, q, d and v read and that toString prints as
     * ContentInfoCompat{...}.
     */
    constructor(info: ContentInfo) : this(info, 2)

    private fun noOp() {}

    /**
     * These r_2 methods, together with s, h and l below, ignore their arguments and return the
     * same holder, so a chain of calls changes nothing until build casts the payload.
     */
    override fun z(): r_2 = this
    override fun j(): r_2 = this
    override fun o(): r_2 = this
    override fun C(): r_2 = this
    override fun y(): r_2 = this
    override fun p(): r_2 = this
    override fun r(name: xo.f_2): r_2 = this
    override fun u(additionalAnnotations: yn.h_2): r_2 = this
    override fun A(owner: xn.j): r_2 = this
    override fun b(list: List<*>): r_2 = this
    override fun g(visibility: ho.o_2): r_2 = this
    override fun t(type: v_2): r_2 = this
    override fun x(descriptor: z_2): r_2 = this

    override fun s(i: Int): r_2 {
        return this
    }

    override fun h(i: Int): r_2 {
        return this
    }

    override fun l(): r_2 = this

    /**
     * build hands back the payload itself, so it only works on a holder created with a qp.b_2
     * payload; any other payload throws ClassCastException.
     */
    override fun build(): s_2 = payload as qp.b_2

    /**
     * The SearchFilter is created once, on the first query typed while the search view is
     * expanded, and reused for later keystrokes; nothing is filtered while the adapter is null or
     * the view is iconified. Returning true marks the change as handled either way.
     */
    override fun onQueryTextChange(query: String): Boolean {
        val activity = payload as PodcastsByActivity
        val adapter = activity.adapter
        if (adapter != null && !activity.searchView.isIconified) {
            if (adapter.searchFilter == null) {
                adapter.searchFilter = SearchFilter(adapter, 1)
            }
            adapter.searchFilter.filter(query)
            activity.adapter.notifyDataSetChanged()
        }
        return true
    }

    /**
     * Returning false leaves submit handling to the SearchView's own default action.
     */
    override fun onQueryTextSubmit(query: String) = false

    /**
     * Calls onUserEarnedReward on field c of the rh.e_2 payload; the RewardItem's type and amount
     * are not passed on.
     */
    override fun onUserEarnedReward(item: RewardItem) {
        (payload as rh.e_2).c.onUserEarnedReward()
    }

    override fun onRatingEnd(
        success: String,
        rateStatus: String,
        message: String,
        rating: Int,
        userRating: String?,
        userMessage: String?
    ) {
        // A finishing player activity gets neither the list update nor any toast.
        val activity = payload as NSoftsPlayerActivity
        if (activity.isFinishing) return
        // Any success value other than "1" counts as a connection failure and skips the server
        // message.
        if (success != "1") {
            Toast.makeText(
                activity,
                activity.getString(R.string.err_server_not_connected),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // The current list item changes only when rateStatus is "1"; the server's message is shown
        // as a toast in both cases.
        if (rateStatus == "1") {
            try {
                val radioList = AdConfig.playList
                // The pager's current page indexes AdConfig.playList, so both must keep the same
                // order; an index out of range or an entry that is not a RadioItem lands in the
                // catch and is only logged. totalRate is parsed with 0 used for non-numeric text
                // and then incremented, so "7" becomes "8" and "" becomes "1".
                val position = activity.songViewPager.currentItem
                (radioList[position] as RadioItem).averageRating = rating.toString()
                (radioList[position] as RadioItem).totalRate =
                    (((radioList[position] as RadioItem).totalRate.toIntOrNull() ?: 0) + 1).toString()
                (radioList[position] as RadioItem).userRating = userRating.toString()
                (radioList[position] as RadioItem).userMessage = userMessage.toString()
                // The bar shows the same rating value that was stored as averageRating above.
                activity.musicRatingBar.rating = rating.toFloat()
            } catch (e: Exception) {
                Log.e("NSoftsPlayerActivity", "Error showRateDialog", e)
            }
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The three ad interaction callbacks forward to field g of the w7.i_2 payload and do nothing
     * while g is null.
     */
    override fun onAdDismissed() {
        (payload as w7.i_2).g?.onAdClosed()
    }

    /**
     * onAdOpened is sent before reportAdImpression, both to the same g.
     */
    override fun onAdShowed() {
        val adapter = payload as w7.i_2
        val callback = adapter.g
        if (callback != null) {
            callback.onAdOpened()
            adapter.g.reportAdImpression()
        }
    }

    override fun onAdClicked() {
        (payload as w7.i_2).g?.reportAdClicked()
    }

    override fun onRows(rows: JSONArray) {
        // Plan list (subscription_list): item rows only, a status row has "success".
        if (tag != 14) return
        val plans = (payload as lantevik.landalia.activity.BillingSubscribeActivity).plans as ArrayList<Any?>
        // Clearing first makes a second delivery replace the plan list instead of appending
        // duplicates; onEnd for tag 14 reads this list afterwards, so rows must arrive before it.
        plans.clear()
        for (i in 0 until rows.length()) {
            val o = rows.getJSONObject(i)
            // Each item row becomes a PlanItem from six optString lookups, so a missing field
            // becomes an empty string rather than a JSONException.
            if (!o.has("success")) plans.add(models.PlanItem(o.optString("id"), o.optString("name"),
                o.optString("price"), o.optString("currency"), o.optString("days"), o.optString("product_id")))
        }
    }

    override fun onEnd(success: String, status: String, message: String) {
        // The tag chosen at construction picks the screen: 14 subscription plans, 15 password
        // reset, 16 main-screen ad preloading, and any other tag the profile edit screen.
        when (tag) {
            14 -> {
                val activity = payload as lantevik.landalia.activity.BillingSubscribeActivity
                // The finishing check turns a reply that arrives after the screen closed into a
                // no-op.
                if (activity.isFinishing) return
                activity.progressBar.visibility = View.GONE
                // Plans are shown only if onRows filled them earlier; success with an empty list
                // shows the no-data message, and any other success value shows the connection
                // error.
                if (success == "1" && activity.plans.isNotEmpty()) {
                    val adapter = app.adapters2.PlanAdapter(activity, activity.plans)
                    adapter.selectionListener = com.startapp.sdk.ads.banner.bannerstandard.PlanSelectionListener(activity, adapter)
                    activity.planList.adapter = adapter
                    activity.planList.visibility = View.VISIBLE
                    activity.emptyContainer.visibility = View.GONE
                    activity.proceedButton.setOnClickListener(app.landalia.handler.PlanClickListener(activity, 3))
                } else {
                    activity.errorMessage = activity.getString(if (success == "1") R.string.err_no_data_found else R.string.err_server_not_connected)
                    activity.showEmptyView()
                }
            }
            15 -> {
                val resetPasswordActivity = payload as ForgotPasswordActivity
                if (resetPasswordActivity.isFinishing) return
                // Closes the progress dialog that onStart showed for tag 15, before either result
                // message appears.
                resetPasswordActivity.progressDialog.dismiss()
                if (success == "1") {
                    // On success the message appears twice, in an info dialog whose button is
                    // handled by a CallbackDispatcher with tag 17 wrapping this holder, and as a
                    // toast.
                    DialogUtils.showInfoDialog(resetPasswordActivity,
                        resetPasswordActivity.getString(R.string.app_name), message,
                        CallbackDispatcher(this, 17))
                    Toast.makeText(resetPasswordActivity, message, Toast.LENGTH_SHORT).show()
                } else {
                    MessageUtils.showMessage(resetPasswordActivity, resetPasswordActivity.getString(R.string.err_server_not_connected))
                }
            }
            16 -> {
                val activity = payload as MainActivity
                // Unlike the other branches this one does not return early; a finishing activity
                // just skips the whole block.
                if (!activity.isFinishing) {
                    (activity.application as? lantevik.landalia.activity.MyApplication)?.showAds(activity)
                    activity.helper.load()
                    // The true == comparison treats a null isInterstitialAd as false. Loading
                    // happens for users who are not logged in, or logged-in users whose secondary
                    // preferences hold isAds true, a missing key counting as true; only a
                    // logged-in user with isAds false is skipped.
                    if (true == AdConfig.isInterstitialAd &&
                        (!activity.appPrefs.isLoggedIn() ||
                            (activity.appPrefs.secondary as SharedPreferences).getBoolean("isAds", true))
                    ) {
                        // adNetwork selects a single SDK; a name that matches no case loads no
                        // interstitial. Loaded ad objects go into static fields, so each new load
                        // replaces the instance stored before.
                        when (AdConfig.adNetwork) {
                            "yandex" -> {
                                val configuration = AdRequestConfiguration.Builder(AdConfig.yandexInterstitialId).build()
                                val loader = InterstitialAdLoader(activity)
                                loader.setAdLoadListener(DelayedAdListener(22))
                                loader.loadAd(configuration)
                            }
                            "admob" -> {
                                val applicationContext = activity.applicationContext
                                // The interstitial request carries an extras bundle for
                                // AdMobAdapter with "npa" set to "1"; the rewarded request below
                                // is built without it.
                                val bundle = AdBundles.bundleOf("npa", "1")
                                val request = AdRequest.Builder()
                                    .addNetworkExtrasBundle(AdMobAdapter::class.java, bundle)
                                    .build()
                                InterstitialAd.load(
                                    applicationContext,
                                    AdConfig.admobInterstitialId,
                                    request,
                                    InterstitialLoadCallback()
                                )
                            }
                            "unity" -> UnityAds.load(AdConfig.unityInterstitialId, UnityInterstitialLoadListener())
                            "applovin" -> {
                                val ad = MaxInterstitialAd(AdConfig.applovinInterstitialId, activity)
                                AdHolder.maxInterstitialAd = ad
                                ad.loadAd()
                            }
                            "startapp" -> {
                                val applicationContext = activity.applicationContext
                                val ad = StartAppAd(applicationContext)
                                RecorderPlayer.startAppAd = ad
                                ad.loadAd()
                            }
                            "wortise" -> {
                                val ad = com.wortise.ads.interstitial.InterstitialAd(activity, AdConfig.wortiseInterstitialId)
                                AdHolder.wortiseInterstitialAd = ad
                                ad.loadAd()
                            }
                        }
                    }
                    // Same gate as the interstitial block; there is no yandex case here, so that
                    // network only ever preloads interstitials.
                    if (true == AdConfig.isRewardAd &&
                        (!activity.appPrefs.isLoggedIn() ||
                            (activity.appPrefs.secondary as SharedPreferences).getBoolean("isAds", true))
                    ) {
                        when (AdConfig.adNetwork) {
                            "admob" -> {
                                val applicationContext = activity.applicationContext
                                val request = AdRequest.Builder().build()
                                RewardedAd.load(applicationContext, AdConfig.admobRewardId, request, RewardedLoadCallback())
                            }
                            "unity" -> UnityAds.load(AdConfig.unityRewardId, UnityLoadListener())
                            "applovin" -> {
                                val ad = MaxRewardedAd.getInstance(AdConfig.applovinRewardId, activity)
                                RecorderPlayer.rewardedAd = ad
                                ad.loadAd()
                            }
                            "startapp" -> {
                                val applicationContext = activity.applicationContext
                                val ad = StartAppAd(applicationContext)
                                StartAppRewardedLoader.startAppRewardedAd = ad
                                // The rewarded StartAppAd is kept apart from the interstitial one
                                // stored in RecorderPlayer and loads in REWARDED_VIDEO mode with
                                // its own listener.
                                ad.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, StartAppRewardedListener())
                            }
                            "wortise" -> {
                                val applicationContext = activity.applicationContext
                                val ad = com.wortise.ads.rewarded.RewardedAd(applicationContext, AdConfig.wortiseRewardId)
                                AdHolder.wortiseRewardedAd = ad
                                ad.loadAd()
                            }
                        }
                    }
                }
            }
            else -> {
                // Every tag other than 14, 15 and 16 lands here and must carry a
                // ProfileEditActivity payload.
                val editActivity = payload as ProfileEditActivity
                if (editActivity.isFinishing) return
                editActivity.progressDialog.dismiss()
                if (success == "1") {
                    // After success the shared profile-updated flag is set and imagePath is reset
                    // to empty.
                    AdConfig.isProfileUpdated = true
                    editActivity.imagePath = ""
                    Toast.makeText(editActivity, message, Toast.LENGTH_SHORT).show()
                } else {
                    MessageUtils.showMessage(editActivity, editActivity.getString(R.string.err_server_not_connected))
                }
            }
        }
    }

    override fun onStart() {
        // Pairs with the end callbacks: tag 14 shows the progress bar, tags 15, 20 and 21 show the
        // dialog that onEnd or onSignInEnd later dismiss, 16 shows nothing, and every other tag
        // assumes a SignUpActivity payload whose dialog onSignUpEnd dismisses.
        when (tag) {
            14 -> (payload as lantevik.landalia.activity.BillingSubscribeActivity).progressBar.visibility = View.VISIBLE
            15 -> (payload as ForgotPasswordActivity).progressDialog.show()
            16 -> {}
            20 -> (payload as ProfileEditActivity).progressDialog.show()
            21 -> (payload as SignInActivity).progressDialog.show()
            else -> (payload as SignUpActivity).progressDialog.show()
        }
    }

    override fun m(view: View, insets: a2_2): a2_2 {
        // The s8.c_2 held in o is replaced on each insets pass: the old one is removed from h.Y, a
        // new one is built from k and these insets and called with e(window), then added only if
        // absent, so h.Y never holds two from this payload. The insets are returned unchanged.
        val statusBarView = payload as s8.d_2
        val previousCallback = statusBarView.o
        if (previousCallback != null) {
            statusBarView.h.Y.remove(previousCallback)
        }
        statusBarView.o = s8.c_2(statusBarView.k, insets)
        statusBarView.o.e(statusBarView.window)
        val onApplyListenerNonNull = statusBarView.o
        val navigationViewCallbackNonNull = statusBarView.h.Y
        if (!navigationViewCallbackNonNull.contains(onApplyListenerNonNull)) {
            navigationViewCallbackNonNull.add(onApplyListenerNonNull)
        }
        return insets
    }

    override fun w(view: View): Boolean {
        val behavior = payload as SwipeDismissBehavior<*>
        // A view the behavior refuses to dismiss is left untouched and false is returned.
        if (!behavior.canSwipeDismissView(view)) return false
        val rtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val swipeDir = internals.Hidden.get(behavior, "swipeDirection") as Int
        // Direction 0 under RTL or 1 under LTR moves the view left by its width, every other
        // combination right: a 300-pixel LTR view with direction 0 is offset by +300. Alpha 0 then
        // hides it in its final place.
        val offset = if (swipeDir == 0 && rtl || swipeDir == 1 && !rtl) -view.width else view.width
        view.offsetLeftAndRight(offset)
        view.alpha = 0.0f
        return true
    }

    /**
     * These accessors need the tag 2 payload; source, flags and clip are read from the ContentInfo
     * on each call, not cached.
     */
    override fun c(): Int = (payload as ContentInfo).source
    override fun q(): ContentInfo = payload as ContentInfo
    override fun d(): Int = (payload as ContentInfo).flags
    override fun v(): ClipData = (payload as ContentInfo).clip

    override fun toString(): String = when (tag) {
        0 -> {
            val args = payload as Array<String?>
            val sb = StringBuilder()
            var i = 0
            // Pairs are counted as size / 2, so an odd trailing key is dropped: ["a", "1", "b"]
            // prints only "a: 1\n". A null entry prints as "null".
            while (i < args.size / 2) {
                val key = args.getOrNull(i * 2)
                val value = args.getOrNull(i * 2 + 1)
                sb.append(key).append(": ").append(value).append("\n")
                i++
            }
            sb.toString()
        }
        2 -> "ContentInfoCompat{$payload}"
        // Tag 13 appends the payload after the default Object text.
        13 -> "${super.toString()}{fragment=$payload}"
        else -> super.toString()
    }

    companion object {

        @JvmStatic
        fun isNotificationFlagSet(data: Bundle): Boolean {
            // The same flag is checked under both key forms; true needs the exact text "1" under
            // either, so absent keys or any other value give false.
            val keyNew = "gcm.n.e"
            val keyOld = "gcm.n.e".replace("gcm.n.", "gcm.notification.")
            return "1" == data.getString(keyNew) || "1" == data.getString(keyOld)
        }

        @JvmStatic
        fun stripGcmPrefix(value: String): String {
            // Only the short prefix is removed: "gcm.n.title" becomes "title", while
            // "gcm.notification.title" comes back unchanged. The readers below use it to shorten
            // keys in log messages.
            val prefix = "gcm.n."
            return if (value.startsWith(prefix)) value.substring(prefix.length) else value
        }
    }

    fun getBoolean(key: String): Boolean {
        // True for "1" or for "true" in any letter case; null, "yes" or "0" give false.
        val value = getString(key)
        return "1" == value || java.lang.Boolean.parseBoolean(value)
    }

    fun getInteger(key: String): Int? {
        // Absent or empty values give null. Text that is not an int, such as "12a" or a number
        // past Int range, logs a warning with the shortened key and also gives null.
        val value = getString(key)
        if (TextUtils.isEmpty(value)) return null
        return try {
            Integer.parseInt(value!!)
        } catch (e: NumberFormatException) {
            Log.w("NotificationParams", "Couldn't parse value of ${stripGcmPrefix(key)}($value) into an int")
            null
        }
    }

    fun getJSONArray(key: String): JSONArray? {
        // Same contract as getInteger: absent or empty gives null, and malformed JSON logs a
        // warning and gives null instead of throwing.
        val jsonStr = getString(key)
        if (TextUtils.isEmpty(jsonStr)) return null
        return try {
            JSONArray(jsonStr!!)
        } catch (e: JSONException) {
            Log.w("NotificationParams", "Malformed JSON for key ${stripGcmPrefix(key)}: $jsonStr, falling back to default")
            null
        }
    }

    fun getLocalizedString(resources: Resources, packageName: String, key: String): String? {
        // A direct value wins. Otherwise key + "_loc_key" names a string resource looked up by
        // name in packageName; an unknown name (id 0) logs and gives null. Arguments come from key
        // + "_loc_args": a resource "%1$s items" with args ["5"] gives "5 items".
        val localizedText = getString(key)
        if (!TextUtils.isEmpty(localizedText)) return localizedText
        val locKey = getString(key + "_loc_key")
        var result: String? = null
        if (!TextUtils.isEmpty(locKey)) {
            val id = resources.getIdentifier(locKey, "string", packageName)
            if (id == 0) {
                Log.w("NotificationParams", "${stripGcmPrefix(key + "_loc_key")} resource not found: $key Default value will be used.")
            } else {
                val array = getJSONArray(key + "_loc_args")
                val formatArgs: Array<String?>? = if (array == null) {
                    null
                } else {
                    val length = array.length()
                    val values = arrayOfNulls<String>(length)
                    for (i in 0 until length) {
                        // optString turns each element into text, so a number 5 in the array
                        // becomes the argument "5".
                        values[i] = array.optString(i)
                    }
                    values
                }
                // Without an args array the resource is returned unformatted; with one, a resource
                // needing more arguments than given logs the MissingFormatArgumentException and
                // the result stays null.
                if (formatArgs == null) {
                    result = resources.getString(id)
                } else {
                    try {
                        result = resources.getString(id, *formatArgs)
                    } catch (e: MissingFormatArgumentException) {
                        Log.w("NotificationParams", "Missing format argument for ${stripGcmPrefix(key)}: ${Arrays.toString(formatArgs)} Default value will be used.", e)
                    }
                }
            }
        }
        return result
    }

    // Falls back to the "gcm.notification." form of a "gcm.n." key when only that one is present.
    fun getString(key: String): String? {
        // The key is rewritten only when the exact key is absent and has the short prefix; if the
        // long form is absent too, the original key is looked up and null results. Example:
        // "gcm.n.title" missing and "gcm.notification.title" holding "Hello" gives "Hello".
        // Bundle.getString also gives null for a value stored under another type.
        var resolvedKey = key
        val data: BaseBundle = payload as Bundle
        if (!data.containsKey(resolvedKey) && resolvedKey.startsWith("gcm.n.")) {
            val alternativeKey = if (!resolvedKey.startsWith("gcm.n.")) {
                resolvedKey
            } else {
                resolvedKey.replace("gcm.n.", "gcm.notification.")
            }
            if (data.containsKey(alternativeKey)) {
                resolvedKey = alternativeKey
            }
        }
        return data.getString(resolvedKey)
    }

    // Keeps only the analytics keys and "from".
    fun copyAnalyticsParams(): Bundle {
        // Keys come from the original bundle and are removed from the copy, so the set being
        // iterated never changes. {"google.c.a.e": "1", "from": "x", "title": "t"} keeps the first
        // two.
        val data = payload as Bundle
        val bundle = Bundle(data)
        for (key in data.keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                bundle.remove(key)
            }
        }
        return bundle
    }

    // Gaussian value scaled to the open interval (-1, 1); out-of-range draws are repeated.
    fun nextBoundedGaussian(): Double {
        // Dividing by 3 gives a standard deviation of 1/3, so a rejected draw needs a raw value
        // past three standard deviations, about 0.3% of draws; the negated comparisons also reject
        // NaN. Each rejection recurses for a fresh draw.
        val value = (payload as Random).nextGaussian() / 3
        return if (!(value > -1.0) || !(value < 1.0)) nextBoundedGaussian() else value
    }

    fun randomInRange(min: Int, max: Int, gaussian: Boolean): Int {
        // Both branches return a value from min to max inclusive, range being widened by one so
        // max is reachable; the uniform branch needs max >= min because nextInt rejects a bound of
        // zero or less.
        var range = max - min
        val offset: Int
        if (gaussian) {
            val abs = Math.abs(nextBoundedGaussian())
            // The Gaussian branch truncates |g| * (range + 1) with |g| in [0, 1), so results
            // cluster near min: min 5, max 10 and |g| 0.5 give offset 3, result 8.
            range++
            offset = (abs * range).toInt()
        } else {
            val random = payload as Random
            // Uniform branch: nextInt(6) for min 5 and max 10 yields 0 to 5, so 5 to 10.
            range++
            offset = random.nextInt(range)
        }
        return offset + min
    }

    fun hideKeyboard() {
        // The payload view supplies the window token; a null payload does nothing.
        val view = payload as View?
        if (view != null) {
            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun showKeyboard() {
        // A view that is neither an editor nor in edit mode hands off to whatever is focused in
        // its window, while an editor view takes focus itself. With nothing focused the content
        // root is used, and the k_2 task is posted only when that view's window has focus, else
        // nothing happens.
        val view = payload as View? ?: return
        var focusedView: View?
        if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
            focusedView = view.rootView.findFocus()
        } else {
            view.requestFocus()
            focusedView = view
        }
        if (focusedView == null) {
            focusedView = view.rootView.findViewById(android.R.id.content)
        }
        if (focusedView != null && focusedView.hasWindowFocus()) {
            focusedView.post(com.google.android.material.datepicker.k_2(focusedView, 1))
        }
    }

    // Matroska master element start.
    @Throws(g0_2::class)
    fun handleMasterElementStart(id: Int, contentPosition: Long, contentSize: Long) {
        // These three handlers take raw element ids and keep all parsing state in the t3.d_2
        // payload, so an element's effects depend on what earlier calls stored there.
        val ext = payload as t3.d_2
        d2.k_2.i(ext.d0)

        when (id) {
            // Id 160 clears S and T, which ids 251 and 30114 set later inside it.
            160 -> { ext.S = false; ext.T = 0L }
            174 -> {
                // Id 174 makes a fresh t3.c_2 with every field at its start value and stores it as
                // w, the object later integer and binary ids write through; -1 values stay for ids
                // that never arrive or map to nothing.
                val track = t3.c_2()
                track.m = -1; track.n = -1; track.o = -1
                track.p = -1; track.q = -1; track.r = 0; track.s = -1
                track.t = 0.0f; track.u = 0.0f; track.v = 0.0f
                track.w = null; track.x = -1; track.y = false
                track.z = -1; track.A = -1; track.B = -1
                track.C = 1000; track.D = 200
                track.E = -1.0f; track.F = -1.0f; track.G = -1.0f
                track.H = -1.0f; track.I = -1.0f; track.J = -1.0f
                track.K = -1.0f; track.L = -1.0f; track.M = -1.0f
                track.N = -1.0f; track.P = 1; track.Q = -1
                track.R = 8000; track.S = 0L; track.T = 0L
                track.W = true; track.X = "eng"
                ext.w = track
            }
            // Clearing G lets the first id 241 after this element be recorded again.
            187 -> ext.G = false
            19899 -> {
                // Id 19899 resets y and z to -1 before ids 21419 and 21420 fill them.
                ext.y = -1; ext.z = -1L
            }
            // Every id that writes through w calls g(id) first, here and in the handlers below.
            20533 -> { ext.g(id); ext.w.h = true }
            21968 -> { ext.g(id); ext.w.y = true }
            408125543 -> {
                val segmentPosition = ext.s
                // A second element at the same content position passes; only a different position
                // throws. The first stores content position and size in s and r, and s becomes the
                // base for id 21420.
                if (segmentPosition != -1L && segmentPosition != contentPosition) {
                    throw g0_2.a(null, "Multiple Segment elements not supported")
                }
                ext.s = contentPosition; ext.r = contentSize
            }
            475249515 -> {
                // Id 475249515 starts fresh j0_2 objects: E gathers values from id 179 and F from
                // id 241.
                ext.E = j0_2(2, 0.toByte())
                ext.F = j0_2(2, 0.toByte())
            }
            524531317 -> {
                // Once x is true this id does nothing. While it is false, d set with B not -1 only
                // sets A and leaves x false; otherwise d0.s is called with a w_2 of v and x
                // becomes true, so that call happens at most once.
                if (!ext.x) {
                    if (ext.d && ext.B != -1L) {
                        ext.A = true
                    } else {
                        ext.d0.s(w_2(ext.v))
                        ext.x = true
                    }
                }
            }
        }
    }

    // Matroska unsigned integer element.
    @Throws(g0_2::class)
    fun handleIntegerElement(id: Int, unsignedIntValue: Long) {
        val ext = payload as t3.d_2

        when (id) {
            // Ids like this one accept a single value (or 1 to 2 for 17029) and throw g0_2 for
            // anything else, which stops parsing of the whole file.
            20529 -> if (unsignedIntValue != 0L) {
                throw g0_2.a(null, "ContentEncodingOrder $unsignedIntValue not supported")
            }
            20530 -> if (unsignedIntValue != 1L) {
                throw g0_2.a(null, "ContentEncodingScope $unsignedIntValue not supported")
            }
            131 -> { ext.g(id); ext.w.d = unsignedIntValue.toInt() }
            // Flags such as this and 21930 are true only for exactly 1, so a value of 2 reads as
            // false.
            136 -> { ext.g(id); ext.w.W = unsignedIntValue == 1L }
            // Ids 155 and 231 pass their values through m; 231 becomes D, the base added to each
            // block's timecode, and K is reset to TIME_UNSET at each new block.
            155 -> ext.K = ext.m(unsignedIntValue)
            159 -> { ext.g(id); ext.w.P = unsignedIntValue.toInt() }
            176 -> { ext.g(id); ext.w.m = unsignedIntValue.toInt() }
            // E receives m(value) for every id 179, while F takes only the first raw id 241 after
            // each id 187, guarded by G.
            179 -> {
                ext.d(id)
                ext.E.b(ext.m(unsignedIntValue))
            }
            186 -> { ext.g(id); ext.w.n = unsignedIntValue.toInt() }
            215 -> { ext.g(id); ext.w.c = unsignedIntValue.toInt() }
            231 -> ext.D = ext.m(unsignedIntValue)
            238 -> ext.R = unsignedIntValue.toInt()
            241 -> {
                if (!ext.G) {
                    ext.d(id)
                    ext.F.b(unsignedIntValue)
                    ext.G = true
                }
            }
            251 -> ext.S = true
            16871 -> { ext.g(id); ext.w.g = unsignedIntValue.toInt() }
            16980 -> {
                if (unsignedIntValue != 3L) {
                    throw g0_2.a(null, "ContentCompAlgo $unsignedIntValue not supported")
                }
            }
            17029 -> {
                if (unsignedIntValue < 1L || unsignedIntValue > 2L) {
                    throw g0_2.a(null, "DocTypeReadVersion $unsignedIntValue not supported")
                }
            }
            17143 -> {
                if (unsignedIntValue != 1L) {
                    throw g0_2.a(null, "EBMLReadVersion $unsignedIntValue not supported")
                }
            }
            18401 -> {
                if (unsignedIntValue != 5L) {
                    throw g0_2.a(null, "ContentEncAlgo $unsignedIntValue not supported")
                }
            }
            18408 -> {
                if (unsignedIntValue != 1L) {
                    throw g0_2.a(null, "AESSettingsCipherMode $unsignedIntValue not supported")
                }
            }
            // Stored relative to segment position s from id 408125543: s 1000 and value 500 give z
            // 1500.
            21420 -> ext.z = unsignedIntValue + ext.s
            21432 -> {
                val mode = unsignedIntValue.toInt()
                ext.g(id)
                // Values 0, 1, 3 and 15 become 0, 2, 1 and 3; any other value keeps x at -1 from
                // id 174.
                when (mode) {
                    0 -> ext.w.x = 0
                    1 -> ext.w.x = 2
                    3 -> ext.w.x = 1
                    15 -> ext.w.x = 3
                }
            }
            21680 -> { ext.g(id); ext.w.p = unsignedIntValue.toInt() }
            21682 -> { ext.g(id); ext.w.r = unsignedIntValue.toInt() }
            21690 -> { ext.g(id); ext.w.q = unsignedIntValue.toInt() }
            21930 -> { ext.g(id); ext.w.V = unsignedIntValue == 1L }
            21938 -> {
                ext.g(id)
                val track = ext.w
                track.y = true
                track.o = unsignedIntValue.toInt()
            }
            21998 -> { ext.g(id); ext.w.f = unsignedIntValue.toInt() }
            22186 -> { ext.g(id); ext.w.S = unsignedIntValue }
            22203 -> { ext.g(id); ext.w.T = unsignedIntValue }
            25188 -> { ext.g(id); ext.w.Q = unsignedIntValue.toInt() }
            30114 -> ext.T = unsignedIntValue
            30321 -> {
                ext.g(id)
                // 0 to 3 are copied as they are; other values leave s at -1.
                when (unsignedIntValue.toInt()) {
                    0 -> ext.w.s = 0
                    1 -> ext.w.s = 1
                    2 -> ext.w.s = 2
                    3 -> ext.w.s = 3
                }
            }
            2352003 -> { ext.g(id); ext.w.e = unsignedIntValue.toInt() }
            2807729 -> ext.t = unsignedIntValue
            21945 -> {
                ext.g(id)
                // 1 and 2 swap places; other values leave B at -1.
                when (unsignedIntValue.toInt()) {
                    1 -> ext.w.B = 2
                    2 -> ext.w.B = 1
                }
            }
            21946 -> {
                ext.g(id)
                // A result of -1 from a2.j.g leaves A at its earlier value.
                val transferId = a2.j.g(unsignedIntValue.toInt())
                if (transferId != -1) ext.w.A = transferId
            }
            21947 -> {
                ext.g(id)
                ext.w.y = true
                // y is set even when f returns -1 and z stays unchanged; ids 21938 and 21968 set y
                // as well.
                val primariesId = a2.j.f(unsignedIntValue.toInt())
                if (primariesId != -1) ext.w.z = primariesId
            }
            21948 -> { ext.g(id); ext.w.C = unsignedIntValue.toInt() }
            21949 -> { ext.g(id); ext.w.D = unsignedIntValue.toInt() }
        }
    }

    // Matroska binary element; 161 and 163 carry blocks with optional lacing.
    @Throws(
        g0_2::class,
        f2.a_2::class,
        b0_2::class,
        f2.d_2::class,
        q_2::class,
        f2.t_2::class,
        x_2::class,
        EOFException::class
    )
    fun handleBinaryElement(id: Int, size: Int, input: b3.n_2) {
        val ext = payload as t3.d_2
        val tracks = ext.c
        // byteOffset starts at 4 because laced blocks first fill four scratch bytes: two for the
        // timecode, one holding the lacing bits, one for the frame count.
        var byteOffset = 4

        when (id) {
            161, 163 -> {
                val blockState = ext.I
                val scratch = ext.i
                if (blockState == 0) {
                    val varintReader = ext.b
                    ext.O = varintReader.c(input, false, true, 8).toInt()
                    ext.P = varintReader.c
                    ext.K = C.TIME_UNSET
                    ext.I = 1
                    scratch.F(0)
                }
                val trackByIndex = tracks.get(ext.O) as t3.c_2?
                if (trackByIndex != null) {
                    java.util.Objects.requireNonNull(trackByIndex.Y)
                    if (ext.I == 1) {
                        ext.k(input, 3)
                        // Bits 1 and 2 of header byte 2 pick the lacing: 0 none, 1 Xiph, 2 fixed,
                        // 3 EBML; a byte of 0x06 gives 3.
                        val lacing = (scratch.a[2].toInt() and 6) shr 1
                        if (lacing == 0) {
                            ext.M = 1
                            var sizes = ext.N
                            // N grows to at least the frame count, doubling when too small, and is
                            // reused otherwise, so entries past M may hold sizes from earlier
                            // blocks.
                            sizes = if (sizes == null) {
                                IntArray(1)
                            } else if (sizes.size < 1) {
                                IntArray(Math.max(sizes.size * 2, 1))
                            } else {
                                sizes
                            }
                            ext.N = sizes
                            // Without lacing there is one frame of size - P - 3 bytes: a 100-byte
                            // block with P 1 gives 96.
                            sizes[0] = size - ext.P - 3
                        } else {
                            ext.k(input, 4)
                            // Byte 3 is read unsigned plus one, so 0 means one frame and 255 means
                            // 256.
                            val frameCount = (scratch.a[3].toInt() and 0xff) + 1
                            ext.M = frameCount
                            var sizes = ext.N
                            sizes = if (sizes == null) {
                                IntArray(frameCount)
                            } else if (sizes.size < frameCount) {
                                IntArray(Math.max(sizes.size * 2, frameCount))
                            } else {
                                sizes
                            }
                            ext.N = sizes
                            if (lacing != 2) {
                                if (lacing == 1) {
                                    // Xiph lacing
                                    var frameIndex = 0
                                    var frameOffset = 0
                                    var lastIndex = 0
                                    // Every frame but the last sums lace bytes until one is below
                                    // 255: 255, 255, 10 gives 520. byteOffset moves past each byte
                                    // read and frameOffset totals the sizes.
                                    while (true) {
                                        lastIndex = ext.M - 1
                                        if (frameIndex >= lastIndex) break
                                        ext.N[frameIndex] = 0
                                        while (true) {
                                            val nextOffset = byteOffset + 1
                                            ext.k(input, nextOffset)
                                            val frameOffsetBits = scratch.a[byteOffset].toInt() and 0xff
                                            ext.N[frameIndex] += frameOffsetBits
                                            val frameSize = ext.N[frameIndex]
                                            if (frameOffsetBits != 255) {
                                                frameOffset += frameSize
                                                frameIndex++
                                                byteOffset = nextOffset
                                                break
                                            }
                                            byteOffset = nextOffset
                                        }
                                    }
                                    // The last frame gets what remains: size 600, P 1, byteOffset
                                    // 7 (four header bytes plus three lace bytes) and frameOffset
                                    // 520 give 72.
                                    ext.N[lastIndex] = size - ext.P - byteOffset - frameOffset
                                } else {
                                    if (lacing != 3) {
                                        throw g0_2.a(null, "Unexpected lacing value: $lacing")
                                    }
                                    // EBML lacing
                                    var frameIndex = 0
                                    var frameOffset = 0
                                    var lastIndex = 0
                                    while (true) {
                                        lastIndex = ext.M - 1
                                        if (frameIndex >= lastIndex) break
                                        ext.N[frameIndex] = 0
                                        var readOffset = byteOffset + 1
                                        ext.k(input, readOffset)
                                        // A zero first byte has no length marker bit, so no length
                                        // can be read and parsing throws.
                                        if (scratch.a[byteOffset].toInt() == 0) {
                                            throw g0_2.a(null, "No valid varint length mask found")
                                        }
                                        var k = 0
                                        var frameSize = 0L
                                        while (true) {
                                            if (k >= 8) {
                                                frameSize = 0L
                                                byteOffset = readOffset
                                                break
                                            }
                                            // k counts leading zero bits of the first byte, giving
                                            // a length of k + 1 bytes; the marker bit is masked
                                            // off and the next k bytes appended big-endian: 0x85
                                            // gives 5, and 0x40 0x10 gives 16.
                                            val frameSizeMask = 1 shl (7 - k)
                                            if ((scratch.a[byteOffset].toInt() and frameSizeMask) == 0) {
                                                k++
                                                continue
                                            }
                                            val endOffset = readOffset + k
                                            ext.k(input, endOffset)
                                            frameSize = (scratch.a[byteOffset].toInt() and 0xff and frameSizeMask.inv()).toLong()
                                            while (readOffset < endOffset) {
                                                frameSize = (frameSize shl 8) or (scratch.a[readOffset].toInt() and 0xff).toLong()
                                                readOffset++
                                            }
                                            if (frameIndex > 0) {
                                                // Sizes after the first are signed differences
                                                // biased by 2^(7k+6) - 1: one byte 0x85 gives 5 - 63
                                                // = -58, added to the previous size, so 100 followed
                                                // by 0x85 gives 42.
                                                frameSize -= (1L shl (k * 7 + 6)) - 1L
                                            }
                                            byteOffset = endOffset
                                            break
                                        }
                                        // The long is range-checked before narrowing to Int, so a
                                        // huge difference throws instead of wrapping.
                                        if (frameSize < Int.MIN_VALUE.toLong() || frameSize > Int.MAX_VALUE.toLong()) {
                                            throw g0_2.a(null, "EBML lacing sample size out of range.")
                                        }
                                        var frameSizeInt = frameSize.toInt()
                                        val frameSizes = ext.N
                                        if (frameIndex != 0) {
                                            frameSizeInt += frameSizes[frameIndex - 1]
                                        }
                                        frameSizes[frameIndex] = frameSizeInt
                                        frameOffset += frameSizeInt
                                        frameIndex++
                                    }
                                    ext.N[lastIndex] = size - ext.P - byteOffset - frameOffset
                                }
                            } else {
                                // Fixed-size lacing
                                val available = size - ext.P - 4
                                val count = ext.M
                                // The remaining bytes are split evenly: size 100 and P 1 leave 95,
                                // so five frames get 19 each; any remainder from the division is
                                // dropped.
                                Arrays.fill(sizes, 0, count, available / count)
                            }
                        }
                        val header = scratch.a
                        val high = header[0].toInt() shl 8
                        // The timecode is signed 16-bit because byte 0 keeps its sign when
                        // shifted: 0xFF 0xF6 gives -256 | 246 = -10. The value goes through m and
                        // is added to cluster base D from id 231 to give J.
                        val timecode = (header[1].toInt() and 0xff) or high
                        val clusterTime = ext.D
                        ext.J = ext.m(timecode.toLong()) + clusterTime
                        // Q is 1 when the track's d is 2, or for id 163 when the top bit of header
                        // byte 2 is set; every other block gets 0.
                        ext.Q = if (trackByIndex.d != 2 && (id != 163 || (scratch.a[2].toInt() and 0x80) != 128)) 0 else 1
                        ext.I = 2
                        ext.L = 0
                    }
                    // Id 163 passes each frame through n, then h with time J + L * e / 1000 (e
                    // 20000 and L 2 add 40), and returns the state to 0.
                    if (id == 163) {
                        while (true) {
                            val index = ext.L
                            if (index >= ext.M) break
                            val sampleSize = ext.n(input, trackByIndex, ext.N[index], false)
                            val blockTime = ext.J
                            ext.h(trackByIndex, ext.L * trackByIndex.e / 1000 + blockTime, ext.Q, sampleSize, 0)
                            ext.L++
                        }
                        ext.I = 0
                        return
                    }
                    while (true) {
                        val index = ext.L
                        if (index >= ext.M) return
                        val frameSizes = ext.N
                        frameSizes[index] = ext.n(input, trackByIndex, frameSizes[index], true)
                        ext.L++
                    }
                }
                // A track number missing from tracks skips the block: input.i gets size - P and
                // the state returns to 0.
                input.i(size - ext.P)
                ext.I = 0
            }
            165 -> {
                if (ext.I == 2) {
                    val trackByIndex = tracks.get(ext.O) as t3.c_2?
                    if (ext.R == 4 && "V_VP9" == trackByIndex!!.b) {
                        val blockAdditional = ext.p
                        blockAdditional.F(size)
                        input.f(blockAdditional.a, 0, size, false)
                    } else {
                        input.i(size)
                    }
                }
            }
            16877 -> {
                ext.g(id)
                val track = ext.w
                val codecTag = track.g
                // Only the two listed codec tags keep this data in O; any other tag passes the
                // bytes to input.i.
                if (codecTag != 1685485123 && codecTag != 1685480259) {
                    input.i(size)
                } else {
                    val data = ByteArray(size)
                    track.O = data
                    input.f(data, 0, size, false)
                }
            }
            16981 -> {
                ext.g(id)
                val data = ByteArray(size)
                ext.w.i = data
                input.f(data, 0, size, false)
            }
            18402 -> {
                val encryptionKeyId = ByteArray(size)
                input.f(encryptionKeyId, 0, size, false)
                ext.g(id)
                // The bytes are read before g(id) runs, then wrapped in a k0_2 on w.
                ext.w.j = k0_2(1, encryptionKeyId, 0, 0)
            }
            21419 -> {
                // The value is read right-aligned into a zeroed 4-byte buffer: size 2 with 0x12
                // 0x34 leaves 0x00001234. The zero fill clears bytes left by an earlier, longer
                // value.
                val bytes = ext.k
                Arrays.fill(bytes.a, 0.toByte())
                input.f(bytes.a, 4 - size, size, false)
                bytes.I(0)
                ext.y = bytes.y().toInt()
            }
            25506 -> {
                ext.g(id)
                val data = ByteArray(size)
                ext.w.k = data
                input.f(data, 0, size, false)
            }
            30322 -> {
                ext.g(id)
                val data = ByteArray(size)
                ext.w.w = data
                input.f(data, 0, size, false)
            }
            else -> throw g0_2.a(null, "Unexpected id: $id")
        }
    }

    override fun onSignUpEnd(
        success: String,
        registerStatus: String,
        message: String,
        userId: String?,
        userName: String?,
        userEmail: String?,
        userPhone: String?
    ) {
        val signUpActivity = payload as SignUpActivity
        if (signUpActivity.isFinishing) return
        // Closes the progress dialog onStart opened before either outcome is shown.
        signUpActivity.progressDialog.dismiss()
        when {
            success == "1" -> {
                // registerStatus "-1" shows an unauthorized-access dialog handled by
                // CompositeCallback 15, "1" moves on to sign-in, and anything else is judged by
                // the message text.
                when (registerStatus) {
                    "-1" -> DialogUtils.showInfoDialog(signUpActivity,
                        signUpActivity.getString(R.string.err_unauthorized_access), message,
                        CompositeCallback(15))
                    "1" -> {
                        Toast.makeText(signUpActivity, message, Toast.LENGTH_SHORT).show()
                        val intent = Intent(signUpActivity, SignInActivity::class.java)
                        // CLEAR_TOP plus finish keeps sign-up from staying behind sign-in on the
                        // back stack.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.putExtra("from", "")
                        signUpActivity.startActivity(intent)
                        signUpActivity.finish()
                    }
                    else -> {
                        // Case-sensitive substring checks decide where the message goes: "already"
                        // or "Invalid email format" marks the email field and focuses it, anything
                        // else becomes a general message.
                        if (message.contains("already") || message.contains("Invalid email format")) {
                            signUpActivity.emailInput.error = message
                            signUpActivity.emailInput.requestFocus()
                        } else {
                            MessageUtils.showMessage(signUpActivity, message)
                        }
                    }
                }
            }
            else -> MessageUtils.showMessage(signUpActivity,
                signUpActivity.resources.getString(R.string.err_server_not_connected))
        }
    }

    override fun onSignInEnd(
        success: String,
        loginStatus: String,
        message: String,
        userId: String?,
        userName: String?,
        userPhone: String?,
        userGender: String?,
        profileImage: String?
    ) {
        val signInActivity = payload as SignInActivity
        if (signInActivity.isFinishing) return
        signInActivity.progressDialog.dismiss()
        // Any success value other than "1" shows the connection error and leaves stored
        // preferences untouched.
        if (success != "1") {
            MessageUtils.showMessage(signInActivity, signInActivity.getString(R.string.err_server_not_connected))
            return
        }
        if (loginStatus == "1") {
            // The profile is saved with the email and password typed on screen, not values from
            // the reply, plus the remember-me state and "Normal" as the login type.
            signInActivity.prefs.saveUserProfile(userId, userName, userPhone,
                signInActivity.emailInput.text.toString(), userGender, profileImage, "",
                signInActivity.rememberMeCheckBox.isChecked,
                signInActivity.passwordInput.text.toString(),
                "Normal"
            )
            // Three editors are taken from tertiary, each given one flag and applied: firstopen
            // false, islogged true, autologin true; apply writes to disk asynchronously.
            val firstOpenEditor = signInActivity.prefs.tertiary as SharedPreferences.Editor
            firstOpenEditor.putBoolean("firstopen", false)
            firstOpenEditor.apply()
            val loggedEditor = signInActivity.prefs.tertiary as SharedPreferences.Editor
            loggedEditor.putBoolean("islogged", true)
            loggedEditor.apply()
            val autoLoginEditor = signInActivity.prefs.tertiary as SharedPreferences.Editor
            autoLoginEditor.putBoolean("autologin", true)
            autoLoginEditor.apply()
            Toast.makeText(signInActivity, message, Toast.LENGTH_SHORT).show()
            // source "app" closes sign-in and returns to the caller; any other source opens the
            // main activity.
            if (signInActivity.source == "app") signInActivity.finish()
            else signInActivity.openMainActivity()
        } else {
            // A rejected login only shows the server message, leaving the typed fields in place
            // for another try.
            Toast.makeText(signInActivity, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onUserRatingLoaded(rating: String?, message: String?) {
        // Writes the rating and message into the item at the pager's current page; unlike
        // onRatingEnd there is no finishing check and no try block.
        val radioList = AdConfig.playList
        val playerActivity = payload as NSoftsPlayerActivity
        (radioList[playerActivity.songViewPager.currentItem] as RadioItem).userRating = rating.toString()
        (radioList[playerActivity.songViewPager.currentItem] as RadioItem).userMessage = message
    }

    /** Tag 18 (media notification listener): the service runs in the foreground while playing. */
    fun onNotificationPosted(id: Int, notification: android.app.Notification, ongoing: Boolean) {
        val service = payload as lantevik.landalia.activity.PlayerService
        try {
            // A non-ongoing notification keeps its notification posted while the service leaves
            // foreground; an exception from either call is logged and not rethrown.
            if (ongoing) service.startForeground(id, notification) else service.stopForeground(false)
        } catch (e: Exception) {
            Log.e("PlayerService", "Error startForeground", e)
        }
    }

    /**
     * stopForeground(true) also removes the notification that onNotificationPosted left in place.
     */
    fun onNotificationCancelled(id: Int) {
        (payload as lantevik.landalia.activity.PlayerService).stopForeground(true)
    }
}
