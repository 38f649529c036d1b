/*
 * Groups many unrelated deferred actions under one Runnable type. The constructor fixes a case
 * number, a receiver and one extra value, and run() casts the two objects to whatever that case
 * expects before doing its action. Other code posts instances to executors or future listeners;
 * SwitchRunnable case 1, for instance, registers ArgRunnable(1, worker, future) on a delegate
 * worker's future so that the delegate's outcome is passed on here. Nothing is kept besides the
 * three constructor values, and a receiver or argument of the wrong type fails only when run()
 * executes, not when the object is built.
 */
package app.dispatch

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.webkit.WebView
import android.widget.ImageView

import androidx.appcompat.app.r_2
import androidx.nemosofts.view.jsevaluator.JsEvaluator
import androidx.nemosofts.view.jsevaluator.interfaces.JsCallback
import workers.ConstraintTrackingWorker

import app.online.malawi.radio1.R

import app.ui.DashboardHomeFragment
import concurrent.ListenableResult
import app.radio.ui.CategoriesFragment
import app.radio.ui.CountriesFragment
import app.radio.ui.HomeFragment
import app.radio.ui.LatestFragment
import app.radio.ui.PodcastsFragment
import app.radio.ui.RecentlyFragment
import app.radio.ui.TrendingFragment

import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.google.android.material.datepicker.i0_2
import com.ironsource.environment.thread.IronSourceThreadManager
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.internal.k8_2
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.gmascar.models.BiddingSignals
import com.unity3d.services.ads.operation.show.ShowOperationState

import java.util.Date
import java.util.concurrent.CountDownLatch

// Runs one of several deferred actions on target with one extra argument, chosen by caseIndex.
class ArgRunnable(val caseIndex: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        when (caseIndex) {
            // Swaps the holder onto a new SurfaceTexture in four steps: capture the old texture
            // and surface, store the new pair, point every listener's player at the new Surface,
            // and only then release the old objects.
            0 -> {
                val holder = target as SurfaceTextureHolder
                val texture = holder.surfaceTexture
                val surface = holder.surface
                val newTexture = argument as SurfaceTexture
                val newSurface = Surface(newTexture)
                holder.surfaceTexture = newTexture
                holder.surface = newSurface
                for (listener in holder.listeners) {
                    listener.player.setVideoSurface(newSurface)
                }
                // Releasing after the players have switched means no listener is left drawing into
                // a Surface that is already released; on the first swap both old values are null
                // and are skipped. SwitchRunnable case 0 undoes this state.
                texture?.release()
                surface?.release()
            }
            1 -> {
                val worker = target as ConstraintTrackingWorker
                // argument is the future returned by the delegate's startWork(), handed over by
                // the listener registration in SwitchRunnable case 1.
                val future = argument as ListenableResult
                // This completes the delegate future queued in SwitchRunnable case 1. If worker.f
                // is set under worker.d, the delegate's own result is discarded and Retry is set
                // instead.
                synchronized(worker.d) {
                    if (worker.f) {
                        val future = worker.g
                        future.set(androidx.work.ListenableWorker.Result.Retry())
                    } else {
                        // setFuture ties worker.g to the delegate's future, so worker.g completes
                        // with whatever result or cancellation that future later yields.
                        worker.g.setFuture(future)
                    }
                }
            }
            // Runs the Runnable and then calls d() on the r_2 value in a finally block, so d()
            // happens even if the Runnable throws; the exception still propagates afterwards.
            2 -> {
                val runnable = argument as Runnable
                val appCompatDelegate = target as r_2
                try {
                    runnable.run()
                } finally {
                    appCompatDelegate.d()
                }
            }
            3 -> JsEvaluator.a(target as String?, argument as JsCallback?)
            // Same as case 2 with target and argument exchanged, so callers must put the Runnable
            // first here and second there.
            4 -> {
                val runnable = target as Runnable
                val appCompatDelegate = argument as r_2
                try {
                    runnable.run()
                } finally {
                    appCompatDelegate.d()
                }
            }
            // Cases 5 to 12 share one empty-state pattern. argument is a view that contains
            // iv_empty and pb_empty: the first is shown, the second is hidden, and then the
            // fragment in target is asked to load its list again. If either id is missing from
            // that view, findViewById yields null and setting visibility throws before any load
            // starts.
            5 -> {
                val view = argument as View
                view.findViewById<View>(app.online.malawi.radio1.R.id.iv_empty).visibility = View.VISIBLE
                view.findViewById<View>(app.online.malawi.radio1.R.id.pb_empty).visibility = View.GONE
                (target as DashboardHomeFragment).loadItems()
            }
            6 -> {
                val view = argument as View
                view.findViewById<View>(app.online.malawi.radio1.R.id.iv_empty).visibility = View.VISIBLE
                view.findViewById<View>(app.online.malawi.radio1.R.id.pb_empty).visibility = View.GONE
                (target as CategoriesFragment).loadCategories()
            }
            7 -> {
                val view = argument as View
                view.findViewById<View>(app.online.malawi.radio1.R.id.iv_empty).visibility = View.VISIBLE
                view.findViewById<View>(app.online.malawi.radio1.R.id.pb_empty).visibility = View.GONE
                (target as CountriesFragment).loadCountries()
            }
            8 -> {
                val view = argument as View
                view.findViewById<View>(app.online.malawi.radio1.R.id.iv_empty).visibility = View.VISIBLE
                view.findViewById<View>(app.online.malawi.radio1.R.id.pb_empty).visibility = View.GONE
                (target as LatestFragment).loadLatest()
            }
            9 -> {
                val view = argument as View
                view.findViewById<View>(app.online.malawi.radio1.R.id.iv_empty).visibility = View.VISIBLE
                view.findViewById<View>(app.online.malawi.radio1.R.id.pb_empty).visibility = View.GONE
                (target as PodcastsFragment).loadData()
            }
            10 -> {
                val view = argument as View
                view.findViewById<View>(app.online.malawi.radio1.R.id.iv_empty).visibility = View.VISIBLE
                view.findViewById<View>(app.online.malawi.radio1.R.id.pb_empty).visibility = View.GONE
                (target as RecentlyFragment).reloadRecently()
            }
            11 -> {
                val view = argument as View
                view.findViewById<View>(app.online.malawi.radio1.R.id.iv_empty).visibility = View.VISIBLE
                view.findViewById<View>(app.online.malawi.radio1.R.id.pb_empty).visibility = View.GONE
                (target as HomeFragment).loadHomeCollections()
            }
            12 -> {
                val view = argument as View
                view.findViewById<View>(app.online.malawi.radio1.R.id.iv_empty).visibility = View.VISIBLE
                view.findViewById<View>(app.online.malawi.radio1.R.id.pb_empty).visibility = View.GONE
                (target as TrendingFragment).loadTrending()
            }
            // Cases 13 to 19 forward target and argument to a library helper; every cast is to a
            // nullable type, so null values reach the callee as they are.
            13 -> AppLovinFullscreenActivity.b(target as AppLovinFullscreenActivity?, argument as Long?)
            14 -> com.applovin.impl.adview.a_2.o(target as com.applovin.impl.adview.a_2?, argument as AppLovinAd?)
            15 -> com.applovin.impl.adview.a_2.a(target as com.applovin.impl.adview.a_2?, argument as MotionEvent?)
            16 -> com.applovin.impl.adview.a_2.t(target as com.applovin.impl.adview.a_2?, argument as WebView?)
            17 -> com.applovin.impl.sdk.nativeAd.b_2.e(
                target as com.applovin.impl.sdk.nativeAd.b_2?, argument as AppLovinNativeAdImpl?
            )
            18 -> ImageViewUtils.b(target as ImageView?, argument as Bitmap?)
            19 -> AppLovinAdapterAdViewListener.a(target as AppLovinAdapterAdViewListener?, argument as AppLovinAd?)
            // Builds a three-line error for the date text field: the invalid-format message, a
            // usage line holding the expected pattern from argument, and an example date formatted
            // with inputText.d. It then calls a() on inputText.
            20 -> {
                val inputText = target as com.google.android.material.datepicker.i_2
                val textInputLayout = inputText.b
                val context = textInputLayout.context
                val invalidFormat = context.getString(R.string.mtrl_picker_invalid_format)
                // Spaces become non-breaking spaces so the pattern is not split when the error
                // text wraps; for example "dd MM yyyy" becomes dd, MM and yyyy joined by U+00A0.
                val usage = String.format(
                    context.getString(R.string.mtrl_picker_invalid_format_use),
                    (argument as String).replace(' ', '\u00A0')
                )
                val example = context.getString(R.string.mtrl_picker_invalid_format_example)
                val dateFormat = inputText.d
                val exampleDate = Date(i0_2.h().getTimeInMillis())
                // The parts are joined with newlines, so setError shows message, usage and example
                // on three separate lines.
                textInputLayout.setError("$invalidFormat\n$usage\n" + String.format(example, dateFormat.format(exampleDate).replace(' ', '\u00A0')))
                inputText.a()
            }
            // Cases 21 to 28 forward in the same way; only case 25 casts target as non-null, so a
            // null receiver throws there instead of reaching the callee.
            21 -> IronSourceThreadManager.b(target as Runnable?, argument as CountDownLatch?)
            22 -> com.ironsource.sdk.controller.v_2.i(target as com.ironsource.sdk.controller.v_2?, argument as String?)
            23 -> com.ironsource.sdk.controller.v_2.r_2.a(
                target as com.ironsource.sdk.controller.v_2.r_2?, argument as String?
            )
            24 -> StartAppAd.c(target as StartAppAd?, argument as Activity?)
            25 -> (target as k8_2).b(argument as Boolean?)
            26 -> BiddingBaseManager.a(target as BiddingBaseManager?, argument as BiddingSignals?)
            27 -> BiddingBaseManager.b(target as BiddingBaseManager?, argument as String?)
            // Any caseIndex not matched above, including negative ones, runs the last branch,
            // which expects a ShowOperationState and a show-completion state.
            28 -> ShowOperationState.b(target as ShowOperationState?, argument as String?)
            else -> ShowOperationState.d(
                target as ShowOperationState?, argument as UnityAds.UnityAdsShowCompletionState?
            )
        }
    }
}
