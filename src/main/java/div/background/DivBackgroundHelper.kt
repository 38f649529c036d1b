/*
 * Turns lists of background specs into layered drawables and installs them on views, and also lets
 * one class act as many small callbacks. The static helpers evaluate each spec against an
 * expression resolver into a state object. The instance methods then build drawables from those
 * states, using payload as the image loader. View tags remember the last applied state lists, so
 * an unchanged background is not rebuilt. Every other callback casts payload to the type its role
 * needs, so the constructor must match the role the instance will serve.
 */
package div.background

import adcache.AdCache
import adload.PendingAd
import ads.AdLoadListener
import ads.AdRequest
import analytics.AnalyticsSubscription
import android.content.ContentResolver
import android.content.res.AssetManager
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.util.DisplayMetrics
import android.util.Log
import android.util.StateSet
import android.view.View
import androidx.core.content.ContextCompat
import app.online.malawi.radio1.R
import binding.BindingContext
import caching.CacheBuilder
import caching.CacheConfig
import callbacks.ChangeCallback
import com.android.billingclient.api.s_2
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import consent.BitReader
import consent.LengthFunction
import consent.TcfField
import descriptors.PackageFragmentSource
import deserialization.DeserializedFragment
import drawables.FixedGradientRadius
import drawables.LinearGradientDrawable
import drawables.NinePatchImageDrawable
import drawables.RadialGradientDrawable
import drawables.RelativeGradientRadius
import drawables.ScalingImageDrawable
import encoding.DataEncoder
import encoding.EncodeOptions
import expressions.ExpressionResolver
import fetching.AssetPathFetcher
import fetching.ContentUriFetcher
import fetching.Fetcher
import geometry.GradientCenter
import images.BackgroundImageLoader
import interstitial.LoadedInterstitial
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.WeakHashMap
import lazyvalue.ValueSource
import loading.LoadingCallback
import loading.LoadingSource
import loading.TrackGroupList
import logging.ErrorLogger
import metadata.ClassDataEntry
import metadata.ClassDataLookup
import model.BackgroundSpec
import model.BlurFilterSpec
import model.CenterSpec
import model.DividerOrientation
import model.DividerStyle
import model.FixedCenterSpec
import model.FixedRadiusSpec
import model.ImageBackgroundSpec
import model.LinearGradientSpec
import model.MirrorFilterSpec
import model.NinePatchSpec
import model.RadialGradientSpec
import model.RelativeCenterSpec
import model.RelativeRadiusSpec
import model.SolidBackgroundSpec
import modelloading.AssetFetcherSource
import modelloading.AssetLoader
import modelloading.CachedLoader
import modelloading.LoaderCache
import modelloading.LoaderFactory
import modelloading.ModelCache
import modelloading.ModelLoaderHandle
import modelloading.MultiLoaderFactory
import modelloading.UriFetcherSource
import modelloading.UriLoader
import names.QualifiedClassId
import pooling.ByteArrayPool
import ranges.RangeEntries
import reporting.ErrorReporter
import resolution.PackageFragments
import rewarded.LoadedRewarded
import rxchecks.NullChecks
import rxcore.CompletionObserver
import rxcore.EmitterSource
import rxdisposables.SerialDisposer
import rxdisposing.Disposer
import rxemitters.EventEmitter
import rxfunctions.Mapper
import rxoperators.ZipCoordinator
import setup.SetupParams
import state.BackgroundState
import state.BlurFilterState
import state.FixedCenterState
import state.FixedRadiusState
import state.ImageBackgroundCallback
import state.ImageState
import state.LinearGradientState
import state.MirrorFilterState
import state.NinePatchCallback
import state.NinePatchState
import state.RadialGradientState
import state.RelativeCenterState
import state.RelativeRadiusState
import state.SolidState
import streaming.StreamMediaPeriod
import subscriptions.SubscriptionCollector
import tracks.TrackGroupEntry
import util.Holder
import widgets.DividerView

/**
 * Each instance serves one role, picked by kind, and holds that role's target in payload. Every
 * override casts payload or its parts to its own expected type. Calling a method outside the
 * instance's role ends in a cast failure, not a quiet no-op.
 */
class DivBackgroundHelper : LengthFunction, ValueTypeCheck, CompletionObserver, EmitterSource, ValueSource,
    Mapper, AdLoadListener, ErrorLogger, ErrorReporter, Continuation<Any, Any>, ClassDataLookup,
    LoadingCallback, LoaderFactory, AssetFetcherSource, DataEncoder, UriFetcherSource {

    // Selects which of the implemented callbacks this instance serves.
    @JvmField
    val kind: Int

    /**
     * Role target set by the constructors. It stays null after the (kind, flag) constructor. It is
     * read by every interface override and by createLayerDrawable, which expects a
     * BackgroundImageLoader here.
     */
    @JvmField
    var payload: Any? = null

    /**
     * Stores only the role. The flag argument is not kept anywhere, and payload stays null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Pairs a role with a target that the caller has already built.
     */
    constructor(payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * Fixes the role at 13 and stores logger as payload. logError then goes through reportError to
     * logger.logError. templateId is not kept.
     */
    constructor(logger: ErrorLogger, templateId: String) {
        kind = 13
        payload = logger
    }

    /**
     * Builds the payload from kind. Kind 7 gets an empty WeakHashMap. Kind 14 gets Uri.EMPTY,
     * which getDefaultValue returns. Kind 25 gets LoaderCache(7), which build wraps in a
     * CachedLoader. Kind 26 gets ModelCache(500L). Every other kind gets a new empty Rect.
     */
    constructor(kind: Int) {
        this.kind = kind
        payload = when (kind) {
            7 -> WeakHashMap<Any, Any>()
            14 -> Uri.EMPTY
            25 -> LoaderCache(7)
            26 -> ModelCache(500L)
            else -> Rect()
        }
    }

    /**
     * Role 0, with payload set to whatever x_2 returns for params and holder.
     */
    constructor(params: SetupParams, holder: Holder) {
        kind = 0
        payload = com.google.android.material.internal.x_2(params, holder)
    }

    companion object {

        /**
         * Observes every expression that resolveBackgroundItem evaluates, with errorCollector as
         * the change callback, and adds each returned subscription to references. The caller can
         * then react to any change in a value the background depends on. A null list registers
         * nothing. A null item matches no branch and is skipped.
         */
        @JvmStatic
        fun collectReferences(
            background: List<BackgroundSpec?>?,
            resolver: ExpressionResolver,
            references: SubscriptionCollector,
            errorCollector: ChangeCallback
        ) {
            background?.forEach {
                when (it) {
                    is SolidBackgroundSpec -> references.addSubscription(it.value.color.observe(resolver, errorCollector))
                    is ImageBackgroundSpec -> {
                        with(it.value) {
                            references.addSubscription(alpha.observe(resolver, errorCollector))
                            references.addSubscription(imageUrl.observe(resolver, errorCollector))
                            references.addSubscription(contentAlignmentHorizontal.observe(resolver, errorCollector))
                            references.addSubscription(contentAlignmentVertical.observe(resolver, errorCollector))
                            references.addSubscription(preloadRequired.observe(resolver, errorCollector))
                            references.addSubscription(scale.observe(resolver, errorCollector))
                            // Only blur filters carry an expression (their radius). Mirror filters
                            // add no subscription.
                            filters?.forEach { filter ->
                                if (filter is BlurFilterSpec) {
                                    references.addSubscription(filter.value.radius.observe(resolver, errorCollector))
                                }
                            }
                        }
                    }
                    is LinearGradientSpec -> {
                        with(it.value) {
                            references.addSubscription(angle.observe(resolver, errorCollector))
                            references.addSubscription(colors.observe(resolver, errorCollector))
                        }
                    }
                    is RadialGradientSpec -> {
                        with(it.value) {
                            references.addSubscription(colors.observe(resolver, errorCollector))
                            // Each center goes through a_2.J with the same references, resolver
                            // and callback.
                            androidx.appcompat.app.a_2.J(references, centerX, resolver, errorCollector)
                            androidx.appcompat.app.a_2.J(references, centerY, resolver, errorCollector)
                            // A fixed radius depends on both its unit and its value. A relative
                            // radius depends only on its value expression.
                            when (val radiusSpec = radius) {
                                is FixedRadiusSpec -> {
                                    with(radiusSpec.value) {
                                        references.addSubscription(unit.observe(resolver, errorCollector))
                                        references.addSubscription(value.observe(resolver, errorCollector))
                                    }
                                }
                                is RelativeRadiusSpec -> references.addSubscription(
                                    radiusSpec.value.value.observe(resolver, errorCollector)
                                )
                            }
                        }
                    }
                    is NinePatchSpec -> {
                        with(it.value) {
                            references.addSubscription(imageUrl.observe(resolver, errorCollector))
                            // When insets is null, only the image URL is observed.
                            insets?.let { insets ->
                                references.addSubscription(insets.left.observe(resolver, errorCollector))
                                references.addSubscription(insets.top.observe(resolver, errorCollector))
                                references.addSubscription(insets.right.observe(resolver, errorCollector))
                                references.addSubscription(insets.bottom.observe(resolver, errorCollector))
                            }
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun applyDividerStyle(
            dividerView: DividerView,
            dividerStyle: DividerStyle?,
            resolver: ExpressionResolver
        ) {
            // With no style, the divider gets a fixed built-in color and horizontal orientation.
            if (dividerStyle == null) {
                dividerView.setDividerColor(335544320)
                dividerView.setHorizontal(true)
            } else {
                dividerView.setDividerColor(dividerStyle.color.evaluate(resolver))
                // Any orientation other than HORIZONTAL makes the divider vertical.
                dividerView.setHorizontal(dividerStyle.orientation.evaluate(resolver) == DividerOrientation.HORIZONTAL)
            }
        }

        /**
         * Returns the extra layer stored by applyBackground or setBackgroundAdapter. Returns null
         * when the tag is unset or holds something other than a Drawable.
         */
        @JvmStatic
        fun getAdditionalBackgroundLayer(view: View): Drawable? =
            view.getTag(R.id.div_additional_background_layer_tag) as? Drawable

        /**
         * Evaluates all expressions of one spec now and freezes the results into a state object;
         * applyBackground later compares lists of these with ==. Long values are clamped into Int
         * range before narrowing, so an angle of 5000000000 becomes 2147483647 rather than
         * wrapping. A null filter list stays null. The final ImageState argument is true only when
         * alpha is exactly 1.0 and filters are null or empty. A spec subtype not listed here
         * throws NoWhenBranchMatchedException.
         */
        @JvmStatic
        fun resolveBackgroundItem(
            background: BackgroundSpec,
            metrics: DisplayMetrics,
            resolver: ExpressionResolver
        ): BackgroundState = when (background) {
            is LinearGradientSpec -> LinearGradientState(
                background.value.angle.evaluate(resolver)
                    .coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt(),
                background.value.colors.evaluate(resolver)
            )

            is RadialGradientSpec -> RadialGradientState(
                resolveDimension(background.value.centerX, metrics, resolver),
                resolveDimension(background.value.centerY, metrics, resolver),
                background.value.colors.evaluate(resolver),
                when (val radius = background.value.radius) {
                    is FixedRadiusSpec -> FixedRadiusState(
                        s_2.b1(radius.value, metrics, resolver)
                    )
                    is RelativeRadiusSpec -> RelativeRadiusState(
                        radius.value.value.evaluate(resolver)
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
            )

            is ImageBackgroundSpec -> ImageState(
                background.value.alpha.evaluate(resolver),
                background.value.contentAlignmentHorizontal.evaluate(resolver),
                background.value.contentAlignmentVertical.evaluate(resolver),
                background.value.imageUrl.evaluate(resolver),
                background.value.preloadRequired.evaluate(resolver),
                background.value.scale.evaluate(resolver),
                background.value.filters?.map { value ->
                    when (value) {
                        is BlurFilterSpec ->
                            BlurFilterState(
                                value.value.radius.evaluate(resolver)
                                    .coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt(),
                                value
                            )

                        is MirrorFilterSpec ->
                            MirrorFilterState(value)

                        else -> throw NoWhenBranchMatchedException()
                    }
                },
                background.value.alpha.evaluate(resolver) == 1.0 && background.value.filters.isNullOrEmpty()
            )

            is SolidBackgroundSpec -> SolidState(
                background.value.color.evaluate(resolver)
            )

            is NinePatchSpec -> NinePatchState(
                background.value.imageUrl.evaluate(resolver),
                background.value.insets.let { insets ->
                    Rect(
                        insets.left.evaluate(resolver)
                            .coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt(),
                        insets.top.evaluate(resolver)
                            .coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt(),
                        insets.right.evaluate(resolver)
                            .coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt(),
                        insets.bottom.evaluate(resolver)
                            .coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt(),
                    )
                }
            )

            else -> throw NoWhenBranchMatchedException()
        }

        /**
         * A fixed center converts value and unit with the display metrics through s_2.O. A
         * relative center keeps its value, narrowed to Float. Any other subtype throws
         * NoWhenBranchMatchedException.
         */
        @JvmStatic
        fun resolveDimension(
            dimension: CenterSpec,
            metrics: DisplayMetrics,
            resolver: ExpressionResolver
        ): GradientCenter = when (dimension) {
            is FixedCenterSpec -> FixedCenterState(
                s_2.O(
                    dimension.value.value.evaluate(resolver),
                    dimension.value.unit.evaluate(resolver),
                    metrics
                )
            )

            is RelativeCenterSpec -> RelativeCenterState(
                dimension.value.value.evaluate(resolver).toFloat()
            )

            else -> throw NoWhenBranchMatchedException()
        }

        /**
         * Replaces the view background with a LayerDrawable whose bottom layer is drawable. It
         * keeps the animation layer on top when the old background already had one. A null
         * drawable and no animation still install a LayerDrawable with zero layers, not a null
         * background.
         */
        @JvmStatic
        fun setLayeredBackground(
            view: View,
            drawable: Drawable?,
        ) {
            val layers = mutableListOf<Drawable>()
            if (drawable != null) {
                layers.add(drawable)
            }
            // Must be read before view.background is replaced, because it inspects the old
            // background.
            val hasAnimation = (view.background as? LayerDrawable)?.findDrawableByLayerId(
                R.drawable.native_animation_background
            ) != null
            if (hasAnimation) {
                // A fresh drawable is loaded from resources; the layer from the old background is
                // not reused.
                ContextCompat.getDrawable(view.context, R.drawable.native_animation_background)
                    ?.let { animationDrawable ->
                    layers.add(animationDrawable)
                }
            }

            view.background = LayerDrawable(layers.toTypedArray())

            // The animation layer was appended last, so it sits at index numberOfLayers - 1.
            // Re-tagging it with the id lets the next call find it again; without this the
            // animation would be dropped on the following background change.
            if (hasAnimation) {
                (view.background as LayerDrawable).setId(
                    (view.background as LayerDrawable).numberOfLayers - 1,
                    R.drawable.native_animation_background
                )
            }
        }
    }

    /**
     * Kind 24 builds an asset loader over the AssetManager payload, with this as its fetcher
     * source. Kind 25 wraps the LoaderCache made by the kind-25 constructor. Every other kind
     * builds a UriLoader with this as source.
     */
    override fun build(factory: MultiLoaderFactory): ModelLoaderHandle = when (kind) {
        24 -> AssetLoader(0, payload as AssetManager, this)
        25 -> CachedLoader(payload as LoaderCache, 1)
        else -> UriLoader(this)
    }

    /**
     * Scans the fragments of the class's package from the payload source. The first
     * DeserializedFragment whose own lookup knows the class wins. Other fragment types are
     * skipped. Returns null when no fragment has the class.
     */
    override fun findClassData(classId: QualifiedClassId): ClassDataEntry? {
        val packageFqName = classId.packageFqName
        for (fragment in PackageFragments.collect(payload as PackageFragmentSource, packageFqName)) {
            if (fragment is DeserializedFragment) {
                val classData = fragment.classDataLookup.findClassData(classId)
                if (classData != null) {
                    return classData
                }
            }
        }
        return null
    }

    /**
     * payload must be a Holder. Its second item receives disposables here, and its first item
     * receives onComplete and onError.
     */
    override fun onSubscribe(disposable: Disposer) {
        ((payload as Holder).second as SerialDisposer).replace(disposable)
    }

    /**
     * Kind 1 measures the length of a publisher-restrictions section for the reader. Every other
     * kind runs the zipper of a ZipCoordinator payload.
     */
    override fun apply(value: Any?): Any? {
        var index = 0
        when (kind) {
            1 -> {
                val reader = value as BitReader
                // Start of the section. The result is measured from here.
                val offset = (payload as TcfField).getOffset(reader)
                // Number of restriction records stored at the start of the section.
                val count = reader.readInt(offset)
                // Skips the count field itself before walking the records.
                var position = TcfField.CORE_NUM_PUB_RESTRICTION.getLength(reader) + offset
                while (index < count) {
                    // Each record is a purpose id and a restriction type, followed by a
                    // variable-length run of range entries. The run's length comes from
                    // RangeEntries.length at the entries' start.
                    val purposeLength = TcfField.PURPOSE_ID.getLength(reader)
                    val entriesOffset = TcfField.RESTRICTION_TYPE.getLength(reader) + purposeLength + position
                    position = RangeEntries.length(reader, entriesOffset) + entriesOffset
                    index++
                }
                // With count 0 the result is just the count field's length. With count 2 it is the
                // count length + 2 × (purpose + type lengths) + both entry-run lengths.
                return position - offset
            }
            else -> {
                // Wraps the single value in a one-element array for the zipper. A null result
                // throws with the given message instead of being passed on.
                val result = ((payload as ZipCoordinator).zipper as Mapper).apply(arrayOf(value))
                NullChecks.requireNonNull(result, "The zipper returned a null value")
                return result
            }
        }
    }

    override fun isAvailable(): Boolean = true

    /**
     * Builds a new CacheBuilder from the source's d and f fields on each call.
     */
    override fun get(): Any {
        val source = payload as com.android.billingclient.api.NotificationRemoveHandler
        return CacheBuilder(source.d as CacheConfig, source.f as Holder)
    }

    /**
     * Goes through reportError, so both error entry points end at the payload logger.
     */
    override fun logError(e: Exception) {
        reportError(e)
    }

    /**
     * Content URIs are opened through the ContentResolver payload.
     */
    override fun buildFetcher(uri: Uri): Fetcher = ContentUriFetcher(payload as ContentResolver, uri, 1)

    /**
     * Copies the whole input stream into file using a pooled 65536-byte buffer. Returns true on
     * success. Returns false on any IOException, which is logged only when debug logging is
     * enabled for the StreamEncoder tag. The input stream is left open for the caller.
     */
    override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
        val stream = data as InputStream
        val arrayPool = payload as ByteArrayPool
        val buffer = arrayPool.get(ByteArray::class.java, 65536) as ByteArray
        var output: OutputStream? = null
        try {
            output = FileOutputStream(file)
            // read returns -1 only at end of stream. A zero-length read writes nothing and loops
            // again.
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) {
                    break
                }
                output.write(buffer, 0, read)
            }
            // Closing inside try means a failing close also returns false rather than reporting
            // success.
            output.close()
            return true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
            return false
        } finally {
            // Covers the paths where an exception skipped the first close. Errors here are
            // swallowed so the result already chosen stands.
            if (output != null) {
                try {
                    output.close()
                } catch (ignored: IOException) {
                }
            }
            // The buffer goes back to the pool on every path, including failure.
            arrayPool.put(buffer)
        }
    }

    /**
     * Wraps the emitter in a listener from e_2(15) and registers it with the subscription's
     * connector. The returned handle is stored on subscription.handle.
     */
    override fun subscribe(emitter: EventEmitter) {
        androidx.media3.session.legacy.b_2.u("Subscribing to analytics events.")
        val subscription = payload as AnalyticsSubscription
        val connector = subscription.connector
        val listener = com.google.android.material.navigation.e_2(15)
        listener.target = emitter
        subscription.handle = connector.register(listener)
    }

    /**
     * Assumes an ErrorLogger payload, as set by the (logger, templateId) constructor.
     */
    override fun reportError(e: Exception) {
        (payload as ErrorLogger).logError(e)
    }

    /**
     * Forwards to the period's callback, passing the period rather than the source that asked.
     */
    override fun onContinueLoadingRequested(source: LoadingSource) {
        val period = payload as StreamMediaPeriod
        period.callback.onContinueLoadingRequested(period)
    }

    /**
     * Uri.EMPTY when built with the kind-14 constructor. isTypeValid accepts only Uri values,
     * matching this default.
     */
    override fun getDefaultValue(): Any = payload as Uri

    /**
     * Asset paths get an AssetPathFetcher; the trailing 0 is passed through unchanged.
     */
    override fun buildFetcher(assets: AssetManager, path: String): Fetcher = AssetPathFetcher(assets, path, 0)

    /**
     * Resolves the specs, and only rebuilds the background when the resolved list or the extra
     * layer differs from what the view's tags record.
     */
    fun applyBackground(
        additionalLayer: Drawable?,
        view: View,
        context: BindingContext,
        background: List<BackgroundSpec>?
    ) {
        val displayMetrics = view.resources.displayMetrics
        val resolver = context.expressionResolver
        // A null list becomes empty, so null and an empty list count as the same background.
        val backgroundItems = background
            ?.map { resolveBackgroundItem(it, displayMetrics, resolver) }.orEmpty()
        val currentItems = view.getTag(R.id.div_default_background_list_tag) as? List<*>

        // Both must match. A changed extra layer alone forces a rebuild even when the states are
        // equal.
        if (currentItems == backgroundItems && getAdditionalBackgroundLayer(view) == additionalLayer) {
            return
        }
        // createLayerDrawable returns null when there are no layers. setLayeredBackground then
        // installs an empty layer drawable, or just the animation layer.
        setLayeredBackground(view, createLayerDrawable(additionalLayer, view, context, backgroundItems))
        view.setTag(R.id.div_default_background_list_tag, backgroundItems)
        // Clearing the focused list makes a later setBackgroundAdapter call see a mismatch and
        // rebuild its focused state.
        view.setTag(R.id.div_focused_background_list_tag, null)
        view.setTag(R.id.div_additional_background_layer_tag, additionalLayer)
    }

    /**
     * Kind 10 stores the loaded ad as an interstitial. Every other kind stores it as rewarded.
     * Both use the request's key in the pending ad's cache.
     */
    override fun onAdLoaded() {
        when (kind) {
            10 -> {
                val pending = payload as PendingAd
                (pending.cache as AdCache).ads.put((pending.request as AdRequest).key, pending.ad as LoadedInterstitial)
            }
            else -> {
                val pending = payload as PendingAd
                (pending.cache as AdCache).ads.put((pending.request as AdRequest).key, pending.ad as LoadedRewarded)
            }
        }
    }

    override fun onComplete() {
        ((payload as Holder).first as CompletionObserver).onComplete()
    }

    override fun onError(e: Throwable) {
        ((payload as Holder).first as CompletionObserver).onError(e)
    }

    /**
     * Only Uri values pass, matching getDefaultValue.
     */
    override fun isTypeValid(value: Any): Boolean = value is Uri

    /**
     * Like applyBackground, but installs a StateListDrawable that switches to focusedBackground
     * while the view is focused. It rebuilds only when the default list, the focused list or the
     * extra layer changed.
     */
    fun setBackgroundAdapter(
        view: View,
        context: BindingContext,
        additionalLayer: Drawable?,
        background: List<BackgroundSpec>?,
        focusedBackground: List<BackgroundSpec>
    ) {
        val displayMetrics = view.resources.displayMetrics
        val resolver = context.expressionResolver
        val backgroundItems = background
            ?.map { resolveBackgroundItem(it, displayMetrics, resolver) }.orEmpty()
        // The focused list is non-null, so it is always resolved and always stored.
        val focusedBackgroundItems = focusedBackground
            .map { resolveBackgroundItem(it, displayMetrics, resolver) }
        val currentItems = view.getTag(R.id.div_default_background_list_tag) as? List<*>
        val currentFocusedItems = view.getTag(R.id.div_focused_background_list_tag) as? List<*>

        if (
            currentItems == backgroundItems &&
            currentFocusedItems == focusedBackgroundItems &&
            getAdditionalBackgroundLayer(view) == additionalLayer
        ) {
            return
        }
        setLayeredBackground(
            view,
            StateListDrawable().apply {
                // A StateListDrawable uses the first state that matches. The focused entry must
                // come before the wildcard, or the wildcard would match every state and hide it.
                addState(
                    intArrayOf(android.R.attr.state_focused),
                    createLayerDrawable(additionalLayer, view, context, focusedBackgroundItems)
                )
                // With no background and no extra layer, no wildcard state is added. The unfocused
                // view then matches no state and shows nothing from this drawable.
                if (background != null || additionalLayer != null) {
                    addState(StateSet.WILD_CARD, createLayerDrawable(additionalLayer, view, context, backgroundItems))
                }
            }
        )
        view.setTag(R.id.div_default_background_list_tag, backgroundItems)
        view.setTag(R.id.div_focused_background_list_tag, focusedBackgroundItems)
        view.setTag(R.id.div_additional_background_layer_tag, additionalLayer)
    }

    /**
     * Each prepared wrapper calls this. Only the call that brings pendingPrepareCount to zero
     * gathers the track groups. For example, a count of 3 returns early on the first two calls and
     * proceeds on the third.
     */
    fun onWrapperPrepared() {
        val period = payload as StreamMediaPeriod
        if (--period.pendingPrepareCount > 0) {
            return
        }
        // The first pass sizes the array. The second copies the groups in wrapper order: groups of
        // sizes 2 and 3 fill indices 0–1 and then 2–4.
        var totalTrackGroupCount = 0
        for (wrapper in period.sampleStreamWrappers) {
            wrapper.assertIsPrepared()
            totalTrackGroupCount += wrapper.trackGroups.length
        }
        val trackGroups = arrayOfNulls<TrackGroupEntry>(totalTrackGroupCount)
        var trackGroupIndex = 0
        for (wrapper in period.sampleStreamWrappers) {
            wrapper.assertIsPrepared()
            val wrapperTrackGroupCount = wrapper.trackGroups.length
            var i = 0
            while (i < wrapperTrackGroupCount) {
                wrapper.assertIsPrepared()
                trackGroups[trackGroupIndex] = wrapper.trackGroups.get(i)
                i++
                trackGroupIndex++
            }
        }
        period.trackGroups = TrackGroupList(trackGroups)
        // The callback runs only after period.trackGroups holds the combined list.
        period.callback.onPrepared(period)
    }

    /**
     * A failed task is logged and answered with H("NO_RECAPTCHA") instead of an exception. A
     * successful task's result must be a String, which is passed to H.
     */
    override fun then(task: Task<Any>): Any {
        val successful = task.isSuccessful
        val wrapper = payload as androidx.media3.session.legacy.b_2
        if (!successful) {
            Log.e(
                "RecaptchaCallWrapper",
                "Failed to get Recaptcha token, error - "
                    + Preconditions.checkNotNull(task.exception).message
                    + "\n\n Failing open with a fake token."
            )
            return wrapper.H("NO_RECAPTCHA")
        }
        return wrapper.H(task.result as String)
    }

    /**
     * Builds one drawable per state, in list order from bottom to top, and puts the extra layer on
     * top. Returns null when there are neither states nor an extra layer. Image and nine-patch
     * drawables are returned empty and get their bitmap later from the loader callback.
     */
    fun createLayerDrawable(
        additionalLayer: Drawable?,
        view: View,
        context: BindingContext,
        background: List<BackgroundState>
    ): LayerDrawable? {
        // mutate gives the extra layer its own drawable state, so changes made through this
        // background do not reach other users of the same drawable.
        additionalLayer?.mutate()
        val layers = mutableListOf<Drawable>()
        for (item in background) {
            val imageLoader = payload as BackgroundImageLoader
            val divView = context.divView
            val drawable: Drawable = when (item) {
                is ImageState -> {
                    val scalingDrawable = ScalingImageDrawable()
                    // Alpha 0..1 becomes 0..255 with truncation: 0.5 gives 127.
                    scalingDrawable.setAlpha((item.alpha * 255).toInt())
                    // Mapped by enum ordinal, so reordering the enum changes the result. Ordinal 0
                    // gives 3, 2 gives 2, 3 gives 4, and 1 or any other gives 1.
                    scalingDrawable.scaleType = when (item.scale.ordinal) {
                        0 -> 3
                        2 -> 2
                        3 -> 4
                        else -> 1
                    }
                    // Ordinal 1 gives 2, 2 gives 3, and 0 or anything else gives 1. The vertical
                    // mapping below follows the same rule.
                    scalingDrawable.alignmentHorizontal = when (item.alignmentHorizontal.ordinal) {
                        1 -> 2
                        2 -> 3
                        else -> 1
                    }
                    scalingDrawable.alignmentVertical = when (item.alignmentVertical.ordinal) {
                        1 -> 2
                        2 -> 3
                        else -> 1
                    }

                    // The load runs asynchronously. ImageBackgroundCallback receives the image for
                    // scalingDrawable, which is returned at once without it.
                    val request = imageLoader.loadImage(
                        item.imageUrl.toString(),
                        ImageBackgroundCallback(
                            view,
                            context,
                            item,
                            scalingDrawable,
                            context.divView
                        )
                    )
                    // Ties the pending load to the view through divView.
                    divView.addLoadReference(request, view)
                    scalingDrawable
                }

                is NinePatchState -> {
                    val ninePatchDrawable = NinePatchImageDrawable()
                    val request = imageLoader.loadImage(
                        item.imageUrl.toString(),
                        NinePatchCallback(divView, ninePatchDrawable, item, 0)
                    )
                    divView.addLoadReference(request, view)
                    ninePatchDrawable
                }

                is SolidState -> ColorDrawable(item.color)

                is LinearGradientState -> LinearGradientDrawable(
                    item.angle.toFloat(), item.colors.toIntArray()
                )

                is RadialGradientState -> RadialGradientDrawable(
                    when (val radius = item.radius) {
                        is FixedRadiusState -> FixedGradientRadius(radius.value)
                        is RelativeRadiusState -> RelativeGradientRadius(
                            when (radius.kind.ordinal) {
                                // Maps ordinals 0–3 to 1–4. Any other ordinal throws, so a new
                                // radius kind needs a branch here.
                                0 -> 1
                                1 -> 2
                                2 -> 3
                                3 -> 4
                                else -> throw NoWhenBranchMatchedException()
                            }
                        )
                        else -> throw NoWhenBranchMatchedException()
                    },
                    item.centerX.toDrawableCenter(),
                    item.centerY.toDrawableCenter(),
                    item.colors.toIntArray()
                )

                else -> throw NoWhenBranchMatchedException()
            }
            // Each layer gets its own mutable state, so changing it does not affect other
            // drawables loaded from the same source.
            val mutated = drawable.mutate()
            if (mutated != null) {
                layers.add(mutated)
            }
        }
        val allLayers = layers.toMutableList()
        if (additionalLayer != null) {
            allLayers.add(additionalLayer)
        }
        // An empty list yields null, not a zero-layer LayerDrawable.
        return if (allLayers.isNotEmpty()) LayerDrawable(allLayers.toTypedArray()) else null
    }
}
