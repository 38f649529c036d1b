/*
 * A single adapter class serves many unrelated callback and provider interfaces. Which role it
 * plays is set by the constructor through the kind code and the one object stored in value, such
 * as a media codec, font provider client, RenderScript context, lazy repository reference,
 * cascading popup, token refresh task or ad load task. Almost every method casts value to the one
 * type its role needs, so a caller may only invoke methods that match what was stored. Most
 * constructors set both fields, but one leaves value null. The companion functions stand apart:
 * they mirror bitmaps and parse typed stored values from JSON.
 */
package app.adapters

import adcache.AdCache
import adevents.AdLoadListener
import adevents.AdRequest
import ads.helpers.AdHelpers
import app.bridge.DatabaseHelper
import app.bridge.MediaConstants
import app.bridge.MimeTypes
import app.multiplex.Dispatcher
import auth.RefreshException
import authsupport.RecaptchaConfigException
import authsupport.TokenRefresher
import cache.BindingContext
import cache.ResourceCache
import capacity.CapacityTable
import channels.ChannelProvider
import checks.Checks
import codec.BufferQueue
import collections.ListUtils
import component.StorageComponent
import defaults.DefaultSettings
import delegates.ReadWriteDelegate
import displayads.DisplayAd
import div.background.DivBackgroundHelper
import drm.BufferCryptoInfo
import drm.CryptoConfig
import errors.ErrorCollector
import fetchers.AssetFetcher
import fetchers.Fetcher
import lazyfactory.LazyFactory
import lazyref.LazyRef
import loaders.AdProvider
import loaders.AssetLoader
import loaders.FetcherFactory
import loaders.Loader
import loaders.LoaderRegistry
import menu.CascadingPopup
import menu.MenuEntry
import menu.MenuModel
import menu.PopupInfo
import options.CacheOptions
import platform.DeviceInfo
import pools.SimplePool
import providers.ProviderFunction
import query.ContentQuery
import reflection.DelegatedProperty
import remote.RemoteLoader
import repository.StorageException
import repository.ValuesRepository
import sql.SqlExecutor
import statements.Statement
import statements.StatementsBuilder
import storage.RawStoredValue
import storage.StoredEntry
import storedvalues.BooleanValue
import storedvalues.ColorValue
import storedvalues.IntegerValue
import storedvalues.NumberValue
import storedvalues.StringValue
import storedvalues.UrlValue
import support.StringResources
import tasks.AdLoadTask
import tasks.TokenRefreshTask
import ui.NowPlayingScreens
import util.EventBus
import values.DialogUtils
import videoads.VideoAd

import android.content.ContentProviderClient
import android.content.Context
import android.content.res.AssetManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.MediaCodec
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.os.SystemClock
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.DisplayMetrics
import android.util.Log
import android.util.SparseArray
import android.widget.EditText

import androidx.appcompat.widget.h2_2

import com.adcolony.sdk.b1_2
import com.google.ads.mediation.adcolony.AdColonyMediationAdapter
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.util.DefaultClock
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.firebase.auth.internal.zzad

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.lang.ref.WeakReference
import java.net.MalformedURLException
import java.net.URL
import java.nio.channels.FileChannel
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID

import org.chromium.net.c_2

import org.json.JSONException
import org.json.JSONObject

class TaggedAdapter : OnFailureListener, Continuation<Any?, Any?>, AdProvider, FetcherFactory, AdLoadListener,
    ReadWriteDelegate, BufferQueue, h2_2, ContentQuery, ChannelProvider, c_2 {

    /**
     * Fixed at construction and read by createLoader and onAdLoaded to pick a branch. Dedicated
     * constructors use 1, 10, 13, 22, 23 and 29.
     */
    @JvmField
    val kind: Int
    /**
     * The one backing object for the active role. setValue replaces it with a WeakReference, which
     * is the form getValue expects.
     */
    @JvmField
    var value: Any? = null

    /**
     * Only kind is set here; value stays null until setValue or a direct assignment.
     */
    constructor(kind: Int, ordinal: Boolean) {
        this.kind = kind
    }

    constructor(source: zzad) {
        kind = 1
        // The null check throws before a null source can be stored.
        Preconditions.checkNotNull(source)
        value = source
    }

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    constructor(source: ResourceCache, options: CacheOptions) {
        kind = 10
        // Kept for storeDataTag, which casts value back to ResourceCache.
        value = source
    }

    constructor(renderScript: RenderScript) {
        kind = 13
        // Kept for blurBitmap, which builds all of its allocations and scripts from this context.
        value = renderScript
    }

    constructor(source: StorageComponent) {
        kind = 29
        // putStoredValue casts value to LazyRef and calls getValue on it to get its
        // ValuesRepository.
        value = LazyFactory.create(ProviderFunction(source, 1))
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kinds 6, 8, 12, 14 and 19 get their own containers. Any other kind, for example 3, gets
        // SimplePool(5). Kind 12 makes the DivBackgroundHelper that createLoader's default branch
        // expects.
        value = when (kind) {
            6 -> SparseArray<Any>()
            8 -> HashMap<Any, Any>()
            12 -> DivBackgroundHelper(26)
            14 -> CapacityTable(26)
            19 -> DefaultSettings.DEFAULT
            else -> SimplePool(5)
        }
    }

    constructor(editText: EditText) {
        kind = 23
        Checks.checkNotNull(editText, "editText cannot be null")
        value = Dispatcher(editText)
    }

    constructor(context: Context, fontsUri: Uri) {
        kind = 22
        // acquireUnstableContentProviderClient returns null when no provider matches the URI.
        // close and queryFonts both allow for that.
        value = context.contentResolver.acquireUnstableContentProviderClient(fontsUri)
    }
    companion object {
        @JvmStatic
        fun flipHorizontal(src: Bitmap): Bitmap {
            val sx = -1.0f
            val sy = 1.0f
            val flippedHorizontallyBitmap: Bitmap
            val matrix = Matrix()
            // An x scale of -1 mirrors the image about its vertical axis, and y stays unchanged.
            matrix.preScale(sx, sy)
            flippedHorizontallyBitmap = Bitmap.createBitmap(
                src, 0, 0, src.width, src.height, matrix, false
            )
            // The new bitmap always gets the default 160 dpi, whatever the source density was.
            flippedHorizontallyBitmap.density = DisplayMetrics.DENSITY_DEFAULT
            return flippedHorizontallyBitmap
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseStoredValue(
            type: Int, fieldName: String, json: JSONObject
        ): DialogUtils {
            // Ordinals 0 to 5 select string, integer, boolean, number, color and url. Each reads
            // the "value" key, and JSONObject getters throw JSONException when it is missing or
            // has the wrong type. Any other ordinal throws NoWhenBranchMatchedException.
            return when (NowPlayingScreens.toOrdinal(type)) {
                0 -> StringValue(fieldName, json.getString("value"))
                1 -> IntegerValue(fieldName, json.getLong("value"))
                2 -> BooleanValue(fieldName, json.getBoolean("value"))
                3 -> NumberValue(fieldName, json.getDouble("value"))
                4 -> ColorValue(
                    fieldName, EventBus.parseColor(json.getString("value"))
                )
                5 -> {
                    val value = json.getString("value")
                    try {
                        // Building a URL only checks its form. A malformed one is rethrown as
                        // IllegalArgumentException carrying the raw text.
                        URL(value)
                    } catch (e: MalformedURLException) {
                        throw IllegalArgumentException("Invalid url $value")
                    }
                    UrlValue(fieldName, value)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
    fun getType(): Int {
        return 1
    }

    override fun createLoader(info: LoaderRegistry): Loader {
        // Kind 7 needs an AssetManager in value. Every other kind needs a DivBackgroundHelper,
        // such as the one the kind-12 constructor creates.
        return when (kind) {
            7 -> AssetLoader(
                0, value as AssetManager, this
            )
            else -> RemoteLoader(
                (value as DivBackgroundHelper?)!!
            )
        }
    }

    override fun queueSecureInputBuffer2(
        index: Int,
        info: BufferCryptoInfo,
        presentationTimeUs: Long,
        flags: Int
    ) {
        // The codec offset is always 0, and value must hold a MediaCodec.
        val cryptoInfo = info.cryptoInfo
        (value as MediaCodec?)!!.queueSecureInputBuffer(
            index, 0, cryptoInfo, presentationTimeUs, flags
        )
    }

    override fun setParameters2(params: Bundle) {
        (value as MediaCodec?)!!.setParameters(params)
    }

    /**
     * The argument named offset goes into MediaCodec's size position, and 0 is passed as the
     * offset.
     */
    override fun queueInputBuffer2(index: Int, offset: Int, presentationTimeUs: Long, flags: Int) {
        (value as MediaCodec?)!!.queueInputBuffer(index, 0, offset, presentationTimeUs, flags)
    }

    override fun close() {
        // A missing client, for example when no provider was found, makes close do nothing.
        val contentProviderClient = value as ContentProviderClient?
        contentProviderClient?.release()
    }

    @Throws(FileNotFoundException::class)
    override fun openChannel(): FileChannel {
        // value must be a File; a missing file throws FileNotFoundException. The caller owns the
        // returned channel and its stream.
        return FileInputStream((value as File?)!!).getChannel()
    }

    /**
     * Removes only the messages tagged with this menu token, which are the delayed tasks that m
     * posts.
     */
    override fun e(
        token: MenuModel,
        id: MenuEntry
    ) {
        ((value as CascadingPopup?)!!).handler.removeCallbacksAndMessages(token)
    }

    override fun onCleared() {
    }

    override fun flush() {

    }

    override fun start() {}
    override fun shutdown() {}

    override fun queryFonts(
        uri: Uri,
        projection: Array<String?>,
        selection: Array<String?>
    ): Cursor? {
        // Without a client the query returns null at once instead of failing.
        val contentProviderClient = value as ContentProviderClient? ?: return null
        return try {
            // The selection "query = ?" binds the first selection argument. A RemoteException is
            // logged as a warning and turned into a null cursor.
            contentProviderClient.query(uri, projection, "query = ?", selection, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    fun getBackingValue(): AdapterValue? {
        return value as AdapterValue?
    }

    fun storeDataTag(context: BindingContext, uuid: String) {
        // The view's data tag becomes the key stored against the given uuid in the cache.
        val dataTag = context.view.getDataTag()
        (value as ResourceCache?)!!.store(dataTag, uuid)
    }

    override fun getValue(thisRef: Any?, property: DelegatedProperty): Any? {
        // Pairs with setValue. The result is null when nothing was set or the referent has been
        // garbage-collected.
        val reference = value as WeakReference<*>?
        return reference?.get()
    }

    fun reportSignalError() {
        // Builds an SDK error with code 100, logs its message, then sends it to the
        // SignalCallbacks held in value.
        val error = AdColonyMediationAdapter.createSdkError(
            100,
            "Failed to get signals from AdColony."
        )
        Log.e(AdColonyMediationAdapter.TAG, error.message)
        (value as SignalCallbacks?)!!.onFailure(error)
    }

    override fun m(token: MenuModel, id: MenuEntry) {
        val popup = (value as CascadingPopup?)!!
        // Every pending popup message is cleared first, whatever its token.
        popup.handler.removeCallbacksAndMessages(null)
        val showingMenus = popup.showingMenus
        // Finds the showing menu whose menu is this exact token. If there is none, nothing is
        // posted.
        val index = showingMenus.indexOfFirst { (it as PopupInfo).menu === token }
        if (index == -1) {
            return
        }
        // With three showing menus and the token at index 1, nextItem is the entry at index 2. At
        // index 2 it is null because no entry follows.
        val nextItem = if (index + 1 < showingMenus.size) showingMenus[index + 1] as PopupInfo else null
        val task = b1_2(this, nextItem, id, token, 8)
        val uptimeMillis = SystemClock.uptimeMillis()
        val runAtMillis = uptimeMillis + 200L
        // Posted 200 ms ahead and tagged with the token, so e can cancel it before it runs.
        popup.handler.postAtTime(task, token, runAtMillis)
    }

    override fun createFontFetcher(
        assets: AssetManager, systemFontFamilyName: String
    ): Fetcher {
        return AssetFetcher(assets, systemFontFamilyName, 1)
    }

    fun onDataChanged(data: AdapterData?) {}

    fun onDataRemoved(data: AdapterData?) {}

    fun isEnabled(): Boolean {
        return false
    }

    fun getUuid(): UUID {
        return MediaConstants.DEFAULT_UUID
    }

    fun getEmptyResult(): CryptoConfig? {
        return null
    }

    fun isSupported(mimeType: String): Boolean {
        return false
    }

    override fun setValue(thisRef: Any?, property: DelegatedProperty, value: Any?) {
        // A weak reference does not keep the object alive. Passing null clears value, and either
        // way any earlier kind-specific object is replaced.
        this.value = if (value != null) WeakReference<Any>(value) else null
    }

    // Saves the value with its expiration time and type, then reports every storage error to the collector.
    fun putStoredValue(storedValue: DialogUtils, lifetimeSeconds: Long, errorCollector: ErrorCollector): Boolean {
        // For example, a value named theme is stored under "stored_value_theme".
        val id = "stored_value_" + storedValue.getName()
        val isString = storedValue is StringValue
        // String, integer, boolean and number values go into JSON as they are, while url and color
        // values are stored as their toString text.
        val jsonValue: Any? =
            if (isString || storedValue is IntegerValue || storedValue is BooleanValue || storedValue is NumberValue) {
                storedValue.getValue()
            } else {
                if (!(storedValue is UrlValue || storedValue is ColorValue)) {
                    throw NoWhenBranchMatchedException()
                }
                storedValue.getValue().toString()
            }
        val json = JSONObject()
        // Stored as an absolute epoch time in milliseconds: a 60-second lifetime at time T gives T
        // + 60000.
        json.put("expiration_time", lifetimeSeconds * 1000 + System.currentTimeMillis())
        val typeCode = when {
            isString -> 1
            storedValue is IntegerValue -> 2
            storedValue is BooleanValue -> 3
            storedValue is NumberValue -> 4
            storedValue is ColorValue -> 5
            storedValue is UrlValue -> 6
            else -> throw NoWhenBranchMatchedException()
        }
        // Type codes 1 to 6 become the type names written to JSON. The else branch cannot be
        // reached because the previous when has already thrown for any other type.
        val typeName = when (typeCode) {
            1 -> "string"
            2 -> "integer"
            3 -> "boolean"
            4 -> "number"
            5 -> "color"
            6 -> "url"
            else -> throw NullPointerException()
        }
        json.put("type", typeName)
        json.put("value", jsonValue)
        val entries = ListUtils.listOf(RawStoredValue(id, json))
        // A flag of 1 means this check never throws.
        AdHelpers.requireNotNull(1, "actionOnError")
        val repository = (value as LazyRef).getValue() as ValuesRepository
        // The cache is filled before the database write, so cached entries stay even when the
        // write reports errors.
        for (entry in entries as List<StoredEntry>) {
            repository.cache.put(entry.getId(), entry)
        }
        val database = repository.storage.database as DatabaseHelper
        val builder = StatementsBuilder(0, database, entries)
        val statements = ArrayList<Statement>()
        // The builder adds the SQL statements for the entries to the given list.
        builder.invoke(statements)
        val result = (database.executor as SqlExecutor).execute(1, *statements.toTypedArray())
        val errors = ArrayList<Any?>()
        // Every storage error from the execution result reaches the collector, and the method
        // returns true only when none occurred.
        errors.addAll(ValuesRepository.collectErrors(result.errors as ArrayList<*>))
        for (error in errors) {
            errorCollector.add(error as StorageException)
        }
        return errors.isEmpty()
    }

    fun getImageSupport(format: androidx.media3.common.b_2): Int {
        val sampleMimeType = format!!.o
        // A null MIME type and any non-image type give support code 0.
        return if (sampleMimeType == null) {
            StringResources.create(0, 0, 0, 0)
        } else if (MimeTypes.isImage(sampleMimeType)) {
            val androidSdkVersion = DeviceInfo.sdkInt
            when (sampleMimeType) {
                "image/avif" -> {
                    // AVIF needs SDK 34 and HEIC/HEIF need SDK 26. Below those levels they drop to
                    // code 1, so "image/heic" on SDK 25 gives 1.
                    if (androidSdkVersion >= 34) {
                        return StringResources.create(4, 0, 0, 0)
                    }
                }
                "image/heic", "image/heif" -> {
                    if (androidSdkVersion >= 26) {
                        return StringResources.create(4, 0, 0, 0)
                    }
                }
                "image/jpeg", "image/webp", "image/bmp", "image/png" -> {
                    // These four formats are supported on every SDK level.
                    return StringResources.create(4, 0, 0, 0)
                }
            }
            // Image types that are not listed, or that need a newer SDK, get the limited code 1.
            StringResources.create(1, 0, 0, 0)
        } else {
            StringResources.create(0, 0, 0, 0)
        }
    }

    override fun then(task: Task<Any?>): Any? {
        // On success the recaptcha action held in value is executed with the resolved client.
        return if (task.isSuccessful()) {
            val recaptchaTasksClient = task.getResult() as RecaptchaTasksClient
            recaptchaTasksClient.executeTask(value as RecaptchaAction)
        } else {
            val exception = Preconditions.checkNotNull(task.getException())
            // A config-fetch failure becomes a task resolved with an empty string, so the chain
            // continues. Any other exception is passed on as a failed task.
            if (exception is RecaptchaConfigException) {
                if (Log.isLoggable("RecaptchaHandler", Log.INFO)) {
                    Log.i(
                        "RecaptchaHandler",
                        "Ignoring error related to fetching recaptcha config - " + exception.message
                    )
                }
                Tasks.forResult("")
            } else {
                Tasks.forException(exception)
            }
        }
    }

    override fun onAdLoaded() {
        // Kind 9 stores a DisplayAd and every other kind stores a VideoAd. Both go into the
        // cache's ads map under the request key, and a later load with the same key overwrites the
        // earlier ad.
        when (kind) {
            9 -> {
                val task = value as AdLoadTask?
                val map = (task!!.cache as AdCache).ads
                map[(task.request as AdRequest).key] = task.ad as DisplayAd
            }
            else -> {
                val task = value as AdLoadTask?
                val map = (task!!.cache as AdCache).ads
                map[(task.request as AdRequest).key] = task.ad as VideoAd
            }
        }
    }

    override fun onFailure(e: Exception) {
        // Only refresh exceptions lead to a rescheduled refresh; other failures are ignored.
        if (e !is RefreshException) {
            return
        }

        val logger = TokenRefresher.logger
        logger.v("Failure to refresh token; scheduling refresh after failure")

        val refresher = (value as TokenRefreshTask?)!!.refresher as TokenRefresher
        // Doubles the delay along the backoff steps, keeps 960 and falls back to 30 otherwise.
        when (refresher.delaySeconds.toInt()) {
            // For example, 480 becomes 960 and then stays at 960 on later failures. An off-step
            // value such as 45 resets to 30.
            30, 60, 120, 240, 480 -> {
                refresher.delaySeconds *= 2
            }
            960 -> {}
            else -> refresher.delaySeconds = 30
        }
        val currentTimeMillis = DefaultClock.getInstance().currentTimeMillis()
        // With a 60-second delay at time T, the next refresh is at T + 60000 ms, which matches the
        // delay handed to postDelayed.
        refresher.nextRefreshMillis = currentTimeMillis + refresher.delaySeconds * 1000L

        logger.v(
            "Scheduling refresh for " + refresher.nextRefreshMillis
        )
        refresher.handler.postDelayed(refresher.refreshRunnable, refresher.delaySeconds * 1000L)
    }


    fun blurBitmap(bitmap: Bitmap, radius: Int): Bitmap {
        // A radius of 0 returns the same bitmap object with no copy.
        if (radius == 0) {
            return bitmap
        }
        val blurRadius: Int
        val scaleRatio: Float
        // The intrinsic blur radius is capped at 25, so larger radii are approximated by shrinking
        // first. Radius 50 gives scaleRatio 2, and a 1000x800 bitmap is blurred at 500x400 with
        // radius 25, so the result is smaller.
        if (radius > 25) {
            scaleRatio = radius * 1.0f / 25
            blurRadius = 25
        } else {
            scaleRatio = 1.0f
            blurRadius = radius
        }
        var blurredBitmap: Bitmap
        if (scaleRatio == 1.0f) {
            // Copying means the blur output does not overwrite the caller's bitmap.
            blurredBitmap = bitmap.copy(bitmap.config, false)
        } else {
            val scaledWidth: Int = (bitmap.width / scaleRatio).toInt()
            val scaledHeight: Int = (bitmap.height / scaleRatio).toInt()
            val scaledBitmap =
                Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false)
            blurredBitmap = scaledBitmap
        }
        val renderScript = value as RenderScript
        val blurInput = Allocation.createFromBitmap(renderScript, blurredBitmap)
        val blurOutput = Allocation.createTyped(renderScript, blurInput.getType())
        val intrinsicBlur: ScriptIntrinsicBlur =
            ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        intrinsicBlur.setRadius(blurRadius.toFloat())
        intrinsicBlur.setInput(blurInput)
        intrinsicBlur.forEach(blurOutput)
        // The blurred pixels are copied back into blurredBitmap before the allocations and script
        // are destroyed to free their RenderScript resources.
        blurOutput.copyTo(blurredBitmap)
        blurInput.destroy()
        blurOutput.destroy()
        intrinsicBlur.destroy()
        return blurredBitmap
    }


}
