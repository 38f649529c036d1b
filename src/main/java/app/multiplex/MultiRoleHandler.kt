/*
 * Picks one of about twenty roles from the integer kind that a constructor sets, and keeps that
 * role's state in the two untyped slots first and second, which each method casts to the shape it
 * expects. A method therefore works only on an instance built by the matching constructor; on any
 * other it fails with a cast or null error. The roles shown include a lock-guarded map of work
 * tokens, a class-id counter, priority-ordered registration buckets, a Room tag query, and
 * closed-caption track creation with SEI payload routing. Others are a transport backend lookup
 * from service metadata, a Gson body converter, observer forwarding, a reCAPTCHA client
 * continuation and a large set of type-system queries delegated to h0_2. Only a, onComplete and
 * onError branch on kind at call time; the rest rely on the slot contents alone.
 */
package app.multiplex

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.database.Cursor
import android.os.BaseBundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.util.Log


import b3.l0_2
import b3.t_2

import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzag
import com.google.android.gms.internal.firebase_auth_api.zzagm
import com.google.android.gms.internal.firebase_auth_api.zzx
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaException
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.gson.TypeAdapter

import h4.f0_2

import java.io.Reader
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Type
import java.util.Collections
import java.util.ConcurrentModificationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

import m1.u_2
import m1.v_2
import m1.x_2

import okhttp3.ResponseBody

import on.h0_2

import op.g0_2
import op.k0_2
import op.o0_2
import op.z0_2
import op.z_2

import app.multiplex.b_2
import app.multiplex.c_2
import app.multiplex.h_2
import app.multiplex.j
import app.multiplex.l_2

import xn.p0_2

/**
 * Object that plays one of several roles, chosen by [kind]; [first] and [second] hold the state of that role.
 */
@Suppress("UNCHECKED_CAST")
class MultiRoleHandler : pp.b_2, ei.d_2<Any?, Any?>, fa.a_2, wl.b_2, wl.i_2<Any?>,
    Continuation<zzagm, Task<RecaptchaTasksClient>>, m1.n_2<Any?>, kp.e_2, ri.g_2, vi.c_2, yr.e_2<Any?, Any?>,
    yr.k_2<ResponseBody, Any?> {

    /**
     * Role selector. Only a, onComplete and onError read it after construction, and each sends
     * kind 6 down a different path from all other kinds.
     */
    @JvmField
    val kind: Int

    /**
     * Role state whose type depends on the constructor: a lock, map, context, formats list,
     * factory lambda, Gson instance, observer, tenant name or lazily built spannable.
     */
    @JvmField
    var first: Any? = null

    /**
     * Second piece of role state. Several methods treat null here as "not yet computed" and fill
     * it on first use.
     */
    @JvmField
    var second: Any? = null

    /**
     * Parameters come in as second then first, the reverse of the field order; callers must pass
     * them in that order.
     */
    constructor(kind: Int, second: Any?, first: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Leaves second null. getFactory and getOrCreate rely on that null to compute and cache their
     * value on the first call.
     */
    constructor(first: Any?, kind: Int) {
        this.kind = kind
        this.first = first
    }

    /**
     * The flag argument is not stored; only first, second and kind are kept.
     */
    constructor(first: Any?, flag: Boolean, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Stores the key "fiam" so that D forwards sets only to the handler registered under that
     * exact key.
     */
    constructor(registry: fa.d_2) {
        kind = 5
        first = "fiam"
        second = registry
    }

    /**
     * Wraps the given loader. An SVG-capable fallback from hl.f_2 is attached only when the loader
     * reports no SVG support. second becomes the processor list that resolveImageUrl iterates.
     */
    constructor(imageLoader: vi.c_2) {
        kind = 18
        val loader = l_2()
        loader.b = imageLoader
        loader.c = if (!imageLoader.hasSvgSupport()) hl.f_2() else null
        first = loader
        second = q6.a_2.B(ui.a_2())
    }

    /**
     * A null mapping is allowed; G then decides only through h0_2.j and the equality axioms.
     */
    constructor(constructorMapping: HashMap<*, *>?, equalityAxioms: pp.c_2, kotlinTypeRefiner: pp.f_2) {
        kind = 1
        first = constructorMapping
        second = equalityAxioms
    }

    /**
     * Only kinds 14, 15 and 20 get initial state here; any other kind leaves both slots null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // first is the lock object for contains, remove, removeAll and tokenFor. The
            // LinkedHashMap keeps tokens in insertion order, so removeAll returns them in the
            // order they were created.
            14 -> {
                first = Any()
                second = LinkedHashMap<j, o5.i_2>()
            }
            // getId reads these: the map of assigned ids and a counter that starts at 0.
            15 -> {
                first = ConcurrentHashMap<String, Int>()
                second = AtomicInteger(0)
            }
            // The list records bucket names in first-use order, which is the order
            // getMatchingClasses scans them in. The map holds each bucket's entries.
            20 -> {
                first = ArrayList<String>()
                second = HashMap<String, MutableList<w6.d_2>>()
            }
            else -> {
            }
        }
    }

    /**
     * first is the database that getTagsForWorkSpecId queries.
     */
    constructor(database: androidx.room.RoomDatabase) {
        kind = 0
        first = database
        second = b_2(database, 6)
        h_2(database, 16)
    }

    /**
     * The outputs array has one slot per format. It stays all null until createTracks fills it,
     * and consume passes it on as is.
     */
    constructor(formats: List<*>) {
        kind = 7
        first = formats
        second = arrayOfNulls<l0_2>(formats.size)
    }

    /**
     * Any kind other than 10 leaves second null, which getFactory reads as "backend metadata not
     * yet loaded".
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            // Stores the context with a fixed disk-cache directory name.
            10 -> {
                first = context
                second = "image_manager_disk_cache"
            }
            else -> {
                second = null
                first = context
            }
        }
    }

    override fun A(typeConstructor: rp.f_2) = h0_2.p0(typeConstructor)

    /**
     * Holds the lock in first, so this works only on a kind 14 instance; otherwise first!! throws.
     */
    fun contains(id: j): Boolean {
        synchronized(first!!) {
            return (second as LinkedHashMap<j, o5.i_2>).containsKey(id)
        }
    }

    override fun B(simpleType: rp.d_2) {
        h0_2.A0(simpleType)
    }

    /**
     * Uses the type itself when it is simple; otherwise it takes the bound returned by l0, then
     * applies h0_2.b1.
     */
    override fun C(type: rp.c_2): k0_2 {
        val simpleType = h0_2.p(type)
        return h0_2.b1(simpleType ?: l0(type))
    }

    /**
     * Creates one output per format, in list order, and stores each at the same index so consume
     * can hand them to the SEI reader.
     */
    fun createTracks(extractorOutput: t_2, idGenerator: f0_2) {
        val outputs = second as Array<l0_2?>
        for (index in outputs.indices) {
            idGenerator.a()
            idGenerator.c()
            // The output is keyed by the generator's current id, which is advanced first.
            val output = extractorOutput.E(idGenerator.c, 3)
            val format = (first as List<*>)[index] as androidx.media3.common.b_2
            val mimeType = format.o
            // Only CEA-608 and CEA-708 MIME types pass; any other type makes d2.k_2.b reject the
            // format with the message shown.
            val isClosedCaption = "application/cea-608" == mimeType || "application/cea-708" == mimeType
            d2.k_2.b("Invalid closed caption MIME type provided: $mimeType", isClosedCaption)
            val builder = a2.r_2()
            idGenerator.c()
            // The new format gets the generator's id plus the MIME type and four fields copied
            // from the source format; the other fields keep builder defaults.
            builder.a = idGenerator.e as String?
            builder.n = a2.f0_2.l(mimeType)
            builder.e = format.e
            builder.d = format.d
            builder.H = format.I
            builder.q = format.r
            output.b(androidx.media3.common.b_2(builder))
            outputs[index] = output
        }
    }

    /**
     * Does nothing unless the stored key is non-empty, is registered with a non-null handler,
     * equals "fiam", and the set is non-null and non-empty.
     */
    override fun D(set: HashSet<*>?) {
        val registry = second as fa.d_2
        val key = first as String
        if (key.isNotEmpty()) {
            val handlers = registry.b
            // All these conditions are checked before the cast, so a null or empty set never
            // reaches the handler.
            if (handlers.containsKey(key) && handlers[key] != null && key == "fiam" && set != null && set.isNotEmpty()) {
                (handlers[key] as ga.a_2).a(set)
            }
        }
    }

    /**
     * Loads the backend map once and caches it in second; later calls only look up names and
     * instantiate classes by reflection.
     */
    fun getFactory(name: String?): CctBackendFactory? {
        if (second == null) {
            val context = first as Context
            // Every failure here, including a missing service entry, yields null metadata and ends
            // in an empty map.
            val metadata: BaseBundle? = try {
                val packageManager: PackageManager? = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    null
                } else {
                    // Without GET_META_DATA, metaData on the returned info is null and no backend
                    // is found.
                    val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java), PackageManager.GET_META_DATA
                    )
                    // A null ServiceInfo is logged and handled the same way as missing metadata.
                    if (serviceInfo != null) {
                        serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                null
            }
            val backends: Map<String, String>
            // The empty map is cached too, so a failed metadata read is not retried on later
            // calls.
            if (metadata == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                backends = Collections.emptyMap()
            } else {
                // Builds a map from backend name to factory class name. Example: key "backend:a.B"
                // with value "cct, x ," gives {"cct" to "a.B", "x" to "a.B"}.
                val found = HashMap<String, String>()
                for (key in metadata.keySet()) {
                    val value = metadata.get(key)
                    // Non-string values and keys without the prefix are skipped.
                    if (value is String && key.startsWith("backend:")) {
                        for (part in value.split(",")) {
                            // Trims each name, so " cct " and "cct" match the same backend. Parts
                            // that are empty after trimming are dropped.
                            val backendName = part.trim { it <= ' ' }
                            if (backendName.isNotEmpty()) {
                                // The 8 skipped characters are the "backend:" prefix, so the rest
                                // of the key is the class name. If two keys list the same backend
                                // name, the one read last wins.
                                found[backendName] = key.substring(8)
                            }
                        }
                    }
                }
                backends = found
            }
            // Caching here is what makes every call after the first skip the package-manager read.
            second = backends
        }
        // A null or unknown name returns null before any reflection happens.
        val className = (second as Map<String?, String>)[name] ?: return null
        // Needs a no-argument constructor. Each listed reflection failure is logged and turns into
        // a null result.
        try {
            return Class.forName(className).asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", e)
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        }
        return null
    }

    override fun E(type: rp.c_2) = h0_2.o(type)

    /**
     * first must be a no-argument lambda. Its result is cached in second, so the lambda runs only
     * while second is still null.
     */
    fun getOrCreate(): Any {
        if (second == null) {
            second = (first as () -> Any?).invoke()
        }
        // A null result is never cached; this call throws, and the next call runs the lambda
        // again.
        return second ?: throw ConcurrentModificationException("Set to null by another thread")
    }

    override fun F(simpleType: rp.d_2) = h0_2.s0(h0_2.b1(simpleType))

    /**
     * Gives each distinct name from kClass.f() a stable id counted from 0: the first new name gets
     * 0, the next 1, and so on.
     */
    fun getId(kClass: on.d_2): Int {
        val ids = first as ConcurrentHashMap<String, Int>
        val key = kClass.f()!!
        // New keys take the next value of the counter
        val compute: (String) -> Int = { (second as AtomicInteger).getAndIncrement() }
        // Reads without the lock first, so names that already have an id never block.
        val existing = ids[key]
        return if (existing == null) {
            // Checks again under the lock so two threads that both missed cannot draw two counter
            // values for the same name.
            synchronized(ids) {
                ids[key] ?: compute(key).also { ids.putIfAbsent(key, it) }
            }
        } else {
            existing
        }
    }

    /**
     * True when h0_2.j or the equality axioms match the constructors, or when the mapping links
     * them in either direction.
     */
    override fun G(c1: rp.f_2, c2: rp.f_2): Boolean {
        require(c1 is k0_2)
        require(c2 is k0_2)
        if (!h0_2.j(c1, c2)) {
            if (!(second as pp.c_2).a(c1, c2)) {
                val mapping = first as Map<k0_2, k0_2>?
                if (mapping != null) {
                    val mappedFirst = mapping[c1]
                    val mappedSecond = mapping[c2]
                    // With mapping {A to B}, G(A, B) matches through mappedFirst and G(B, A)
                    // through mappedSecond; G(A, C) is false.
                    if (mappedFirst != null && mappedFirst == c2 || mappedSecond != null && mappedSecond == c1) {
                        return true
                    }
                }
                return false
            }
        }
        return true
    }

    /**
     * Rewrites URLs with the "divkit-asset" prefix into Android asset file URLs; every other URL
     * is returned unchanged.
     */
    fun resolveImageUrl(imageUrl: String): String {
        var url = imageUrl
        for (processor in second as List<ui.a_2>) {
            // The rewrite runs once per processor in the list, but after the first pass the URL
            // starts with "file:" and no longer matches. With an empty list the URL is never
            // rewritten.
            if (url.startsWith("divkit-asset")) {
                url = "file:///android_asset/divkit/" + zp.f_2.B0(url, "divkit-asset://")
            }
        }
        return url
    }

    override fun H(capturedType: rp.b_2) = h0_2.E0(capturedType)

    /**
     * Returns the stored list itself rather than a copy, so callers append to it directly. This
     * method and getMatchingClasses both lock on this object.
     */
    @Synchronized
    fun getOrAddEntryList(bucket: String): MutableList<w6.d_2> {
        val buckets = first as ArrayList<String>
        // Records each bucket only the first time it is seen, so bucket order is first-use order.
        if (!buckets.contains(bucket)) {
            buckets.add(bucket)
        }
        val entries = second as HashMap<String, MutableList<w6.d_2>>
        var list = entries[bucket]
        if (list == null) {
            list = ArrayList()
            entries[bucket] = list
        }
        return list
    }

    override fun I(type: rp.c_2): Boolean {
        val simpleType = h0_2.p(type)
        return (if (simpleType != null) h0_2.n(simpleType) else null) != null
    }

    /**
     * Scans buckets in first-use order. A bucket name with no entry list is skipped.
     */
    @Synchronized
    fun getMatchingClasses(dataClass: Class<*>, resourceClass: Class<*>): ArrayList<Class<*>> {
        val result = ArrayList<Class<*>>()
        for (bucket in first as ArrayList<String>) {
            val entries = (second as HashMap<String, List<w6.d_2>>)[bucket] ?: continue
            for (entry in entries) {
                // An entry matches when its data class accepts dataClass and its resource class is
                // resourceClass or a subtype of it. Example: an entry (Object, Bitmap) matches
                // (String, Any). Each resource class is kept only once, at its first match.
                if (entry.a.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.b) &&
                    !result.contains(entry.b)
                ) {
                    result.add(entry.b)
                }
            }
        }
        return result
    }

    override fun J(flexibleType: op.q_2) = h0_2.D0(flexibleType)

    /**
     * Returns each distinct tag of the work spec; when no row matches, the list is empty.
     */
    fun getTagsForWorkSpecId(id: String?): ArrayList<String?> {
        val statement = androidx.room.RoomSQLiteQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1)
        // A null id is bound as SQL NULL, and "work_spec_id = NULL" is never true in SQL, so the
        // result is then empty.
        if (id == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, id)
        }
        val database = first as androidx.room.RoomDatabase
        // Lets Room reject this blocking query while a suspending transaction is active.
        database.assertNotSuspendingTransaction()
        val cursor: Cursor = database.query(statement, null)
        try {
            val tags = ArrayList<String?>(cursor.count)
            while (cursor.moveToNext()) {
                tags.add(if (cursor.isNull(0)) null else cursor.getString(0))
            }
            return tags
        } finally {
            // Runs even when reading fails, so the cursor is closed and the statement returned to
            // Room's pool on every path.
            cursor.close()
            statement.release()
        }
    }

    /**
     * Returns null when pq.b_2.T finds no class for the id; otherwise it hands the found class to
     * the deserializer in second.
     */
    override fun K(classId: xo.b_2): kp.d_2? {
        val deserialization = second as qo.e_2
        val version = wo.f_2.g
        val kotlinClass = pq.b_2.T(first as c_2, classId, version) ?: return null
        // Consistency check; its result is not used
        eo.c_2.a(kotlinClass.a).equals(classId)
        return deserialization.f(kotlinClass)
    }

    /**
     * Removes and returns every token whose id has the given a field, in insertion order. It
     * returns an empty list when none match.
     */
    fun removeAll(workSpecId: String): List<o5.i_2> {
        synchronized(first!!) {
            val tokens = second as LinkedHashMap<j, o5.i_2>
            val matching = LinkedHashMap<j, o5.i_2>()
            // Matches are gathered first and removed in a second loop, because removing while
            // iterating the map would throw ConcurrentModificationException.
            for ((id, token) in tokens) {
                if (id.a == workSpecId) {
                    matching[id] = token
                }
            }
            // The returned list is a copy, so it is unaffected by later changes to the map.
            for (id in matching.keys) {
                tokens.remove(id)
            }
            return matching.values.toList()
        }
    }

    override fun L(simpleType: rp.d_2, typeConstructor: rp.f_2) {}

    fun remove(id: j): o5.i_2? {
        synchronized(first!!) {
            return (second as LinkedHashMap<j, o5.i_2>).remove(id)
        }
    }

    override fun M(typeConstructor: rp.f_2) = h0_2.K0(typeConstructor)

    /**
     * Get-or-create under the lock: repeated calls with an equal id return the same token object
     * until remove or removeAll drops it.
     */
    fun tokenFor(id: j): o5.i_2 {
        synchronized(first!!) {
            val tokens = second as LinkedHashMap<j, o5.i_2>
            var token = tokens[id]
            if (token == null) {
                token = o5.i_2(id)
                tokens[id] = token
            }
            return token
        }
    }

    /**
     * Returns null for an index outside 0 until the argument count, instead of letting h0_2.W
     * fail.
     */
    override fun N(simpleType: rp.d_2, index: Int): o0_2? {
        if (index >= 0 && index < h0_2.k(simpleType)) {
            return h0_2.W(simpleType, index)
        }
        return null
    }

    override fun O(typeConstructor: rp.f_2) = h0_2.v0(typeConstructor)

    override fun P(simpleType: rp.d_2) = h0_2.n0(h0_2.b1(simpleType))

    override fun Q(definitelyNotNullType: op.m_2) = h0_2.J0(definitelyNotNullType)

    override fun R(name: String, owner: oj.c_2, callback: cl.j): ii.c_2 =
        (first as ri.g_2).R(name, owner, callback)

    override fun S(simpleType: rp.d_2) = h0_2.l(simpleType)

    override fun T(type: rp.c_2) = h0_2.k(type)

    override fun U(typeParameter: p0_2, typeConstructor: rp.f_2) = h0_2.k0(typeParameter, typeConstructor)

    override fun V(firstType: rp.d_2, secondType: rp.d_2) = h0_2.K(this, firstType, secondType)

    override fun W(type: rp.c_2, index: Int) = h0_2.W(type, index)

    /**
     * Accepts only the two argument-list forms; any other implementation throws.
     */
    override fun X(arguments: rp.e_2): Int {
        return if (arguments is rp.d_2) {
            h0_2.k(arguments)
        } else if (arguments is rp.a_2) {
            arguments.size
        } else {
            throw IllegalStateException("unknown type argument list type: $arguments, ${arguments::class}")
        }
    }

    /**
     * True when the lower and upper bounds of the type give different results from h0_2.u0.
     */
    override fun Y(type: z0_2) = h0_2.u0(l0(type)) != h0_2.u0(l(type))

    override fun Z(capturedType: rp.b_2) = h0_2.c1(capturedType)

    /**
     * Kind 6 passes the disposable on to the wrapped observer; every other kind hands it to
     * bm.a_2.e with the AtomicReference in second.
     */
    override fun a(disposable: yl.a_2) {
        when (kind) {
            6 -> (first as wl.b_2).a(disposable)
            else -> bm.a_2.e(second as AtomicReference<yl.a_2>, disposable)
        }
    }

    override fun a0(type: rp.c_2) = h0_2.q(type)

    /**
     * Both indices come from the same source through the two lookups held in first and second.
     */
    override fun apply(input: Any?): Any? {
        val source = input as ei.a_2
        var startIndex = (first as ei.g_2).b(source)
        val endIndex = (second as ei.g_2).b(source)
        val result: Int
        // When source.b is false at the start index, the result comes from the end index.
        // Otherwise counting resumes one position past the start.
        if (!source.b(startIndex)) {
            result = source.f(endIndex)
        } else {
            startIndex++
            result = ba.b_2.a(source, startIndex)
        }
        return result
    }

    override fun b(): Boolean = true

    override fun b0(simpleType: rp.d_2) {
        h0_2.B0(simpleType)
    }

    /**
     * Looks in second before first, so a name defined in both resolves to the entry in second.
     */
    override fun c(name: String): xj.q_2? = (second as ri.i_2).c(name) ?: (first as ri.g_2).c(name)

    override fun c0(receiver: p0_2): Int {
        val variance = receiver.v()
        return q6.a_2.k(variance)
    }

    /**
     * Parses exactly one JSON value from the body with the type adapter in second.
     */
    override fun convert(value: ResponseBody): Any? {
        val reader: Reader = value.charStream()
        val gson = first as com.google.gson.Gson
        // newJsonReader applies the Gson strictness (legacy strict when unset).
        val jsonReader = gson.newJsonReader(reader)
        try {
            val result = (second as TypeAdapter<*>).read(jsonReader)
            // The reader must reach END_DOCUMENT after the value, so trailing content after one
            // complete document throws.
            if (jsonReader.peek() != com.google.gson.stream.JsonToken.END_DOCUMENT) {
                throw com.google.gson.JsonIOException("JSON document was not fully consumed.")
            }
            return result
        } finally {
            value.close()
        }
    }

    /**
     * Unwraps a definitely-not-null type to the type h0_2.J0 returns when there is one; otherwise
     * it returns the input unchanged.
     */
    override fun d(simpleType: rp.d_2): rp.d_2 {
        var result = simpleType
        val definitelyNotNull = h0_2.n(simpleType)
        if (definitelyNotNull != null) {
            val original = h0_2.J0(definitelyNotNull)
            if (original != null) {
                result = original
            }
        }
        return result
    }

    override fun d0(simpleType: rp.d_2): Boolean {
        val asSimple = h0_2.p(simpleType)
        return (if (asSimple != null) h0_2.m(this, asSimple) else null) != null
    }

    override fun e(type: rp.c_2) = h0_2.p(type)

    override fun e0(simpleType: rp.d_2) = h0_2.n(simpleType)

    override fun f(simpleType: rp.d_2) = h0_2.q0(simpleType)

    override fun f0(arguments: rp.e_2, index: Int): o0_2 {
        return if (arguments is rp.d_2) {
            h0_2.W(arguments, index)
        } else if (arguments is rp.a_2) {
            arguments[index] as o0_2
        } else {
            throw IllegalStateException("unknown type argument list type: $arguments, ${arguments::class}")
        }
    }

    override fun g(capturedType: rp.b_2) = h0_2.v(capturedType)

    override fun g0(projection: o0_2) = h0_2.z0(projection)

    /**
     * Returns null when neither source has a variable with that name.
     */
    override fun get(name: String): Any? = c(name)?.b()

    override fun getResult(): Any? = first as x_2?

    override fun h(type: rp.c_2) {
        h0_2.o(type)
    }

    override fun h0(projection: o0_2) = h0_2.g0(projection)

    override fun hasSvgSupport(): Boolean = false

    override fun i(simpleType: rp.d_2) = h0_2.M0(this, simpleType)

    override fun i0() {
        (first as ri.g_2).i0()
    }

    override fun j(): Type = first as Type

    override fun j0(type: rp.c_2) = h0_2.v0(C(type)) && !h0_2.w0(type)

    override fun k(type: rp.c_2) = h0_2.i1(this, type)

    override fun k0(receiver: rp.c_2): Boolean = receiver is po.f_2

    /**
     * Takes the flexible type's g1 bound when present, otherwise the type itself as simple. If
     * neither exists, !! throws.
     */
    override fun l(type: rp.c_2): z_2 {
        val flexibleType = h0_2.o(type)
        if (flexibleType != null) {
            val bound = h0_2.g1(flexibleType)
            if (bound != null) {
                return bound
            }
        }
        return h0_2.p(type)!!
    }

    /**
     * Same as l, but with the D0 bound of a flexible type.
     */
    override fun l0(type: rp.c_2): z_2 {
        val flexibleType = h0_2.o(type)
        if (flexibleType != null) {
            val bound = h0_2.D0(flexibleType)
            if (bound != null) {
                return bound
            }
        }
        return h0_2.p(type)!!
    }

    override fun loadImage(imageUrl: String, callback: vi.b_2): vi.d_2 =
        (first as l_2).loadImage(resolveImageUrl(imageUrl), callback)

    override fun loadImageBytes(imageUrl: String, callback: vi.b_2): vi.d_2 =
        (first as l_2).loadImageBytes(resolveImageUrl(imageUrl), callback)

    override fun m(variable: xj.q_2) {
        (first as ri.g_2).m(variable)
    }

    override fun m0(flexibleType: op.q_2) = h0_2.g1(flexibleType)

    override fun n(firstType: rp.d_2, secondType: rp.d_2) = h0_2.l0(firstType, secondType)

    override fun n0(typeConstructor: rp.f_2, index: Int) = h0_2.c0(typeConstructor, index)

    /**
     * Always returns true, so processing continues after every match.
     */
    override fun o(charSequence: CharSequence, start: Int, end: Int, metadata: u_2): Boolean {
        // Metadata with bit value 4 set in c is skipped and gets no span.
        if ((metadata.c and 4) > 0) {
            return true
        }
        // The spannable is created lazily and only once; input that is already Spannable is
        // wrapped without copying it into a new SpannableString.
        if (first == null) {
            first = x_2(if (charSequence is Spannable) charSequence else SpannableString(charSequence))
        }
        // Every later match adds its span to the same object, which getResult returns. It stays
        // null if no match ever got a span.
        val span = v_2(metadata)
        (first as x_2).setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return true
    }

    override fun o0(callback: (xj.q_2) -> Unit) {
        (first as ri.g_2).o0(callback)
    }

    /**
     * Kind 6 completes the wrapped observer; every other kind completes the single-value observer
     * in first.
     */
    override fun onComplete() {
        when (kind) {
            6 -> (first as wl.b_2).onComplete()
            else -> (first as wl.i_2<Any?>).onComplete()
        }
    }

    /**
     * Kind 6 lets the predicate in second decide how an error ends the stream; every other kind
     * forwards the error unchanged.
     */
    override fun onError(e: Throwable) {
        when (kind) {
            6 -> {
                val observer = first as wl.b_2
                val test: Boolean
                try {
                    // If the predicate itself throws, that error is passed to pq.a_2.h0 and the
                    // observer receives both errors combined through zl.b_2.
                    test = ((second as fm.d_2).c as am.d_2<Throwable>).test(e)
                } catch (error: Throwable) {
                    pq.a_2.h0(error)
                    observer.onError(zl.b_2(e, error))
                    return
                }
                // A true predicate turns the error into normal completion; false forwards the
                // original error.
                if (test) {
                    observer.onComplete()
                } else {
                    observer.onError(e)
                }
            }
            else -> (first as wl.i_2<Any?>).onError(e)
        }
    }

    /**
     * Casts first to the single-value observer regardless of kind.
     */
    override fun onSuccess(value: Any?) {
        (first as wl.i_2<Any?>).onSuccess(value)
    }

    override fun p(type: rp.c_2) = h0_2.F0(type)

    override fun p0(simpleType: rp.d_2) = h0_2.m(this, simpleType)

    override fun q(names: List<String>, observer: qi.a_2): ii.c_2 = (first as ri.g_2).q(names, observer)

    override fun q0(simpleType: rp.d_2) = h0_2.u(simpleType)

    override fun r(typeConstructor: rp.f_2) = h0_2.o0(typeConstructor)

    override fun r0(typeConstructor: rp.f_2) = h0_2.m0(typeConstructor)

    override fun s(typeConstructor: rp.f_2) = h0_2.t0(typeConstructor)

    override fun s0() {
        (first as ri.g_2).s0()
    }

    override fun t(receiver: rp.b_2): Boolean = receiver is bp.a_2

    override fun t0(simpleType: rp.d_2) = h0_2.u0(simpleType)

    /**
     * Turns the project-config result into a reCAPTCHA tasks client for the tenant in first, and
     * caches it in the owner held in second.
     */
    @Throws(ApiException::class, RecaptchaException::class)
    override fun then(task: Task<zzagm>): Task<RecaptchaTasksClient> {
        // A failed task becomes a failed task whose message is the original exception's message;
        // checkNotNull throws if the exception or its message is null.
        if (!task.isSuccessful) {
            return Tasks.forException(
                ka.l_2(Preconditions.checkNotNull(Preconditions.checkNotNull(task.exception).message))
            )
        }
        val result = task.result
        val siteKeyPath = result.zza()
        // A missing or empty site-key path fails with a message naming the tenant.
        if (zzag.zzc(siteKeyPath)) {
            return Tasks.forException(
                ka.l_2("No Recaptcha Enterprise siteKey configured for tenant/project " + (first as String?))
            )
        }
        // The path must split on '/' into exactly 4 parts, and the last part is the key. For
        // example "projects/p/keys/abc" gives "abc"; a path with 3 or 5 parts fails.
        val parts: List<String> = zzx.zza('/').zza(siteKeyPath as CharSequence)
        val siteKey = if (parts.size != 4) null else parts[3]
        if (TextUtils.isEmpty(siteKey)) {
            return Tasks.forException(Exception("Invalid siteKey format $siteKeyPath"))
        }
        if (Log.isLoggable("RecaptchaHandler", 4)) {
            Log.i("RecaptchaHandler", "Successfully obtained site key for tenant " + (first as String?))
        }
        val handler = second as androidx.appcompat.widget.RatingDialog
        val app = handler.f as ba.h_2
        app.a()
        val application = app.a as Application
        val tasksClient = Recaptcha.getTasksClient(application, siteKey!!)
        val owner = second as androidx.appcompat.widget.RatingDialog
        val tenant = first as String
        // The result and the client are stored under the owner's lock in owner.b, so later lookups
        // by tenant find this client.
        synchronized(owner.b) {
            owner.d = result
            (owner.c as HashMap<String, Task<RecaptchaTasksClient>>)[tenant] = tasksClient
            return tasksClient
        }
    }

    override fun u(capturedType: rp.b_2) = h0_2.y0(capturedType)

    override fun u0(typeConstructor: rp.f_2) = h0_2.s0(typeConstructor)

    override fun v(typeConstructor: rp.f_2) = h0_2.n0(typeConstructor)

    override fun v0(simpleType: rp.d_2, nullable: Boolean) = h0_2.h1(simpleType, nullable)

    /**
     * Wraps the call so callbacks go through the executor in second; with no executor the call is
     * returned as is.
     */
    override fun w(call: yr.x_2<Any?>): Any? {
        val executor = second as Executor?
        return if (executor != null) yr.l_2(executor, call) else call
    }

    override fun w0(projection: o0_2) = h0_2.i0(projection)

    override fun x(typeConstructor: rp.f_2) = h0_2.Y0(typeConstructor)

    override fun x0(capturedConstructor: bp.b_2) = h0_2.N0(capturedConstructor)

    /**
     * Builds the intersection of the given types. An empty list throws; a single type is returned
     * unchanged.
     */
    override fun y(types: ArrayList<*>): z0_2 {
        val size = types.size
        if (size == 0) {
            throw IllegalStateException("Expected some types")
        }
        val result: z0_2
        // Each item must be simple or flexible; flexible items add their lower bound c and mark
        // the result as flexible.
        if (size != 1) {
            val lowerBounds = ArrayList<z_2>(types.size)
            var hasErrorType = false
            var hasFlexibleType = false
            for (item in types) {
                val type = item as z0_2
                hasErrorType = hasErrorType || op.c_2.j(type)
                val simpleType: z_2
                if (type is z_2) {
                    simpleType = type
                } else {
                    if (type !is op.q_2) {
                        throw NoWhenBranchMatchedException()
                    }
                    simpleType = type.c
                    hasFlexibleType = true
                }
                lowerBounds.add(simpleType)
            }
            // If any part is an error type, the result is one error type naming the whole list.
            if (hasErrorType) {
                result = qp.j.c(qp.i_2.INTERSECTION_OF_ERROR_TYPES, types.toString())
            } else {
                val intersector = pp.u_2.a
                // Without flexible parts, the result is the plain intersection of the simple
                // types.
                if (!hasFlexibleType) {
                    result = intersector.b(lowerBounds)
                } else {
                    // With a flexible part, the result is a flexible type. Its lower bound
                    // intersects the lower bounds, and its upper bound intersects the op.c_2.z
                    // bound of each item.
                    val upperBounds = ArrayList<z_2>(types.size)
                    for (item in types) {
                        upperBounds.add(op.c_2.z(item as z0_2))
                    }
                    result = op.d_2.j(intersector.b(lowerBounds), intersector.b(upperBounds))
                }
            }
        } else {
            // One input type is returned as is, without going through the intersector.
            result = types.single() as z0_2
        }
        return result
    }

    override fun y0(simpleType: rp.d_2) = h0_2.b1(simpleType)

    override fun z(simpleType: rp.d_2) = h0_2.W0(this, simpleType)

    /**
     * Routes one SEI payload to the caption outputs. Payloads shorter than 9 bytes are ignored.
     */
    fun consume(timeUs: Long, data: d2.o_2) {
        // Returns early so the reads below never run past the end of the data.
        if (data.a() < 9) {
            return
        }
        val header = data.i()
        val identifier = data.i()
        val typeCode = data.w()
        // Forwards only when the two values read with i() and the one read with w() equal these
        // fixed values. The output array from createTracks must already be filled.
        if (header == 434 && identifier == 1195456820 && typeCode == 3) {
            b3.b_2.e(timeUs, data, second as Array<l0_2?>)
        }
    }

    /**
     * The flags are ignored; this overload behaves exactly like the two-argument call, including
     * the URL rewrite.
     */
    override fun loadImage(imageUrl: String, callback: vi.b_2, flags: Int): vi.d_2 = loadImage(imageUrl, callback)

    override fun loadImageBytes(imageUrl: String, callback: vi.b_2, flags: Int): vi.d_2 =
        loadImageBytes(imageUrl, callback)

    companion object {
        // An empty list maps to the shared instance g0_2.d instead of a new object.
        @JvmStatic
        fun of(list: List<*>): g0_2 = if (list.isEmpty()) g0_2.d else g0_2(list)
    }
}
