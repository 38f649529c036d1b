/*
 * Routes many unrelated callback interfaces through one class that holds only a target object and
 * an integer kind, both fixed at construction. Each callback casts target, and often its argument,
 * to the type its case expects, so a mismatched pairing fails with a ClassCastException. Where
 * several uses share one interface, the method branches on kind and sends every unlisted kind to a
 * default branch. Image-pick results load bitmaps into activities, and item clicks start services
 * or activities. Palette results tint views, task completions settle pending work or unwrap a
 * messaging response, and input-method content is converted and handed to a view.
 */
package lantevik.landalia.dispatch

import tracks.TrackSet

import android.app.Activity
import android.app.usage.UsageStatsManager
import android.content.ClipData
import android.content.Intent
import android.content.res.ColorStateList
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.media3.common.b_2

import app.online.malawi.radio1.R

import com.adcolony.sdk.ReportDialog
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar

import inapp.MessageCallbacks
import inapp.TriggerListener

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import io.appmetrica.analytics.impl.C2
import io.appmetrica.analytics.impl.N5
import io.appmetrica.analytics.impl.e2_2

import java.io.IOException
import java.util.concurrent.ScheduledFuture

import callback.EventCallback
import codec.CodecDetails
import codec.CodecScorer
import codec.CodecUtil
import com.google.common.collect.ImmutableList
import collect.SequenceList
import commit.CommitContentListener
import component.InstanceFactory
import dialog.CancelListener
import display.SelectionListener
import events.EventPayload
import app.dispatch4.TaggedCallbackHolder
import app.home.HomeAdapter
import inputs.ContentInfoWrapper
import items.CategoryItem
import models.CountryItem
import models.HomeSection
import models.DataEvent
import androidx.core.content.ContextCompat
import androidx.core.view.ContentInfoCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import listeners.ItemClickListener
import model.TriggeredMessage
import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target
import platform.PlatformContentBuilder
import app.landalia.handler.DrivePaletteTarget
import handler.ColorTitleTarget
import push.PendingTask
import push.PushIntents
import radio.RadioListAdapter
import result.PermissionCallback
import app.adapters2.HomeSectionAdapter
import selection.SelectionParams
import selection.TrackCandidate
import selection.TrackFactory
import stream.ItemConsumer
import div.background.DivBackgroundHelper
import util.TypeUtils
import views.ContentBuilder
import views.ContentBuilderCompat
import views.ViewCompatHelper

import lantevik.landalia.activity.DialogActivity
import lantevik.landalia.activity.ForgotPasswordActivity
import lantevik.landalia.activity.PlayerService
import lantevik.landalia.activity.PodcastsByActivity
import lantevik.landalia.activity.ProfileEditActivity
import lantevik.landalia.activity.RadioByActivity
import lantevik.landalia.activity.SignUpActivity
import lantevik.landalia.activity.SuggestionActivity

import okhttp3.Call
import okhttp3.EventListener

/**
 * One listener object for many callback interfaces; [kind] picks what a callback does with [target].
 */
@Suppress("UNUSED_PARAMETER")
class CallbackDispatcher(
    val target: Any?,
    val kind: Int
) : ItemConsumer,
    FunctionWithThrowable<Any?, Any?>,
    ActivationBarrierCallback,
    EventListener.Factory,
    CodecScorer,
    RadioListAdapter,
    Continuation<Any?, Any?>,
    OnCompleteListener<Any?>,
    CommitContentListener,
    InstanceFactory,
    Palette.PaletteAsyncListener,
    PermissionCallback,
    ItemClickListener,
    TrackFactory,
    EventCallback,
    CancelListener,
    com.lantevik.swipebutton.OnStateChangeListener {

    /**
     * The kind picks the activity: 20 is ProfileEditActivity, 21 is SignUpActivity, and any other
     * kind is SuggestionActivity. All three branches run the same steps and differ only in the
     * image view they fill, and only kind 20 uploads afterwards.
     */
    override fun onResult(o: Any?) {
        val result = o as ActivityResult
        when (kind) {
            20 -> {
                (target as ProfileEditActivity).apply {
                    // A result code other than RESULT_OK, or a null data intent, returns silently
                    // with no toast and leaves imagePath unchanged.
                    if (result.resultCode == Activity.RESULT_OK) {
                        result.data?.also { intent ->
                            val uri = intent.data
                            // imagePath is assigned before the bitmap is decoded, so it keeps the
                            // new path even when decoding then fails with an IOException.
                            imagePath = TypeUtils.getPath(this, uri)
                            try {
                                val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, uri)
                                photoView.setImageBitmap(bitmap)
                                // The upload runs only after the bitmap decoded and was shown; an
                                // IOException from the decode skips it and shows the toast
                                // instead.
                                uploadImage()
                            } catch (e: IOException) {
                                // Only IOException is caught here; any other exception from
                                // getPath or the decode propagates to the caller.
                                Toast.makeText(this, "Error pick Image.", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }
            21 -> {
                (target as SignUpActivity).apply {
                    if (result.resultCode == Activity.RESULT_OK) {
                        result.data?.also { intent ->
                            val uri = intent.data
                            imagePath = TypeUtils.getPath(this, uri)
                            try {
                                val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, uri)
                                profileImage.setImageBitmap(bitmap)
                            } catch (e: IOException) {
                                Toast.makeText(this, "Error pick Image.", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }
            else -> {
                (target as SuggestionActivity).apply {
                    // Any kind other than 20 or 21 reaches this branch, so target must be a
                    // SuggestionActivity or the cast throws.
                    if (result.resultCode == Activity.RESULT_OK) {
                        result.data?.also { intent ->
                            val uri = intent.data
                            imagePath = TypeUtils.getPath(this, uri)
                            try {
                                val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, uri)
                                suggestionImage.setImageBitmap(bitmap)
                            } catch (e: IOException) {
                                Toast.makeText(this, "Error pick Image.", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The safe call on display means that when display is null nothing is shown and
     * MessageCallbacks is never built. The message is passed twice, once as the content to display
     * and once, with its trigger, to the callbacks built from the listener's callbacksFactory
     * fields.
     */
    override fun accept(o: Any?) {
        val msg = o as TriggeredMessage
        val display = (target as SelectionListener).display
        display?.displayMessage(
            msg.message,
            MessageCallbacks(
                (target as SelectionListener).callbacksFactory.impressionStore,
                (target as SelectionListener).callbacksFactory.clock,
                (target as SelectionListener).callbacksFactory.schedulers,
                (target as SelectionListener).callbacksFactory.rateLimiter,
                (target as SelectionListener).callbacksFactory.campaignCache,
                (target as SelectionListener).callbacksFactory.rateLimit,
                (target as SelectionListener).callbacksFactory.metricsLogger,
                msg.message,
                msg.trigger
            )
        )
    }

    /**
     * Kind 2 passes target and the argument, cast to UsageStatsManager, to C2.c. Any other kind
     * passes them, with the argument cast to LocationManager, to u_2.a. The returned value is
     * passed back unchanged.
     */
    override fun apply(o: Any?): Any? = when (kind) {
        2 -> C2.c(target as e2_2, o as UsageStatsManager)
        else -> io.appmetrica.analytics.location.impl.u_2.a(
            target as io.appmetrica.analytics.location.impl.u_2,
            o as LocationManager
        )
    }

    /**
     * The call argument is ignored, so every call shares the same EventListener instance held in
     * target.
     */
    override fun create(call: Call): EventListener {
        return target as EventListener
    }

    /**
     * Kind 24 expects a HomeSectionAdapter and any other kind expects a HomeAdapter. The tag is
     * compared in order against the radio, categories, countries and podcasts strings, so the
     * first match wins, and a tag matching none of them does nothing.
     */
    override fun onItemClick(position: Int, tag: String) {
        when (kind) {
            24 -> {
                (target as HomeSectionAdapter).let { adapter ->
                    if (tag == adapter.context.getString(R.string.radio)) {
                        // The radio branch ignores position and only asks PlayerService to play.
                        val intent = Intent(adapter.context, PlayerService::class.java)
                        intent.action = "action.ACTION_PLAY"
                        adapter.context.startService(intent)
                    } else if (tag == adapter.context.getString(R.string.categories)) {
                        val intent = Intent(adapter.context, RadioByActivity::class.java)
                        intent.putExtra("type", adapter.context.getString(R.string.categories))
                        // position indexes the category list of the section at sectionPosition. It
                        // must be within that list's bounds.
                        intent.putExtra("id", ((adapter.items[adapter.sectionPosition] as HomeSection).categories[position] as CategoryItem).id)
                        intent.putExtra("name", ((adapter.items[adapter.sectionPosition] as HomeSection).categories[position] as CategoryItem).name)
                        adapter.context.startActivity(intent)
                    } else if (tag == adapter.context.getString(R.string.countries)) {
                        val intent = Intent(adapter.context, RadioByActivity::class.java)
                        intent.putExtra("type", adapter.context.getString(R.string.countries))
                        // Countries use the same section lookup as categories but read CountryItem
                        // entries, so each element of that list must be a CountryItem or the cast
                        // throws.
                        intent.putExtra("id", ((adapter.items[adapter.sectionPosition] as HomeSection).countries[position] as CountryItem).id)
                        intent.putExtra("name", ((adapter.items[adapter.sectionPosition] as HomeSection).countries[position] as CountryItem).name)
                        adapter.context.startActivity(intent)
                    } else if (tag == adapter.context.getString(R.string.podcasts)) {
                        // Podcasts start PodcastsByActivity with only id and name; unlike
                        // categories and countries, no "type" extra is added.
                        val intent = Intent(adapter.context, PodcastsByActivity::class.java)
                        intent.putExtra("id", ((adapter.items[adapter.sectionPosition] as HomeSection).podcasts[position] as DataEvent).id)
                        intent.putExtra("name", ((adapter.items[adapter.sectionPosition] as HomeSection).podcasts[position] as DataEvent).name)
                        adapter.context.startActivity(intent)
                    }
                }
            }
            else -> {
                (target as HomeAdapter).let { adapter ->
                    if (tag == adapter.context.getString(R.string.radio)) {
                        // As in the kind 24 branch, the radio tag ignores position and the
                        // selected section.
                        val intent = Intent(adapter.context, PlayerService::class.java)
                        intent.action = "action.ACTION_PLAY"
                        adapter.context.startService(intent)
                    } else if (tag == adapter.context.getString(R.string.categories)) {
                        val intent = Intent(adapter.context, RadioByActivity::class.java)
                        intent.putExtra("type", adapter.context.getString(R.string.categories))
                        // HomeAdapter picks the section by selectedIndex instead of sectionPosition.
                        // Otherwise the routing matches the branch above.
                        intent.putExtra("id", ((adapter.items[adapter.selectedIndex] as HomeSection).categories[position] as CategoryItem).id)
                        intent.putExtra("name", ((adapter.items[adapter.selectedIndex] as HomeSection).categories[position] as CategoryItem).name)
                        adapter.context.startActivity(intent)
                    } else if (tag == adapter.context.getString(R.string.countries)) {
                        val intent = Intent(adapter.context, RadioByActivity::class.java)
                        intent.putExtra("type", adapter.context.getString(R.string.countries))
                        intent.putExtra("id", ((adapter.items[adapter.selectedIndex] as HomeSection).countries[position] as CountryItem).id)
                        intent.putExtra("name", ((adapter.items[adapter.selectedIndex] as HomeSection).countries[position] as CountryItem).name)
                        adapter.context.startActivity(intent)
                    } else if (tag == adapter.context.getString(R.string.podcasts)) {
                        val intent = Intent(adapter.context, PodcastsByActivity::class.java)
                        intent.putExtra("id", ((adapter.items[adapter.selectedIndex] as HomeSection).podcasts[position] as DataEvent).id)
                        intent.putExtra("name", ((adapter.items[adapter.selectedIndex] as HomeSection).podcasts[position] as DataEvent).name)
                        adapter.context.startActivity(intent)
                    }
                }
            }
        }
    }

    // 1 when the codec handles the format's MIME type (or its alternative) and supports the format, else 0
    override fun score(o: Any?): Int {
        val codec = o as CodecDetails
        val format = target as b_2
        // The codec's mimeType is compared first with the format's o field and then with
        // CodecUtil.alternateMimeType(format). When neither matches, the result is 0 without
        // calling isFormatSupported, and a match scores 1 only if isFormatSupported(format, false)
        // also returns true.
        return if (codec.mimeType == format.o || codec.mimeType == CodecUtil.alternateMimeType(format)) {
            if (codec.isFormatSupported(format, false)) 1 else 0
        } else 0
    }

    /**
     * One TrackCandidate is built for each index from 0 up to group.length - 1. Every candidate
     * shares position, group and the SelectionParams in target, and takes its own int from ints.
     * For a group of length 3, candidates use indices 0, 1 and 2 with ints[0], ints[1] and
     * ints[2]. ints needs at least group.length entries, and an empty group yields an empty list.
     */
    override fun create(position: Int, group: TrackSet, ints: IntArray): ImmutableList<Any> {
        val candidates = SequenceList.builder()
        repeat(group.length) { index ->
            candidates.add(
                TrackCandidate(
                    position,
                    group,
                    index,
                    target as SelectionParams,
                    ints[index]
                )
            )
        }
        return candidates.build()
    }

    /**
     * Kind 16 tints two drive-mode views, kind 18 tints and recolours the music title and artist,
     * and any other kind tints target as a RelativeLayout. All branches use only the VIBRANT
     * swatch. A null palette or a palette without that swatch leaves the views untouched.
     */
    override fun onGenerated(palette: Palette?) {
        when (kind) {
            16 -> {
                (target as DrivePaletteTarget).let { paletteTarget ->
                    palette?.let { loaded ->
                        loaded.getSwatchForTarget(Target.VIBRANT)?.let {
                            try {
                                val color = it.rgb
                                // Both lookups are inside the try, so any exception here or from
                                // the tinting below, including a missing view, is logged under the
                                // DriveModeActivity tag rather than thrown.
                                val view1 = paletteTarget.activity.findViewById<View>(R.id.view_1)
                                val view2 = paletteTarget.activity.findViewById<View>(R.id.view_2)

                                view1.backgroundTintList = ColorStateList.valueOf(color)
                                view2.backgroundTintList = ColorStateList.valueOf(color)
                            } catch (e: Exception) {
                                Log.e("DriveModeActivity", "Error in setColorText Palette ", e)
                            }
                        }
                    }
                }
            }
            18 -> {
                (target as ColorTitleTarget).let {
                    palette?.let { loaded ->
                        loaded.getSwatchForTarget(Target.VIBRANT)?.let { swatch ->
                            it.activity.musicTitleText.backgroundTintList = ColorStateList.valueOf(swatch.rgb)
                            // Title and artist get the same swatch colour, so they always match
                            // each other.
                            it.activity.musicArtistText.backgroundTintList = ColorStateList.valueOf(swatch.rgb)

                            // The text turns white only when a VIBRANT swatch exists. Without one,
                            // both the tint and the text colour stay as they were.
                            it.activity.musicTitleText.setTextColor(ContextCompat.getColor(it.activity, R.color.white))
                            it.activity.musicArtistText.setTextColor(ContextCompat.getColor(it.activity, R.color.white))
                        }
                    }
                }
            }
            else -> {
                // target must be a RelativeLayout for every kind other than 16 and 18.
                palette?.let { loaded ->
                    loaded.getSwatchForTarget(Target.VIBRANT)?.let {
                        (target as RelativeLayout).backgroundTintList = ColorStateList.valueOf(it.rgb)
                    }
                }
            }
        }
    }

    /** Kind 15: the drive-mode swipe button; swiped to the end closes drive mode. */
    override fun onStateChange(active: Boolean) {
        // Only the change to active acts, and kind is not checked, so target must be a
        // DriveModeActivity wherever this listener is attached.
        if (active) (target as lantevik.landalia.activity.DriveModeActivity).finish()
    }

    /**
     * The event is passed unchanged to the helper's payload, which must be a TriggerListener or
     * the cast throws.
     */
    override fun onEvent(event: EventPayload) {
        (target as DivBackgroundHelper).let { helper ->
            (helper.payload as TriggerListener).onEventTrigger(event)
        }
    }

    /**
     * The registrar in target and the handler are passed to FirebaseInAppMessagingRegistrar.a, and
     * its result is returned unchanged.
     */
    override fun create(handler: ReportDialog): Any? =
        FirebaseInAppMessagingRegistrar.a(target as FirebaseInAppMessagingRegistrar, handler)

    /**
     * Kind 14 opens the main activity from a DialogActivity. Any other kind clears the email field
     * of the ForgotPasswordActivity held in a TaggedCallbackHolder payload.
     */
    override fun onCancel() {
        when (kind) {
            14 -> {
                (target as DialogActivity).openMainActivity()
            }
            else -> {
                ((target as TaggedCallbackHolder).payload as ForgotPasswordActivity).emailField.setText("")
            }
        }
    }

    /**
     * The task is never inspected, so each branch runs the same way whether the task succeeded,
     * failed or was cancelled.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            // Kind 11 hands the Intent stored in target to PushIntents.handle.
            11 -> {
                PushIntents.handle(target as Intent)
            }
            // Kind 12 completes the PendingTask's completion with a null result by calling
            // trySetResult.
            12 -> {
                (target as PendingTask).completion.trySetResult(null)
            }
            else -> {
                (target as ScheduledFuture<*>).cancel(false)
            }
        }
    }

    /**
     * Passes target, cast to N5, to N5.a once the wait ends.
     */
    override fun onWaitFinished() {
        N5.a(target as N5)
    }

    /**
     * getResult(IOException::class.java) rethrows a task failure that is an IOException as it is.
     * A missing bundle becomes SERVICE_NOT_AVAILABLE.
     */
    override fun then(task: Task<Any?>): Any? {
        val stored = task.getResult(IOException::class.java) as Bundle?
            ?: throw IOException("SERVICE_NOT_AVAILABLE")

        // registration_id is checked before unregistered, so a bundle holding both returns the
        // registration id.
        stored.getString("registration_id")?.let { return it }
        stored.getString("unregistered")?.let { return it }

        // With error "RST" the caller gets INSTANCE_ID_RESET, and with error "X" it gets
        // IOException("X"). A bundle with none of the three keys is logged with a fresh Throwable,
        // which records the stack, and fails as SERVICE_NOT_AVAILABLE.
        when (val err = stored.getString("error")) {
            "RST" -> throw IOException("INSTANCE_ID_RESET")
            null -> {
                android.util.Log.w(
                    "FirebaseMessaging",
                    "Unexpected response: $stored",
                    Throwable()
                )
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
            else -> throw IOException(err)
        }
    }

    /**
     * Returns false only when the permission request throws, and otherwise returns whether
     * receiveContent returned null.
     */
    override fun commitContent(content: TaggedCallbackHolder, flags: Int, bundle: Bundle?): Boolean {
        var opts = bundle
        // Below API 25 the flags are not checked, so no permission is requested and the bundle is
        // passed on as given.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            if (flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION != 0) {
                try {
                    (content.payload as ContentInfoWrapper).requestPermission()
                } catch (e: Exception) {
                    Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                    // Returning false here stops before any content reaches the view.
                    return false
                }
                val inputContentInfo = (content.payload as ContentInfoWrapper).unwrap() as Parcelable
                // The caller's bundle is copied rather than changed, and a null bundle is replaced
                // by a new one, before the content info is added under the androidx key.
                opts = if (opts == null) Bundle() else Bundle(opts)
                opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo)
            }
        }
        // The wrapper is read again outside the version check because every API level needs its
        // description and content URI.
        val inputContentInfo = content.payload as ContentInfoWrapper
        val clip = ClipData(inputContentInfo.getDescription(), ClipData.Item(inputContentInfo.getContentUri()))

        // API 31 and above use PlatformContentBuilder, and lower levels fill a
        // ContentBuilderCompat. Both get the same clip and the SOURCE_INPUT_METHOD source.
        val builder: ContentBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PlatformContentBuilder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
        } else {
            ContentBuilderCompat().apply {
                clipData = clip
                source = ContentInfoCompat.SOURCE_INPUT_METHOD
            }
        }

        builder.setLink(inputContentInfo.getLinkUri())
        // The extras are opts, which holds the copied bundle with the content info after a granted
        // read permission and otherwise the caller's bundle.
        builder.setExtras(opts)

        return ViewCompatHelper.receiveContent(target as View, builder.build()) == null
    }
}
