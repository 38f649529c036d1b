/*
 * Holds a second family of deferred actions keyed by a case number, each needing only a receiver:
 * run() casts target to the type its case expects and performs one action. Most branches are
 * single forwarding calls into view, lifecycle or library code. The longer ones tear down a video
 * surface, run a worker that delegates to another worker once its constraints are checked, and
 * emit lifecycle pause and stop events. Case 1 and ArgRunnable case 1 together decide how worker.g
 * completes: the first starts the delegate and the second adopts its future. Instances keep no
 * state beyond target and caseIndex.
 */
package app.dispatch

import android.util.Log
import android.view.View

import androidx.lifecycle.l0_2
import androidx.nemosofts.view.SwitchButton
import androidx.nemosofts.view.ToggleView
import androidx.work.CoroutineWorker
import workers.ConstraintTrackingWorker

import binding.BindingSpec
import binding.ViewBinder
import constraints.ConstraintsTracker
import app.storage.AppStateHelper
import futures.Cancellation
import text.Strings
import app.radio.ui.CategoriesFragment
import app.radio.ui.CountriesFragment
import app.radio.ui.LatestFragment
import app.radio.ui.LoadMoreListener
import app.radio.ui.PodcastsFragment
import app.radio.ui.RecentlyFragment
import util.Lists
import workers.WorkerTags
import workmanager.WorkRuntime

import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.communicator.AppLovinCommunicatorMessage
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.google.android.material.textfield.TextInputLayout
import com.ironsource.environment.thread.IronSourceThreadManager
import com.startapp.sdk.ads.banner.bannerstandard.BannerStandard
import com.startapp.sdk.internal.k8_2

import java.util.concurrent.CountDownLatch

// Runs one of several deferred actions on target, chosen by caseIndex.
class SwitchRunnable(val target: Any?, val caseIndex: Int) : Runnable {
    override fun run() {
        when (caseIndex) {
            // Undoes ArgRunnable case 0: players are detached with a null surface before the
            // texture and surface are released. The fields are cleared last, so a later swap finds
            // nothing old to release.
            0 -> {
                val holder = target as SurfaceTextureHolder
                val surface = holder.surface
                // Players are detached only when a surface exists; with none set there is nothing
                // for them to let go of.
                if (surface != null) {
                    for (listener in holder.listeners) {
                        listener.player.setVideoSurface(null)
                    }
                }
                holder.surfaceTexture?.release()
                surface?.release()
                holder.surfaceTexture = null
                holder.surface = null
            }
            1 -> {
                val worker = target as ConstraintTrackingWorker
                // If worker.g already holds a Cancellation, the branch does nothing, so a
                // cancelled run never creates or starts a delegate.
                if (worker.g.value !is Cancellation) {
                    val className = worker.inputData.getString(
                        "androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME"
                    )
                    val logger = androidx.work.Logger.get()
                    // A missing or empty class name completes worker.g with Failure straight away,
                    // without asking the factory.
                    if (className.isNullOrEmpty()) {
                        logger.error(WorkerTags.TAG, "No worker to delegate to.")
                        val future = worker.g
                        future.set(androidx.work.ListenableWorker.Result.Failure())
                    } else {
                        // The factory result is stored in worker.h before the null check, and a
                        // null result ends the run with Failure just like a missing class name.
                        val delegate = worker.workerFactory.createWorkerWithDefaultFallback(
                            worker.applicationContext, className, worker.c
                        )
                        worker.h = delegate
                        if (delegate == null) {
                            logger.debug(WorkerTags.TAG, "No worker to delegate to.")
                            val future = worker.g
                            future.set(androidx.work.ListenableWorker.Result.Failure())
                        } else {
                            val workManager = WorkRuntime.getInstance(worker.applicationContext)
                            val workDatabase = workManager.workDatabase
                            val workSpec = workDatabase.workSpecDao().getWorkSpec(worker.id.toString())
                            // With no stored spec for this id, the run ends with Failure and
                            // constraints are never checked.
                            if (workSpec == null) {
                                val future = worker.g
                                future.set(androidx.work.ListenableWorker.Result.Failure())
                            } else {
                                val trackers = workManager.trackers
                                val tracker = ConstraintsTracker(trackers, worker)
                                // The tracker is loaded with this single spec before
                                // constraintsMet is asked about the same id.
                                tracker.replaceSpecs(Lists.singleton(workSpec))
                                if (tracker.constraintsMet(worker.id.toString())) {
                                    logger.debug(WorkerTags.TAG, "Constraints met for delegate $className")
                                    try {
                                        // worker.h cannot be null here because the null case
                                        // completed with Failure above.
                                        val future = worker.h!!.startWork()
                                        // When the delegate's future completes, ArgRunnable case 1
                                        // runs on the worker's background executor and passes that
                                        // result on to worker.g.
                                        future.addListener(
                                            ArgRunnable(1, worker, future), worker.backgroundExecutor
                                        )
                                    } catch (e: Throwable) {
                                        val tag = WorkerTags.TAG
                                        val message = Strings.concat(
                                            "Delegated worker ", className,
                                            " threw exception in startWork."
                                        )
                                        // The stack trace is logged only at debug verbosity or
                                        // finer.
                                        logger.debug(tag, message, e)
                                        // worker.f is read under worker.d, the same lock
                                        // ArgRunnable case 1 takes. This keeps the choice between
                                        // Retry and Failure consistent with that path.
                                        synchronized(worker.d) {
                                            if (worker.f) {
                                                logger.debug(tag, "Constraints were unmet, Retrying.")
                                                val future = worker.g
                                                future.set(androidx.work.ListenableWorker.Result.Retry())
                                            } else {
                                                val future = worker.g
                                                future.set(androidx.work.ListenableWorker.Result.Failure())
                                            }
                                        }
                                    }
                                } else {
                                    logger.debug(
                                        WorkerTags.TAG,
                                        "Constraints not met for delegate $className. Requesting retry."
                                    )
                                    // Unmet constraints complete with Retry, which matches the retry
                                    // message rather than Failure.
                                    val future = worker.g
                                    future.set(androidx.work.ListenableWorker.Result.Retry())
                                }
                            }
                        }
                    }
                }
            }
            // Emits pause and stop events from fields c and b. If c is 0, d is set and ON_PAUSE is
            // sent; then, if b is 0 and d is true, ON_STOP is sent and f is set. With c = 0 and b
            // = 0 both events fire, pause first. With c = 1 and b = 0, ON_STOP fires only if an
            // earlier run already set d.
            2 -> {
                val processLifecycleOwner = target as l0_2
                var counter = processLifecycleOwner.c
                val registry = processLifecycleOwner.h
                if (counter == 0) {
                    processLifecycleOwner.d = true
                    registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE)
                }
                // d is read after the block above may have set it, so one run with c and b both 0
                // sends ON_PAUSE and then ON_STOP.
                counter = processLifecycleOwner.b
                if (counter == 0) {
                    if (processLifecycleOwner.d) {
                        registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP)
                        processLifecycleOwner.f = true
                    }
                }
            }
            // Cases 3 to 5 forward target to a view or worker method; case 5 uses ?. so a null
            // worker is skipped.
            3 -> SwitchButton.c(target as SwitchButton?)
            4 -> ToggleView.e(target as ToggleView?)
            5 -> (target as CoroutineWorker?)?.onStopped()
            6 -> {
                // target is a LoadMoreListener whose own target must be a CategoriesFragment;
                // cases 7 to 10 unwrap the listener the same way to their own fragment types.
                val fragment = (target as LoadMoreListener).target as CategoriesFragment
                // The flag is set before the load call so the loader sees it. The same order holds
                // in cases 7, 8, 9 and 10.
                fragment.pendingRefresh = true
                fragment.loadCategories()
            }
            7 -> {
                val fragment = (target as LoadMoreListener).target as CountriesFragment
                fragment.pendingRefresh = true
                fragment.loadCountries()
            }
            8 -> {
                val fragment = (target as LoadMoreListener).target as LatestFragment
                fragment.pendingRefresh = true
                fragment.loadLatest()
            }
            9 -> {
                val fragment = (target as LoadMoreListener).target as PodcastsFragment
                fragment.pendingRefresh = true
                fragment.loadData()
            }
            10 -> {
                val fragment = (target as LoadMoreListener).target as RecentlyFragment
                fragment.pendingRefresh = true
                fragment.loadRecently()
            }
            // Cases 11 to 18 pass target, which may be null, to a static library helper.
            11 -> AppLovinFullscreenActivity.a(target as AppLovinFullscreenActivity?)
            12 -> com.applovin.exoplayer2.ui.b_2.b(target as com.applovin.exoplayer2.ui.b_2?)
            13 -> MessagingServiceImpl.c(target as AppLovinCommunicatorMessage?)
            14 -> com.applovin.impl.sdk.b_2.a(target as com.applovin.impl.sdk.b_2?)
            15 -> com.applovin.impl.sdk.f_2.a(target as com.applovin.impl.sdk.f_2?)
            16 -> com.applovin.impl.sdk.k_2.b(target as com.applovin.impl.sdk.k_2?)
            17 -> MaxNativeAdView.c(target as MaxNativeAdView?)
            18 -> MaxAdPlacer.c(target as MaxAdPlacer?)
            19 -> {
                // The holder's three slots are loosely typed: primary must be a ViewBinder,
                // secondary a BindingSpec and tertiary a View. A null primary skips bind
                // altogether through ?.
                val holder = target as AppStateHelper
                (holder.primary as ViewBinder?)?.bind(
                    holder.secondary as BindingSpec?, holder.tertiary as View?, true
                )
            }
            20 -> (target as com.google.android.material.textfield.c_2).t(true)
            21 -> {
                val helper = target as com.google.android.material.textfield.h_2
                // The popup state is read once and used for both t() and m, so the two agree even
                // if the popup changes right after.
                val open = helper.h.isPopupShowing()
                helper.t(open)
                helper.m = open
            }
            // The layout must already have an edit text, or the !! throws; requestLayout only
            // schedules a new layout pass.
            22 -> (target as TextInputLayout).editText!!.requestLayout()
            23 -> (target as com.google.android.material.timepicker.e_2).l()
            // Cases 24 to 28 pass target, possibly null, to a static helper.
            24 -> IronSourceThreadManager.c(target as CountDownLatch?)
            25 -> com.monetization.ads.mediation.banner.e_2.b(target as com.monetization.ads.mediation.banner.d_2?)
            26 -> com.onesignal.core.internal.application.impl.n_2.b(target as com.onesignal.common.threading.j?)
            27 -> com.onesignal.core.internal.purchases.impl.h_2.a(target as com.onesignal.core.internal.purchases.impl.h_2?)
            // The else branch that follows casts target to a non-null k8_2 and calls c(), so any
            // unmatched caseIndex, including negatives, needs a k8_2 target.
            28 -> BannerStandard.c(target as BannerStandard?)
            else -> (target as k8_2).c()
        }
    }
}
