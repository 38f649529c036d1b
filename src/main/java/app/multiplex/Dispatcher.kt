/*
 * Packs many unrelated roles into one class: a type code plus two untyped slots, primary and
 * secondary, filled by whichever constructor is used, with each method casting the slots back to
 * what its role needs. The roles are Room dependency queries, reading a transport stream table,
 * loading annotations from Kotlin metadata protos, wrapping HLS parsers with a key list, bitmap
 * encoding, HTTP/2 frame logging, building view transitions, a blocking node queue, a hashed key
 * cache and billing event logging. Nothing checks the code before casting, so a method generally
 * works only on an instance built by the constructor for its role and otherwise fails at a cast.
 * The type field is read only by onSuccess, onError, onSubscribe and toString.
 */
package app.multiplex

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.media.MediaCodec
import android.net.Uri
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.EditText
import anim.Interpolators
import bitmappool.BitmapPool
import bitmapres.BitmapResource
import builtins.BuiltInsLoader
import bytes.Bytes
import bytes.DataBuffer
import cachekeys.DigestHolder
import checks.CommonChecks
import classids.ClassId
import collect.ElementSource
import collect.ImmutableLists
import collections.CollectionSizes
import collections.EmptyList
import collections.EmptyValues
import com.android.billingclient.api.h0_2
import com.android.billingclient.api.j0_2
import com.android.billingclient.api.s_2
import com.google.android.gms.internal.firebase_auth_api.zzadk
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.internal.play_billing.zzjz
import com.google.android.gms.internal.play_billing.zzkd
import com.google.android.gms.internal.play_billing.zzku
import com.google.android.gms.internal.play_billing.zzlk
import com.google.android.gms.internal.play_billing.zzlq
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.internal.RecaptchaActivity
import com.startapp.sdk.internal.nl_2
import containers.MemberContainer
import customtabs.TabsIntentBuilder
import datasource.SourceInputStream
import delegates.ReadWriteDelegate
import descriptors.ModuleDescriptor
import destinations.Destinations
import disposable.Disposable
import divitems.DivItem
import divmodel.AppearanceSet
import divmodel.AppearanceTransition
import divmodel.ChangeBoundsSpec
import divmodel.ChangeSet
import divmodel.ChangeTransition
import divmodel.FadeAppearance
import divmodel.InterpolatorType
import divmodel.ScaleAppearance
import divmodel.SlideAppearance
import divmodel.SlideEdge
import emoji.EditTextWatcher
import emoji.WatcherEditableFactory
import encoding.Encoding
import engine.Resource
import enums.EnumOrdinals
import expressions.ExpressionResolver
import extractor.BitArray
import androidx.media3.extractor.ExtractorOutput
import factories.PoolFactory
import finder.FoundClass
import frames.FrameLogging
import frames.Setting
import functions.Mapper
import futures.ListenerHolder
import glidecache.CacheKey
import glidecache.EncodeOptions
import glidecache.ResourceEncoder
import hls.MediaPlaylist
import hls.MultivariantPlaylist
import hls.Playlist
import hls.PlaylistParserFactory
import http2.ErrorCode
import ids.ViewIdResolver
import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.EnumMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicReference
import java.util.logging.Level
import java.util.logging.Logger
import lambdas.CacheLambda
import loaders.AnnotationLoader
import loaders.ClassContainer
import lrucache.HexChars
import lrucache.LruCache
import mediautil.ByteArrayReader
import mediautil.TimestampOffset
import names.NameResolver
import pool.Pool
import poolfactory.Pools
import protobuf.ProtoMessage
import protocol.ExtensionProtocol
import protos.AnnotationProto
import protos.AnnotationValue
import protos.ConstructorProto
import protos.EnumEntryProto
import protos.FunctionProto
import protos.PropertyProto
import protos.TypeParameterProto
import protos.TypeProto
import protos.ValueParameterProto
import queue.QueueNode
import reactive.MaybeValueObserver
import reactive.ValueObserver
import reflection.ClassRef
import reflection.PropertyRef
import reflection.TransitionHelpers
import runtime.TransportRuntimeHolder
import rxhelpers.DisposableRefs
import scheduling.CancelFlag
import sequences.ItemSequence
import sequences.SequenceIterator
import serialization.Serializer
import serializers.CacheEntry
import serializers.ClassValueMap
import serializers.SerializerCache
import serializers.SoftRef
import sources.ListenableSource
import sqlite.SqlProgram
import sqlite.SqlQuery
import taskcallbacks.TaskCallback
import text.StringOps
import transformers.PayloadTransformer
import transition.BaseTransition
import transition.BoundsTransition
import transition.TransitionGroup
import transitions.FadeTransition
import transitions.ReflectClassFactory
import transitions.ScaleTransition
import transitions.SlideTransition
import transport.BillingTransport
import ts.PayloadReader
import ts.SectionReader
import ts.StreamExtractor
import ts.TrackIds
import types.KotlinType
import upstream.ManifestParser
import util.Directions
import versions.MetadataVersion

class Dispatcher : SqlQuery, h0_2, ValueObserver, PayloadReader, MaybeValueObserver, OnCompleteListener<Uri>, AnnotationLoader, PlaylistParserFactory, ResourceEncoder, ManifestParser, SerializerCache, ReadWriteDelegate {

    // Selects which of the roles below this instance plays.
    var type: Int

    /**
     * First slot. Its meaning depends on the constructor: for example the database, logger, queue
     * head, key cache or extension protocol. In the delegate role it holds the current value.
     */
    var primary: Any? = null

    /**
     * Second slot, paired with primary per role: for example the insert adapter, log level, queue
     * tail, digest pool or annotation deserializer. It stays null when a constructor does not set
     * it.
     */
    var secondary: Any? = null


    /**
     * Generic constructor. createPlaylistParser and createMediaPlaylistParser use it with type 23
     * to pair an inner parser with a key list.
     */
    constructor(type: Int, primary: Any?, secondary: Any?) {
        this.type = type
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Stores only the type code, and both slots start null.
     */
    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    /**
     * Type 1: keeps the EditText and a watcher registered on it, and installs one editable factory
     * shared by every EditText set up this way.
     */
    constructor(editText: EditText) {
        this.type = 1
        this.primary = editText

        val watcher = EditTextWatcher(editText)
        this.secondary = watcher
        editText.addTextChangedListener(watcher)

        // Create the shared editable factory once, looking up the layout change watcher class on the way.
        if (WatcherEditableFactory.instance == null) {
            // Checked again under the lock so that two threads racing past the outer check still
            // create only one factory.
            synchronized(WatcherEditableFactory.LOCK) {
                if (WatcherEditableFactory.instance == null) {
                    val factory = WatcherEditableFactory()
                    try {
                        // A failed lookup is swallowed. The factory is still published, just
                        // without watcherClass set by this call.
                        WatcherEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout\$ChangeWatcher",
                            false, WatcherEditableFactory::class.java.classLoader)
                    } catch (e: Throwable) {
                    }
                    WatcherEditableFactory.instance = factory
                }
            }
        }

        // Runs on every construction, so each EditText gets the factory even when it already
        // existed.
        editText.setEditableFactory(WatcherEditableFactory.instance)
    }

    /**
     * Type 6: stores the result of ImmutableLists.copyOf on the source, and keeps the key array as
     * given.
     */
    constructor(source: ElementSource, keys: IntArray) {
        type = 6
        primary = ImmutableLists.copyOf(source)
        secondary = keys
    }

    /**
     * Type 3: a SQL query whose text getSql returns and whose arguments bindTo passes on. The
     * one-argument constructor leaves the arguments null.
     */
    constructor(query: String, args: Array<Any?>?) {
        type = 3
        primary = query
        secondary = args
    }

    /**
     * Type 17: the protocol supplies the proto extension for each annotation site. The
     * deserializer, built from the module and the not-found classes, turns each AnnotationProto
     * into an annotation.
     */
    constructor(module: ModuleDescriptor, notFoundClasses: NotFoundClasses, protocol: ExtensionProtocol) {
        type = 17
        primary = protocol
        secondary = AnnotationDeserializer(module, notFoundClasses)
    }

    /**
     * Type 11: the 4-byte array is scratch space. consume copies each 4-byte table entry into it
     * and rereads it bit by bit, so one BitArray serves every entry.
     */
    constructor(decoder: StreamExtractor) {
        type = 11
        secondary = decoder
        val emptyData = ByteArray(4)
        primary = BitArray(emptyData, emptyData.size)
    }

    /**
     * Type 2: the list goes in primary and EmptyValues.INSTANCE in secondary.
     */
    constructor(list: List<*>) {
        type = 2
        val empty = EmptyValues.INSTANCE
        primary = list
        secondary = empty
    }

    constructor(query: String) : this(query, null)

    /**
     * Type 22: messages go to the logger named after FrameLogging at the given level, and
     * isLoggable gates every log method on that pair. The level is null-checked before anything is
     * stored.
     */
    constructor(level: Level) {
        type = 22
        val logger = Logger.getLogger(FrameLogging::class.java.name)
        CommonChecks.checkNotNull(level, "level")
        this.secondary = level
        CommonChecks.checkNotNull(logger, "logger")
        this.primary = logger
    }

    /**
     * Type 14: puts the source in a ListenerHolder and registers on the source a listener built
     * over that holder, before the holder and callback are stored.
     */
    constructor(source: ListenableSource, callback: TaskCallback) {
        type = 14
        val holder = ListenerHolder()
        holder.source = source
        source.addListener(com.applovin.impl.sdk.ad.ArtworkPaletteListener(holder, 15))
        primary = holder
        secondary = callback
    }

    /**
     * Type 26 pairs the mapper with a ConcurrentHashMap, which getOrCreateCached uses. Every other
     * code pairs it with a ClassValueMap, which lookup reads.
     */
    constructor(type: Int, callback: Mapper) {
        this.type = type
        when (type) {
            26 -> {
                this.primary = callback
                this.secondary = ConcurrentHashMap<Any, Any>()
            }
            else -> {
                this.primary = callback
                this.secondary = ClassValueMap()
            }
        }
    }

    /**
     * Type 4: findKotlinClass loads classes through this loader.
     */
    constructor(loader: ClassLoader) {
        type = 4
        primary = loader
        secondary = BuiltInsLoader()
    }

    /**
     * Type 0: the database runs the dependency queries below, and the DependencyInsertAdapter is
     * created over the same database.
     */
    constructor(db: androidx.room.RoomDatabase) {
        type = 0
        primary = db
        secondary = DependencyInsertAdapter(db, 0)
    }

    /**
     * Type 9: the context supplies display metrics for slide distances, and the resolver maps item
     * ids to view ids in buildTransitions.
     */
    constructor(context: Context, resolver: ViewIdResolver) {
        type = 9
        primary = context
        secondary = resolver
    }

    /**
     * Type 10: keeps the crypto info together with the value of nl_2.e().
     */
    constructor(cryptoInfo: MediaCodec.CryptoInfo) {
        type = 10
        primary = cryptoInfo
        secondary = nl_2.e()
    }

    /**
     * Type 15 prepares getOrComputeKey and computeHash: an LruCache built with 1000L and a pool
     * made by Pools.threadSafe from 10 and a PoolFactory. Type 12 and every other code get an
     * empty HashMap in primary, which snapshot copies from.
     */
    constructor(type: Int) {
        this.type = type

        when (type) {
            12 -> {
                this.primary = HashMap<Any, Any>()
                this.secondary = null
            }
            15 -> {
                this.primary = LruCache(1000L)
                this.secondary = Pools.threadSafe(10, PoolFactory(28))
            }
            else -> {
                this.primary = HashMap<Any, Any>()
            }
        }
    }

    /**
     * Type 5: primary is the log context stamped on every billing event, and secondary is the
     * transport that sends them.
     */
    constructor(context: Context, logContext: zzku) {
        this.type = 5
        val transport = BillingTransport(3)
        // Any failure while setting up the transport runtime, including from initialize, marks the
        // transport disabled instead of letting the constructor throw.
        try {
            TransportRuntimeHolder.initialize(context)
            val v = TransportRuntimeHolder.getInstance().newFactory(Destinations.DEFAULT)
            transport.transport = v.getTransport("PLAY_BILLING_LIBRARY", Encoding("proto"), PayloadTransformer(11))
        } catch (t: Throwable) {
            transport.disabled = true
        }
        this.secondary = transport
        this.primary = logContext
    }

    /**
     * Type 19: cancelFuture sets the flag and then cancels the future.
     */
    constructor(cancelHandle: CancelFlag, future: ScheduledFuture<*>) {
        type = 19
        primary = cancelHandle
        CommonChecks.checkNotNull(future, "future")
        this.secondary = future
    }

    /**
     * Type 20: records, beside the value, the thread that built the instance.
     */
    constructor(value: Any) {
        type = 20
        primary = value
        secondary = Thread.currentThread()
    }

    /**
     * Relays completion to the observer held in primary.
     */
    override fun onComplete() {
        (primary as MaybeValueObserver).onComplete()
    }

    /**
     * Delegate role: the current value lives in primary. Secondary, if set, is a Mapper applied on
     * each write.
     */
    override fun getValue(thisRef: Any?, property: PropertyRef): Any? {
        return primary
    }

    /**
     * A mapped result replaces the written value only when it is non-null. Example: with a mapper
     * that returns null for 5, writing 5 stores 5 as is, and if primary already equals 5 nothing
     * changes. Only a real change calls requestLayout, and the owning object must be a View.
     */
    override fun setValue(thisRef: Any?, property: PropertyRef, value: Any?) {
        val view = thisRef as View
        var newValue = value
        val mapper = secondary as Mapper?
        if (mapper != null) {
            val mapped = mapper.invoke(newValue)
            if (mapped != null) {
                newValue = mapped
            }
        }
        if (primary != newValue) {
            primary = newValue
            view.requestLayout()
        }
    }

    /**
     * Type 7 forwards to the observer in secondary, and all other codes forward to the one in
     * primary. onError below splits the same way.
     */
    override fun onSuccess(value: Any?) {
        when (type) {
            7 -> (secondary as ValueObserver).onSuccess(value)
            else -> (primary as MaybeValueObserver).onSuccess(value)
        }
    }

    override fun onError(e: Throwable?) {
        when (type) {
            7 -> (secondary as ValueObserver).onError(e)
            else -> (primary as MaybeValueObserver).onError(e)
        }
    }

    /**
     * Type 7 keeps its disposable reference in primary and uses setOnce. Other codes keep it in
     * secondary and use replace, so the two layouts put the observer and the reference in opposite
     * slots.
     */
    override fun onSubscribe(disposable: Disposable) {
        when (type) {
            7 -> DisposableRefs.setOnce(primary as AtomicReference<Disposable>?, disposable)
            else -> DisposableRefs.replace(secondary as AtomicReference<Disposable>?, disposable)
        }
    }

    /**
     * On a miss, the mapper in primary computes the value, and putIfAbsent keeps whichever value
     * reached the map first. Two threads missing at once may both compute, but both return the
     * stored winner.
     */
    fun getOrCreateCached(key: Class<*>): Any? {
        val cached = secondary as ConcurrentHashMap<Any?, Any?>
        var value = cached[key]

        if (value == null) {
            value = (primary as Mapper).invoke(key)

            val existing = cached.putIfAbsent(key, value)
            if (existing != null) value = existing
        }

        return value
    }

    /**
     * Builds a read-only copy of the HashMap in primary on the first call. Until secondary is
     * cleared, later calls return that same copy.
     */
    @Synchronized
    fun snapshot(): Map<Any?, Any?> {
        if (secondary as Map<Any?, Any?>? == null) {
            secondary = Collections.unmodifiableMap(HashMap(primary as HashMap<Any?, Any?>))
        }
        return secondary as Map<Any?, Any?>
    }

    /**
     * The query yields one row holding 1 when no dependency row for this work spec points at a
     * workspec whose state is not 2, and 0 otherwise. True needs a nonzero first column, and an
     * empty cursor gives false. A null id is bound as SQL NULL, which matches no row, so the count
     * is 0 and the result is true.
     */
    fun hasNoUnfinishedPrerequisites(workSpecId: String?): Boolean {
        val statement = androidx.room.RoomSQLiteQuery.acquire("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN " + "(SELECT id FROM workspec WHERE state!=2)", 1)
        if (workSpecId == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, workSpecId)
        }
        val db = (primary as androidx.room.RoomDatabase)
        // Room rejects this blocking call when made inside a suspending transaction.
        db.assertNotSuspendingTransaction()
        val query = db.query(statement, null)
        try {
            var result = false
            if (query.moveToFirst()) {
                if (query.getInt(0) != 0) {
                    result = true
                }
            }
            return result
        } finally {
            query.close()
            statement.release()
        }
    }

    /**
     * Returns the work_spec_id of every dependency row whose prerequisite_id matches. The list is
     * presized from the cursor count, and NULL columns stay as null entries. A null prerequisite
     * id matches no rows and gives an empty list.
     */
    fun getDependentWorkIds(prerequisiteId: String?): ArrayList<String?> {
        val statement = androidx.room.RoomSQLiteQuery.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1)
        if (prerequisiteId == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, prerequisiteId)
        }
        val db = (primary as androidx.room.RoomDatabase)
        db.assertNotSuspendingTransaction()
        val query = db.query(statement, null)
        try {
            val ids = ArrayList<String?>(query.count)
            while (query.moveToNext()) {
                ids.add(if (query.isNull(0)) null else query.getString(0))
            }
            return ids
        } finally {
            query.close()
            statement.release()
        }
    }

    /**
     * Reads a section laid out as an MPEG-TS program association table. The table id byte must be
     * 0 and the high bit of the next byte set, or the section is ignored. Skipping six bytes then
     * reaches the first entry, and every remaining 4 bytes count as one entry.
     */
    override fun consume(buffer: ByteArrayReader) {
        if (buffer.readUnsignedByte() != 0) return
        if ((buffer.readUnsignedByte() and 0x80) == 0) return
        buffer.skipBytes(6)

        val entryCount = buffer.bytesLeft() / 4
        val extractor = secondary as StreamExtractor
        // Each entry is a 16-bit program number, 3 skipped bits and a 13-bit PID. Example: bytes
        // 00 01 E1 00 give program 1 and PID 0x100, which is 256. Entries for program 0 are
        // skipped. For other programs, a SectionReader is added and the pending count raised only
        // if the PID has none yet, so a repeated PID is added once.
        for (i in 0 until entryCount) {
            val entry = primary as BitArray
            buffer.readBytes(0, 4, entry.data)
            entry.setPosition(0)
            val programNumber = entry.readBits(16)
            entry.skipBits(3)
            if (programNumber == 0) {
                entry.skipBits(13)
            } else {
                val pid = entry.readBits(13)
                val map = extractor.readers
                if (map.get(pid) == null) {
                    map.put(pid, SectionReader(androidx.room.p_2(extractor, pid)))
                    extractor.pendingReaders++
                }
            }
        }
        // In every mode but 2, the entry under key 0 is removed from the readers map once the
        // table has been read.
        if (extractor.mode != 2) {
            extractor.readers.remove(0)
        }
    }

    override fun initialize(timestampOffset: TimestampOffset, output: ExtractorOutput, trackIds: TrackIds) {
    }

    override fun onComplete(task: Task<Uri>) {
        // A failed task is reported like a device that cannot open the page.
        val recaptchaActivity: RecaptchaActivity = primary as RecaptchaActivity
        val callingPackage: String = secondary as String
        if (!task.isSuccessful) {
            Log.e("RecaptchaActivity", "Failed to get the verification URI", task.exception)
            zzadk.zzb(recaptchaActivity, callingPackage)
            return
        }
        val intent = Intent("android.intent.action.VIEW")
        val resolveActivity = recaptchaActivity.packageManager.resolveActivity(intent, 0)

        // The VIEW intent carries no data, so this only tests whether any activity handles VIEW at
        // all. If none does, the error path below runs.
        if (resolveActivity != null) {
            val activityIntent = Intent("android.support.customtabs.action.CustomTabsService")
            val packageManager = recaptchaActivity.packageManager
            var hasCustomTabs = false
            val queryIntentServices = packageManager.queryIntentServices(activityIntent, 0)
            if (queryIntentServices != null) {
                if (!queryIntentServices.isEmpty()) {
                    hasCustomTabs = true
                }
            }

            // With any custom tabs service installed, the URI opens in a custom tab. Otherwise a
            // plain VIEW intent carries the calling package as the browser application id extra.
            // Both paths add the same two flags.
            if (hasCustomTabs) {
                val tabsIntent = TabsIntentBuilder().build()
                val intent2 = tabsIntent.intent
                intent2.addFlags(1073741824)
                intent2.addFlags(268435456)
                tabsIntent.launchUrl(recaptchaActivity, task.result)
            } else {
                val intent3 = Intent("android.intent.action.VIEW", task.result)
                intent3.putExtra("com.android.browser.application_id", callingPackage)
                intent3.addFlags(1073741824)
                intent3.addFlags(268435456)
                recaptchaActivity.startActivity(intent3)
            }
        } else {
            Log.e("RecaptchaActivity", "Device cannot resolve intent for: android.intent.action.VIEW")
            zzadk.zzb(recaptchaActivity, callingPackage)
        }
    }

    /**
     * Takes the list under the protocol's classAnnotation extension, or an empty list when it is
     * absent, and deserializes each entry with the container's name resolver. The result is
     * presized by CollectionSizes.sizeOrDefault with 10 as the default. The load methods below
     * repeat these steps with another extension.
     */
    override fun loadClassAnnotations(container: ClassContainer): ArrayList<*> {
        val extension = (primary as ExtensionProtocol).classAnnotation
        val list = container.classProto.getExtension(extension) as List<*>?
        val items: Iterable<*> = list ?: EmptyList.INSTANCE
        val collection: ArrayList<Any?> = ArrayList<Any?>(CollectionSizes.sizeOrDefault(items, 10))
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            collection.add((secondary as AnnotationDeserializer).deserializeAnnotation(iterator.next() as AnnotationProto, container.nameResolver as NameResolver))
        }
        return collection
    }

    @Throws(IOException::class)
    override fun parse(uri: Uri, input: SourceInputStream): Playlist {
        val playlist = (primary as ManifestParser).parse(uri, input) as Playlist
        val keys = secondary as List<*>?
        if (!keys.isNullOrEmpty()) {
            return playlist.copy(keys) as Playlist
        }
        return playlist
    }

    /**
     * Takes the bitmap out of the resource's BitmapDrawable, rewraps it as a BitmapResource backed
     * by the pool in primary, and delegates to the encoder in secondary. The resource must hold a
     * BitmapDrawable.
     */
    override fun encode(data: Any?, file: File, options: EncodeOptions): Boolean {
        val resource = data as Resource
        val bitmap: Bitmap = (resource.get() as BitmapDrawable).bitmap
        return (secondary as ResourceEncoder).encode(BitmapResource(bitmap, primary as BitmapPool), file, options)
    }

    /**
     * Unlike the container-based loaders, this one and loadTypeAnnotations take the name resolver
     * straight from the caller.
     */
    override fun loadTypeParameterAnnotations(proto: TypeParameterProto, nameResolver: NameResolver): ArrayList<*> {
        val items: Iterable<*> = proto.getExtension((primary as ExtensionProtocol).typeParameterAnnotation) as List<*>? ?: EmptyList.INSTANCE
        val collection = ArrayList<Any?>(CollectionSizes.sizeOrDefault(items, 10))
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            collection.add((secondary as AnnotationDeserializer).deserializeAnnotation(iterator.next() as AnnotationProto, nameResolver))
        }
        return collection
    }

    override fun loadTypeAnnotations(proto: TypeProto, nameResolver: NameResolver): ArrayList<*> {
        val items: Iterable<*> = proto.getExtension((primary as ExtensionProtocol).typeAnnotation) as List<*>? ?: EmptyList.INSTANCE
        val collection = ArrayList<Any?>(CollectionSizes.sizeOrDefault(items, 10))
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            collection.add((secondary as AnnotationDeserializer).deserializeAnnotation(iterator.next() as AnnotationProto, nameResolver))
        }
        return collection
    }

    /**
     * Takes the strategy from the same wrapped encoder that encode delegates to.
     */
    override fun getEncodeStrategy(options: EncodeOptions): Int {
        return (secondary as ResourceEncoder).getEncodeStrategy(options)
    }

    /**
     * Wraps the inner factory's parser in a type-23 instance with the same key list, so parse
     * applies the keys to every playlist it reads. createMediaPlaylistParser wraps in the same
     * way.
     */
    override fun createPlaylistParser(): ManifestParser {
        return Dispatcher(23, (primary as PlaylistParserFactory).createPlaylistParser(), secondary as List<*>?)
    }

    /**
     * Hands the stored argument array, null when built from the one-argument constructor, to s_2.v
     * together with the program.
     */
    override fun bindTo(program: SqlProgram) {
        s_2.v(program, secondary as Array<Any?>?)
    }

    override fun getSql(): String {
        return primary as String
    }

    /**
     * A FunctionProto uses the function receiver extension. A PropertyProto uses the property
     * receiver extension only when the kind's ordinal is 1, 2 or 3, and any other message throws.
     * A missing receiver extension in the protocol gives an empty result. The error text names raw
     * kinds 1 to 4 and shows anything else as "null".
     */
    override fun loadExtensionReceiverParameterAnnotations(container: MemberContainer, proto: ProtoMessage, kind: Int): List<*> {
        val isFunction = proto is FunctionProto
        var list: List<*>? = null
        val protocol = primary as ExtensionProtocol
        if (isFunction) {
            val receiverExtension = protocol.functionExtensionReceiverAnnotation
            if (receiverExtension != null) {
                list = (proto as FunctionProto).getExtension(receiverExtension) as List<*>?
            }
        } else {
            if (proto !is PropertyProto) {
                throw IllegalStateException("Unknown message: $proto")
            }
            val ordinal = EnumOrdinals.ordinal(kind)
            if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
                val kindName = when (kind) {
                    1 -> "FUNCTION"
                    2 -> "PROPERTY"
                    3 -> "PROPERTY_GETTER"
                    4 -> "PROPERTY_SETTER"
                    else -> "null"
                }
                throw IllegalStateException("Unsupported callable kind with property proto for receiver annotations: $kindName")
            }
            val receiverExtension = protocol.propertyExtensionReceiverAnnotation
            if (receiverExtension != null) {
                list = proto.getExtension(receiverExtension) as List<*>?
            }
        }
        val annotations: Iterable<*> = list ?: EmptyList.INSTANCE
        val collection = ArrayList<Any?>(CollectionSizes.sizeOrDefault(annotations, 10))
        val iterator = annotations.iterator()
        while (iterator.hasNext()) {
            collection.add((secondary as AnnotationDeserializer).deserializeAnnotation(iterator.next() as AnnotationProto, container.nameResolver as NameResolver))
        }
        return collection
    }

    /**
     * Returns the compile-time value resolved against the expected type, or null when the property
     * has no compileTimeValue extension.
     */
    override fun loadPropertyConstant(container: MemberContainer, proto: PropertyProto, expectedType: KotlinType): Any? {
        val value = CommonChecks.getExtensionOrNull(proto, (primary as ExtensionProtocol).compileTimeValue) as AnnotationValue?
        return if (value == null) null else (secondary as AnnotationDeserializer).resolveValue(expectedType, value, container.nameResolver as NameResolver)
    }

    /**
     * When the protocol has no propertyDelegatedFieldAnnotation extension, no lookup is made and
     * the result is empty. loadPropertyBackingFieldAnnotations handles a missing extension the
     * same way.
     */
    override fun loadPropertyDelegateFieldAnnotations(container: MemberContainer, proto: PropertyProto): List<*> {
        val extension = (primary as ExtensionProtocol).propertyDelegatedFieldAnnotation
        val list: List<*>? = if (extension != null) proto.getExtension(extension) as List<*>? else null
        val items: Iterable<*> = list ?: EmptyList.INSTANCE
        val collection: MutableList<Any?> = ArrayList(CollectionSizes.sizeOrDefault(items, 10))

        for (annotation in items) {
            collection.add((secondary as AnnotationDeserializer).deserializeAnnotation(annotation as AnnotationProto, container.nameResolver as NameResolver))
        }
        return collection
    }

    override fun createMediaPlaylistParser(multivariantPlaylist: MultivariantPlaylist, previousPlaylist: MediaPlaylist): ManifestParser {
        return Dispatcher(
            23, (primary as PlaylistParserFactory).createMediaPlaylistParser(multivariantPlaylist, previousPlaylist),
            secondary as List<*>?
        )
    }

    override fun loadPropertyBackingFieldAnnotations(container: MemberContainer, proto: PropertyProto): List<*> {
        val extension = (primary as ExtensionProtocol).propertyBackingFieldAnnotation
        val list: List<*>? = if (extension != null) proto.getExtension(extension) as List<*>? else null
        val items: Iterable<*> = list ?: EmptyList.INSTANCE
        val collection = ArrayList<Any?>(CollectionSizes.sizeOrDefault(items, 10))

        for (annotation in items) {
            collection.add((secondary as AnnotationDeserializer).deserializeAnnotation(annotation as AnnotationProto, container.nameResolver as NameResolver))
        }
        return collection
    }

    override fun loadEnumEntryAnnotations(container: MemberContainer, proto: EnumEntryProto): List<*> {
        val items: Iterable<*> = proto.getExtension((primary as ExtensionProtocol).enumEntryAnnotation) as List<*>? ?: EmptyList.INSTANCE
        val collection: MutableList<Any?> = ArrayList(CollectionSizes.sizeOrDefault(items, 10))
        for (annotation in items) {
            collection.add((secondary as AnnotationDeserializer).deserializeAnnotation(annotation as AnnotationProto, container.nameResolver as NameResolver))
        }
        return collection
    }

    /**
     * Always returns null, so no annotation default values are read in this role.
     */
    override fun loadAnnotationDefaultValue(container: MemberContainer, proto: PropertyProto, expectedType: KotlinType): Any? {
        return null
    }

    /**
     * Fetches the SoftRef stored for s_2.c0(key) in the ClassValueMap. If its referent has been
     * cleared, getOrSet rebuilds the entry through a CacheLambda over this instance and the key.
     * The serializer is then read from the resulting CacheEntry.
     */
    override fun lookup(key: ClassRef): Serializer? {
        val ref = (secondary as ClassValueMap).get(s_2.c0(key)) as SoftRef
        val entry = ref.reference.get() ?: ref.getOrSet(CacheLambda(17, this, key))
        return (entry as CacheEntry).serializer
    }

    /**
     * The annotations come from the parameterAnnotation extension on the parameter proto itself,
     * not on the callable.
     */
    override fun loadValueParameterAnnotations(container: MemberContainer, callableProto: ProtoMessage, kind: Int, index: Int, proto: ValueParameterProto): List<*> {
        val items: Iterable<*> = proto.getExtension((primary as ExtensionProtocol).parameterAnnotation) as List<*>? ?: EmptyList.INSTANCE
        val collection = ArrayList<Any?>(CollectionSizes.sizeOrDefault(items, 10))
        for (annotation in items) {
            collection.add((secondary as AnnotationDeserializer).deserializeAnnotation(annotation as AnnotationProto, container.nameResolver as NameResolver))
        }
        return collection
    }

    /**
     * Chooses the extension by message type: constructor, function, or for a property the kind's
     * ordinal, where 1 is the property, 2 the getter and 3 the setter. Any other ordinal or
     * message throws IllegalStateException.
     */
    override fun loadCallableAnnotations(container: MemberContainer, proto: ProtoMessage, kind: Int): List<*> {
        val extensionValue: Any?
        val protocol = primary as ExtensionProtocol

        if (proto is ConstructorProto) {
            extensionValue = proto.getExtension(protocol.constructorAnnotation)
        } else if (proto is FunctionProto) {
            extensionValue = proto.getExtension(protocol.functionAnnotation)
        } else if (proto is PropertyProto) {
            val ordinal = EnumOrdinals.ordinal(kind)
            extensionValue = if (ordinal == 1) proto.getExtension(protocol.propertyAnnotation) else if (ordinal == 2) proto.getExtension(protocol.propertyGetterAnnotation) else if (ordinal == 3) proto.getExtension(protocol.propertySetterAnnotation) else throw IllegalStateException("Unsupported callable kind with property proto")
        } else {
            throw IllegalStateException("Unknown message: $proto")
        }
        val items: Iterable<*> = extensionValue as List<*>? ?: EmptyList.INSTANCE
        val collection = ArrayList<Any?>(CollectionSizes.sizeOrDefault(items, 10))
        for (annotation in items) {
            collection.add((secondary as AnnotationDeserializer).deserializeAnnotation(annotation as AnnotationProto, container.nameResolver as NameResolver))
        }
        return collection
    }

    /**
     * Type 25 prints the slots as bounds, for example "Bounds{lower=1 upper=5}". Other codes fall
     * back to the default text.
     */
    override fun toString(): String {
        when (type) {
            25 -> return "Bounds{lower=$primary upper=$secondary}"
            else -> return super.toString()
        }
    }

    /**
     * Every log method below checks this first, so no message is built for a level the logger
     * rejects.
     */
    fun isLoggable(): Boolean {
        return (primary as Logger).isLoggable(secondary as Level)
    }

    /**
     * The type parameter shadows the field here. It is only passed to Directions.directionName for
     * the message prefix.
     */
    fun logRstStream(type: Int, streamId: Int, errorCode: ErrorCode?) {
        if (isLoggable()) (primary as Logger).log(secondary as Level, "${Directions.directionName(type)} RST_STREAM: streamId=$streamId errorCode=${errorCode}")
    }

    /**
     * Lists only the settings for which settings.p(id) is true, each with its value from the int
     * array settings.d at that id. The EnumMap prints them in Setting declaration order.
     */
    fun logSettings(type: Int, settings: j0_2) {
        if (isLoggable()) {
            val map = EnumMap<Setting, Int>(Setting::class.java)
            for (s in Setting.values()) {
                if (settings.p(s.id)) {
                    map[s] = (settings.d as IntArray)[s.id]
                }
            }
            (primary as Logger).log(secondary as Level, "${Directions.directionName(type)} SETTINGS: ack=false settings=$map")
        }
    }

    fun logWindowUpdate(type: Int, streamId: Int, windowSizeIncrement: Long) {
        if (isLoggable()) (primary as Logger).log(secondary as Level, "${Directions.directionName(type)} WINDOW_UPDATE: streamId=$streamId windowSizeIncrement=$windowSizeIncrement")
    }

    fun logPing(type: Int, bytes: Long) {
        if (isLoggable()) (primary as Logger).log(secondary as Level, "${Directions.directionName(type)} PING: ack=false bytes=$bytes")
    }

    /**
     * The debug bytes are written into a fresh DataBuffer, and readPreview reads that buffer. The
     * full length is logged even when the preview stops at 64 bytes.
     */
    fun logGoAway(type: Int, lastStreamId: Int, errorCode: ErrorCode?, debugData: Bytes) {
        if (isLoggable()) {
            val direction = Directions.directionName(type)
            val errorCodeStr = errorCode.toString()
            val length = debugData.size()
            val preview = DataBuffer()
            preview.write(debugData)
            (primary as Logger).log(secondary as Level, "${direction} GO_AWAY: lastStreamId=$lastStreamId errorCode=$errorCodeStr length=$length bytes=${readPreview(preview)}")
        }
    }

    /**
     * The length is logged as the caller gives it, while the bytes shown come from the buffer
     * through readPreview.
     */
    fun logData(type: Int, streamId: Int, buffer: DataBuffer, length: Int, endStream: Boolean) {
        if (isLoggable()) (primary as Logger).log(secondary as Level, "${Directions.directionName(type)} DATA: streamId=$streamId endStream=$endStream length=$length bytes=${readPreview(buffer)}")
    }

    fun buildTransitions(from: ItemSequence?, to: ItemSequence?, fromResolver: ExpressionResolver, toResolver: ExpressionResolver): TransitionGroup {
        // Three passes are made. Items in `from` (leaving) with a transitionOut get mode 2 (out).
        // Change transitions come only when both lists exist, iterating `from`. Items in `to`
        // (entering) with a transitionIn get mode 1 (in). Items without an id or a transition are
        // skipped.
        val parent = TransitionGroup()
        parent.setOrdering(0)
        val resolvedIds = secondary as ViewIdResolver

        if (from != null) {
            val outTransitions = ArrayList<BaseTransition>()
            val iterator = SequenceIterator(from)
            while (iterator.hasNext()) {
                val div = iterator.next() as DivItem
                val id = div.div.value().id
                val node = div.div.value().transitionOut()
                if (id != null && node != null) {
                    val transition = buildLayoutNode(node, 2, fromResolver)
                    // Each transition targets the view id that the resolver in secondary maps the
                    // item's id to.
                    transition.addTarget(resolvedIds.getViewId(id))
                    outTransitions.add(transition)
                }
            }
            TransitionHelpers.addAll(parent, outTransitions)
        }

        // The change pass reads transitionChange from the outgoing items and evaluates it with
        // fromResolver, so the old item description decides the bounds animation.
        if (from != null && to != null) {
            val changeTransitions = ArrayList<BaseTransition>()
            val iterator = SequenceIterator(from)
            while (iterator.hasNext()) {
                val div = iterator.next() as DivItem
                val id = div.div.value().id
                val node = div.div.value().transitionChange()

                if (id != null && node != null) {
                    val transition = buildNode(node, fromResolver)
                    transition.addTarget(resolvedIds.getViewId(id))
                    changeTransitions.add(transition)
                }
            }
            TransitionHelpers.addAll(parent, changeTransitions)
        }

        if (to != null) {
            val inTransitions = ArrayList<BaseTransition>()
            val iterator = SequenceIterator(to)
            while (iterator.hasNext()) {
                val div = iterator.next() as DivItem
                val id = div.div.value().id
                val node = div.div.value().transitionIn()

                if (id != null && node != null) {
                    val transition = buildLayoutNode(node, 1, toResolver)
                    transition.addTarget(resolvedIds.getViewId(id))
                    inTransitions.add(transition)
                }
            }
            TransitionHelpers.addAll(parent, inTransitions)
        }

        return parent
    }

    /**
     * The cache lock is held only for the get and the put, not while hashing, so two threads
     * missing the same key may both hash it. Whichever id was found or computed is then stored
     * under the key.
     */
    fun getOrComputeKey(key: CacheKey): String {
        var id: String?
        synchronized(primary as LruCache) {
            id = (primary as LruCache).get(key) as String?
        }

        if (id == null) id = computeHash(key)

        synchronized(primary as LruCache) {
            (primary as LruCache).put(key, id)
        }
        return id!!
    }

    /**
     * Borrows a DigestHolder from the pool and feeds the key into its digest. Each digest byte
     * becomes two characters from HexChars.digits, high nibble first; for example byte 0xAB gives
     * digits[10] then digits[11]. The holder goes back to the pool in finally, even if hashing
     * throws.
     */
    fun computeHash(key: CacheKey): String {
        val hasher = (secondary as Pool).acquire() as DigestHolder

        try {
            key.updateDiskCacheKey(hasher.digest)
            val bytes = hasher.digest.digest()
            val chars = HexChars.buffer
            // The shared HexChars.buffer is written under its own lock, and the String is built
            // inside that lock, so no other thread overwrites the buffer in between.
            synchronized(chars) {
                for (i in bytes.indices) {
                    val value = bytes[i]
                    val offset = i * 2
                    chars[offset] = HexChars.digits[(value.toInt() and 0xFF) ushr 4]
                    chars[offset + 1] = HexChars.digits[value.toInt() and 0x0F]
                }
                return String(chars)
            }
        } finally {
            (secondary as Pool).release(hasher)
        }
    }

    /**
     * Appends at the tail held in secondary and wakes any waiting thread. Head and tail are either
     * both null or both set, so a head without a tail throws. A node added to an empty queue
     * becomes both head and tail.
     */
    @Synchronized
    fun enqueue(node: QueueNode) {
        val tail = secondary as QueueNode?
        if (tail != null) {
            tail.next = node
            secondary = node
        } else if (primary != null) {
            throw IllegalStateException("Head present, but no tail")
        } else {
            secondary = node
            primary = node
        }
        (this as Object).notifyAll()
    }

    /**
     * If the queue is empty, waits once for at most one second, then polls. It returns null if
     * nothing arrived in that time, and notifyAll from enqueue ends the wait early.
     */
    @Synchronized
    @Throws(InterruptedException::class)
    fun takeHead(): QueueNode? {
        if (primary as QueueNode? == null) {
            (this as Object).wait(1000)
        }
        return pollHead()
    }

    /**
     * Removes the head and advances to its next node. When that empties the queue the tail is
     * cleared too, which keeps the both-null rule. On an empty queue it returns null without
     * waiting.
     */
    @Synchronized
    fun pollHead(): QueueNode? {
        val head = primary as QueueNode?
        if (head != null) {
            primary = head.next
            if (primary == null) {
                secondary = null
            }
        }
        return head
    }

    /**
     * cancel(false) does not interrupt a task that is already running. The flag is set first, and
     * it is the only signal such a task gets from this method.
     */
    fun cancelFuture() {
        (primary as CancelFlag).cancelled = true
        (secondary as ScheduledFuture<*>).cancel(false)
    }


    /**
     * Builds a new zzlk message stamped with the log context from primary, attaches the event and
     * sends it through the transport in secondary. A null event is dropped, and any failure is
     * logged rather than thrown.
     */
    fun logBillingEvent(event: zzjz?) {
        if (event == null) return
        try {
            val event2 = zzlk.zzc()
            event2.zzo(primary as zzku)
            event2.zza(event)
            (secondary as BillingTransport).log(event2.zzf() as zzlk)
        } catch (t: Throwable) {
            zze.zzm("BillingLogger", "Unable to log.", t)
        }
    }

    /**
     * Same steps, with the detail attached through zzm.
     */
    fun logBillingDetail(detail: zzkd?) {
        if (detail == null) return
        try {
            val event = zzlk.zzc()
            event.zzo(primary as zzku)
            event.zzm(detail)
            (secondary as BillingTransport).log(event.zzf() as zzlk)
        } catch (t: Throwable) {
            zze.zzm("BillingLogger", "Unable to log.", t)
        }
    }

    /**
     * Same steps, with the status attached through zzp.
     */
    fun logBillingStatus(status: zzlq?) {
        try {
            val transport = secondary as BillingTransport
            val event = zzlk.zzc()
            event.zzo(primary as zzku)
            event.zzp(status)
            transport.log(event.zzf() as zzlk)
        } catch (t: Throwable) {
            zze.zzm("BillingLogger", "Unable to log.", t)
        }
    }

    /**
     * Builds one appearance transition. Direction is the mode set on each leaf: buildTransitions
     * passes 1 for items coming in and 2 for items going out. Durations, delays and interpolators
     * are evaluated with the given resolver.
     */
    fun buildLayoutNode(node: AppearanceTransition, direction: Int, resolver: ExpressionResolver): BaseTransition {
        val group: BaseTransition

        when (node) {
            is AppearanceSet -> {
                val set = TransitionGroup()
                group = set
                // The set's duration is raised to cover each child's delay plus duration. Example:
                // a child with delay 100 and duration 200, then one with delay 0 and duration 250,
                // give 300. Only the children get the mode; the set itself gets none.
                for (item in node.value.items as List<AppearanceTransition>) {
                    val child = buildLayoutNode(item, direction, resolver)
                    set.setDuration(maxOf(group.duration, child.startDelay + child.duration))
                    set.addTransition(child)
                }
            }
            is FadeAppearance -> {
                val alpha = (node.value.alpha.evaluate(resolver) as Number).toDouble().toFloat()
                val fade = FadeTransition(alpha)
                group = fade
                fade.setMode(direction)
                val data = node.value
                group.duration = (data.duration.evaluate(resolver) as Number).toLong()
                group.startDelay = (data.startDelay.evaluate(resolver) as Number).toLong()
                group.interpolator = Interpolators.fromType(data.interpolator.evaluate(resolver) as InterpolatorType)
            }
            is ScaleAppearance -> {
                val scale = (node.value.scale.evaluate(resolver) as Number).toDouble().toFloat()
                val data = node.value
                val pivotX = (data.pivotX.evaluate(resolver) as Number).toDouble().toFloat()
                val pivotY = (data.pivotY.evaluate(resolver) as Number).toDouble().toFloat()
                val scaleTransition = ScaleTransition(scale, pivotX, pivotY)
                group = scaleTransition
                scaleTransition.setMode(direction)
                group.duration = (data.duration.evaluate(resolver) as Number).toLong()
                group.startDelay = (data.startDelay.evaluate(resolver) as Number).toLong()
                group.interpolator = Interpolators.fromType(data.interpolator.evaluate(resolver) as InterpolatorType)
            }
            is SlideAppearance -> {
                val defaults = SlideTransition.DEFAULTS
                val distance = node.value.distance
                val distancePx: Int
                // Without a distance the slide gets -1. Otherwise s_2.Y0 receives the distance,
                // the display metrics of the Context in primary, and the resolver.
                if (distance != null) {
                    val displayMetrics = (primary as Context).resources.displayMetrics
                    distancePx = s_2.Y0(distance, displayMetrics, resolver)
                } else {
                    distancePx = -1
                }

                val data = node.value
                val edge = (data.edge.evaluate(resolver) as SlideEdge).ordinal

                // Maps the edge to a gravity: left, top, right, bottom.
                val slide = SlideTransition(
                        distancePx,
                        when (edge) {
                            0 -> Gravity.LEFT
                            1 -> Gravity.TOP
                            2 -> Gravity.RIGHT
                            3 -> Gravity.BOTTOM
                            else -> throw NoWhenBranchMatchedException()
                        }
                    )
                group = slide

                slide.setMode(direction)
                group.duration = (data.duration.evaluate(resolver) as Number).toLong()
                group.startDelay = (data.startDelay.evaluate(resolver) as Number).toLong()
                group.interpolator = Interpolators.fromType(data.interpolator.evaluate(resolver) as InterpolatorType)
            }
            else -> throw NoWhenBranchMatchedException()
        }

        return group
    }

    /**
     * Turns a class id into a binary name. Package "a.b" with relative name "Outer.Inner" becomes
     * "a.b.Outer$Inner", and the root package gives just "Outer$Inner". The name goes to s_2.e1
     * with the class loader in primary. A non-null class that ReflectClassFactory accepts comes
     * back wrapped in a FoundClass, and anything else gives null.
     */
    fun findKotlinClass(classId: ClassId, jvmMetadataVersion: MetadataVersion): FoundClass? {
        val relativeName = StringOps.replaceChar('.', '$', classId.getRelativeClassName().asString())
        val className = if (!classId.getPackageFqName().isRoot()) classId.getPackageFqName().toString() + "." + relativeName else relativeName
        val klass = s_2.e1(primary as ClassLoader, className)
        if (klass != null) {
            val binaryClass = ReflectClassFactory.create(klass)
            if (binaryClass != null) {
                return FoundClass(binaryClass)
            }
        }
        return null
    }


    companion object {

        @JvmStatic
        fun readPreview(buffer: DataBuffer): String {
            val size = buffer.size
            // The preview is a snapshot, so the buffer keeps its bytes, and is capped at 64 bytes.
            // A 100-byte buffer shows its first 64 bytes as 128 hex characters followed by "...".
            return if (size <= 64L) {
                buffer.snapshot().hex()
            } else {
                "${buffer.snapshot(java.lang.Math.min(size, 64L).toInt()).hex()}..."
            }
        }

        /**
         * A ChangeSet becomes a TransitionGroup of its children, each built recursively, with no
         * duration of its own set here. A ChangeBoundsSpec becomes a BoundsTransition with its
         * duration, delay and interpolator evaluated. Any other node throws.
         */
        @JvmStatic
        fun buildNode(node: ChangeTransition, resolver: ExpressionResolver): BaseTransition {
            val group: BaseTransition
            when (node) {
                is ChangeSet -> {
                    val set = TransitionGroup()
                    group = set
                    for (child in node.value.items as List<ChangeTransition>) {
                        set.addTransition(buildNode(child, resolver))
                    }
                }
                is ChangeBoundsSpec -> {
                    group = BoundsTransition()
                    val duration = (node.value.duration.evaluate(resolver) as Number).toLong()
                    group.duration = duration
                    val data = node.value
                    val startDelay = (data.startDelay.evaluate(resolver) as Number).toLong()
                    group.startDelay = startDelay
                    group.interpolator = Interpolators.fromType(data.interpolator.evaluate(resolver) as InterpolatorType)
                }
                else -> throw NoWhenBranchMatchedException()
            }
            return group
        }
    }

}
