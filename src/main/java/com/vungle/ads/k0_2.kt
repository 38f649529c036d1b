/*
 * Runs one of several actions on a target and an argument, chosen by kind, when this Runnable is
 * run. Kinds 0 through 28 each have their own branch, and any other kind runs the InMobiBanner
 * branch. Some branches only hand both values to another object. Others do the work here: they
 * reset a screen's empty state and reload it, activate an A/B experiment, fold a playback result
 * into player state, deliver a player message, report billing results, send audio events, or
 * refresh a playlist. Kinds 27 and 28 use the two private helpers to wire instance providers under
 * a lock.
 */
package com.vungle.ads

import abt.ExperimentException
import abt.ExperimentInfo
import analytics.EventAction
import android.app.job.JobParameters
import android.content.Context
import android.graphics.Typeface
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.ComponentActivity
import app.online.malawi.radio1.R
import audio.AudioEventDispatcher
import audio.AudioEventTask
import audio.AudioRenderer
import backnav.BackDispatcher
import billing.BillingManager
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.inappmessaging.ExperimentPayloadProto.ExperimentPayload
import com.inmobi.ads.InMobiBanner
import common.CommonUtils
import components.DeferredInstance
import components.LazyInstanceSet
import consumer.ResultConsumer
import core.AudioEvent
import core.BillingError
import experiments.ExperimentUpdater
import font.TypefaceCallback
import app.search.CategoriesFragment
import app.search.CountriesFragment
import app.search.PodcastsFragment
import app.search.SearchFragment
import app.search.SearchRadioFragment
import functions.Producer
import inject.DeferredHandler
import inject.InstanceProvider
import io.appmetrica.analytics.impl.E0
import io.appmetrica.analytics.impl.T
import io.appmetrica.analytics.impl.r4_2
import io.appmetrica.analytics.impl.yb_2
import io.appmetrica.analytics.plugins.PluginErrorDetails
import java.util.Arrays
import java.util.Date
import media.MediaTimeline
import mediautil.Diagnostics
import mediautil.Platform
import mediautil.ValueSource
import lantevik.landalia.activity.BillingConnectorActivity
import player.PendingMessage
import player.PlaybackSnapshot
import player.PlaybackState
import player.PlayerException
import player.PlayerInternal
import player.PlaylistTimeline
import player.SourceEntry
import playlist.MediaPlaylist
import playlist.PlaylistLoadTask
import playlist.PlaylistTracker
import purchase.PurchaseInfo
import receiver.ValueReceiver
import storage.PurchaseStore
import tracker.PlaylistBundle

 /**
  * Runs one of several fixed actions, picked by kind, on the two arguments target and argument.
  * Each case casts target and argument to the types it expects, so a wrong pairing throws
  * ClassCastException when run, not when built.
  */
 class k0_2(val kind: Int, val target: Any, val argument: Any) : Runnable {

    /**
     * Installs argument as the delegate of the DeferredInstance in target. This may happen only
     * once, and a second call throws before changing anything.
     */
    private fun provideDelegate() {
        val provider = target as DeferredInstance
        val instance = argument as InstanceProvider
        // This check runs before the lock is taken. The swap below then runs entirely under the
        // provider's monitor.
        if (provider.delegate !== DeferredInstance.NOT_SET) {
            throw IllegalStateException("provide() can be called only once.")
        }
        val handler: DeferredHandler
        synchronized(provider) {
            // Reading and clearing the pending handler happen in the same locked step as setting
            // the delegate, so a later reader sees null instead of this handler.
            handler = provider.pendingHandler
            provider.pendingHandler = null
            provider.delegate = instance
        }
        // The handler is called after the lock is released, so whatever it runs does not hold the
        // provider's monitor.
        handler.handle(instance)
    }

    /**
     * Adds the provider in argument to the LazyInstanceSet in target. The set's lock keeps this
     * from racing with whatever fills in instances.
     */
    private fun addProvider() {
        val holder = target as LazyInstanceSet
        val instance = argument as InstanceProvider
        synchronized(holder) {
            // While instances is still null, the provider is queued in providers. Once instances
            // exists, the provider is resolved at once with get(), and that call runs while
            // holding the set's lock.
            if (holder.instances == null) {
                holder.providers.add(instance)
            } else {
                holder.instances.add(instance.get())
            }
        }
    }

    override fun run() {
        when(kind) {
            // Kinds 0 to 5 do nothing here but the casts. They pass both values to a static helper
            // of the target's type.
            0 -> n0_2.a(target as n0_2, argument as w2_2)
            1 -> q0_2.e(target as r0_2, argument as w2_2)
            2 -> com.vungle.ads.internal.w0_2.b(target as a1_2, argument as w2_2)
            3 -> com.vungle.ads.internal.load.h_2.a(
                target as com.vungle.ads.internal.load.h_2,
                argument as com.vungle.ads.internal.load.a_2
            )
            4 -> com.vungle.ads.internal.platform.b_2.a(
                target as com.vungle.ads.internal.platform.b_2,
                argument as ResultConsumer
            )
            5 -> com.vungle.ads.internal.ui.j.b(target as com.vungle.ads.internal.ui.j, argument as WebView)

            // Kinds 6 to 10 share one pattern. On the given root view they show iv_empty and hide
            // pb_empty, then ask the fragment to load its list again. If either id is not found
            // under v, the visibility write throws.
            6 ->{
                val countriesFragment = target as CountriesFragment
                val v = argument as View
                v.findViewById<View>(R.id.iv_empty).visibility = View.VISIBLE
                v.findViewById<View>(R.id.pb_empty).visibility = View.GONE
                countriesFragment.loadCountries()
            }

            7 ->{
                val categoriesFragment = target as CategoriesFragment
                val v = argument as View
                v.findViewById<View>(R.id.iv_empty).visibility = View.VISIBLE
                v.findViewById<View>(R.id.pb_empty).visibility = View.GONE
                categoriesFragment.loadCategories()
            }

            8 ->{
                val searchFragment = target as SearchFragment
                val v = argument as View
                v.findViewById<View>(R.id.iv_empty).visibility = View.VISIBLE
                v.findViewById<View>(R.id.pb_empty).visibility = View.GONE
                searchFragment.loadSearchResults()
            }

            9->{
                val searchRadioFragment = target as SearchRadioFragment
                val v = argument as View
                v.findViewById<View>(R.id.iv_empty).visibility = View.VISIBLE
                v.findViewById<View>(R.id.pb_empty).visibility = View.GONE
                searchRadioFragment.loadSearchResults()
            }

            10 ->{
                val podcastsFragment = target as PodcastsFragment
                val v = argument as View
                v.findViewById<View>(R.id.iv_empty).visibility = View.VISIBLE
                v.findViewById<View>(R.id.pb_empty).visibility = View.GONE
                podcastsFragment.loadPodcasts()
            }

            11 ->{
                // The value is read and handed over on whatever thread runs this task.
                val value = (target as ValueSource).readValue()
                (argument as ValueReceiver).receive(value)
            }

            12 ->{
                val activity = target as ComponentActivity
                val dispatcher = argument as BackDispatcher
                activity.onBackPressedDispatcher
            }

            13 ->{
                val experimentPayloadProto = argument as ExperimentPayload
                val updater = target as ExperimentUpdater
                try {
                    androidx.media3.session.legacy.b_2.u("Updating active experiment: " + experimentPayloadProto.toString())
                    // The payload's fields are copied into an ExperimentInfo, and its start time
                    // in milliseconds becomes a Date.
                    updater.abTesting.setActive(
                        ExperimentInfo(
                            experimentPayloadProto.experimentId,
                            experimentPayloadProto.variantId,
                            experimentPayloadProto.triggerEvent,
                            Date(experimentPayloadProto.experimentStartTimeMillis),
                            experimentPayloadProto.triggerTimeoutMillis,
                            experimentPayloadProto.timeToLiveMillis
                        )
                    )
                } catch (exception: ExperimentException) {
                    // ExperimentException is only logged, not rethrown, so the task finishes
                    // normally and the experiment stays unset.
                    Log.e(
                        "FIAM.Headless",
                        "Unable to set experiment as active with ABT, missing analytics?\n" + exception.message
                    )
                }
            }

            14 ->{
                val state = target as PlaybackState
                val result = argument as androidx.recyclerview.widget.j0_2
                // Each result subtracts the number of operations it covers. The snapshot is
                // applied only when the count reaches 0. For example, a count of 2 with c = 1
                // leaves 1 and applies nothing, and a second result with c = 1 brings it to 0 and
                // applies.
                state.pendingOperationCount -= result.c
                // Once any result in the batch sets the discontinuity flag, it stays set until the
                // apply below. A later result's reason overwrites an earlier one.
                if (result.d) {
                    state.pendingDiscontinuityReason = result.e
                    state.pendingDiscontinuity = true
                }
                if (state.pendingOperationCount == 0) {
                    val timeline = (result.f as PlaybackSnapshot).timeline
                    // Moving from a non-empty timeline to an empty one resets the masking index to
                    // -1 and the masking position to 0.
                    if (!state.currentInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        state.maskingIndex = -1
                        state.maskingPositionMs = 0
                    }
                    if (!timeline.isEmpty()) {
                        // Each per-source timeline is copied into sourceEntries by index.
                        // checkState fails if the two counts differ, so sources and timelines must
                        // line up one to one.
                        val timelines = (timeline as PlaylistTimeline).timelines
                        val mediaPeriodInfoSequence =
                            Arrays.asList(*timelines)
                        Diagnostics.checkState(mediaPeriodInfoSequence.size == state.sourceEntries.size)
                        for (i in mediaPeriodInfoSequence.indices) {
                            (state.sourceEntries[i] as SourceEntry).timeline = mediaPeriodInfoSequence[i] as MediaTimeline
                        }
                    }
                    var positionDiscontinuity = false
                    // This initial value is passed on unchanged whenever no position discontinuity
                    // is found.
                    var discontinuityPositionUs: Long = -9223372036854775807L
                    if (state.pendingDiscontinuity) {
                        // There is a position discontinuity only if the period id changed, or if
                        // the requested position differs from the current one.
                        positionDiscontinuity =
                            (result.f as PlaybackSnapshot).periodId != state.currentInfo.periodId || (result.f as PlaybackSnapshot).requestedPositionUs != state.currentInfo.positionUs
                        if (positionDiscontinuity) {
                            // For an empty timeline or an ad period, the requested position is
                            // used as is. Otherwise fillPeriod loads state.period for that uid,
                            // and its window offset is added. For example, a request of 2,000,000
                            // with a positionInWindowUs of 500,000 gives 2,500,000.
                            discontinuityPositionUs =
                                if (timeline.isEmpty()
                                    || (result.f as PlaybackSnapshot).periodId.isAd()
                                ) (result.f as PlaybackSnapshot).requestedPositionUs else {
                                    timeline.fillPeriod(
                                        (result.f as PlaybackSnapshot).periodId.periodUid, state.period
                                    )
                                    (result.f as PlaybackSnapshot).requestedPositionUs + state.period.positionInWindowUs
                                }
                        }
                    }
                    // The flag is cleared before applying, so the next batch of results starts
                    // with no pending discontinuity.
                    state.pendingDiscontinuity = false
                    state.applyPlaybackInfo(
                        result.f as PlaybackSnapshot,
                        1,
                        positionDiscontinuity,
                        state.pendingDiscontinuityReason,
                        discontinuityPositionUs,
                        -1,
                        false
                    )
                }
            }

            15 ->{
                val message = argument as PendingMessage
                target as PlayerInternal
                try {
                    // A message canceled before this task runs is not delivered.
                    if (synchronized(message) { message.isCanceled }) return
                    // The finally block marks the message processed even when handleMessage
                    // throws, so anyone waiting on it is not left pending.
                    try {
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        message.markProcessed(true)
                    }
                } catch (exception: PlayerException) {
                    // A PlayerException is logged and then rethrown wrapped in a RuntimeException,
                    // so the thread running this task sees an unchecked failure. Other exceptions
                    // are not caught here.
                    Diagnostics.logError(
                        "ExoPlayerImplInternal",
                        "Unexpected error delivering message on external thread.",
                        exception
                    )
                    throw RuntimeException(exception)
                }
            }

            // Passing false to jobFinished tells the system not to reschedule this job.
            16 -> {
                // unused read of a static field
                val jobServiceField = JobInfoSchedulerService.b
                (target as JobInfoSchedulerService).jobFinished(argument as JobParameters, false)
            }

            17 -> (target as TypefaceCallback).onTypefaceReady(argument as Typeface)

            18 -> E0.a(target as E0, argument as PluginErrorDetails)

            19 -> (target as io.appmetrica.analytics.impl.q0_2).a(argument as r4_2)

            20 -> io.appmetrica.analytics.impl.x0_2.a(target as io.appmetrica.analytics.impl.x0_2, argument as Context)

            21 -> yb_2.a(target as yb_2, argument as T)

            // The argument is taken as the product id and built into the error message that is
            // passed to the billing listener.
            22 ->{
                (target as BillingManager).listener.onBillingError(
                    BillingError(
                        3,
                        CommonUtils.concat(
                            StringBuilder("The product id: "),
                            argument as String,
                            " doesn't seem to exist on Play Console"
                        ),
                        99
                    )
                )
            }

            23 ->{
                val relay = (target as BillingManager).listener
                val productId = (argument as PurchaseInfo).productId
                val billingConnectorActivity = relay.target as BillingConnectorActivity
                // Product ids are compared ignoring case. If they differ, nothing happens.
                if (productId.equals(
                        billingConnectorActivity.productId,
                        ignoreCase = true
                    )
                ) {
                    // On a match, the purchase view is hidden, the activity is flagged as
                    // purchased, the plan details are saved through PurchaseStore, and a short
                    // toast is shown, in that order.
                    billingConnectorActivity.purchaseView.visibility = View.INVISIBLE
                    billingConnectorActivity.isPurchased = true
                    PurchaseStore(billingConnectorActivity).savePurchase(
                        billingConnectorActivity.planId,
                        billingConnectorActivity.planName,
                        billingConnectorActivity.planPrice,
                        billingConnectorActivity.planDuration,
                        billingConnectorActivity.planCurrency
                    )
                    Toast.makeText(
                        billingConnectorActivity,
                        "The purchase was successfully made.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            24 ->{
                val dispatcher = target as AudioEventDispatcher
                // unused read of a static field
                val apiLevel = Platform.apiLevel
                val collector = dispatcher.listener.player.analytics
                // A fresh event time is taken from the player's analytics collector. It is sent
                // together with an EventAction that carries the argument string.
                val eventTime = collector.createEventTime()
                collector.sendEvent(eventTime, 1012, EventAction(eventTime, argument as String, 14))
            }

            25 ->{
                val dispatcher = ((target as com.google.android.material.navigation.e_2).target as AudioRenderer).eventDispatcher
                val handler = dispatcher.handler
                // If the dispatcher has no handler, the event is dropped silently. Otherwise it is
                // posted as an AudioEventTask and runs later on the handler's thread.
                if (handler != null) {
                    handler.post(AudioEventTask(dispatcher, argument as AudioEvent, 1))
                }
            }

            26 ->{
                // The tracker's bundle is looked up by the playlist's uri and refreshed with true.
                // If no bundle exists for that uri, the cast of null throws.
                val holder = (target as PlaylistLoadTask).parent
                val uri = (argument as MediaPlaylist).uri
                ((holder.owner as PlaylistTracker).state.bundles[uri] as PlaylistBundle).refresh(true)
            }

            27 -> provideDelegate()

            28 -> addProvider()

            else -> InMobiBanner.a(target as InMobiBanner, argument as Producer)
        }
    }
}
