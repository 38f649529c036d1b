/*
 * Holds two untyped slots and a flag whose meaning depends on the role picked by the constructor,
 * recorded in kind. The roles include a request tracker with a pause flag, a lookup that picks an
 * object constructor for a type, a listener that reports transport events to a subchannel, and a
 * loader observer. It also writes extension entries in order, builds media codecs and assembles an
 * alert dialog. Each method casts primary and secondary to the types its own role stores, so
 * calling a method on an instance built for another kind fails at the cast. The flag active is
 * reused per role: pause state, Unsafe permission, shutdown seen, receiver registered, first
 * result delivered or message-set format.
 */
package app.dispatch2

import android.app.AlertDialog
import android.content.Context
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Trace
import android.view.Surface

import app.bridge.f0_2
import app.bridge.j0_2

import androidx.appcompat.widget.RatingDialog

import app.dispatch2.d_2

import b3.q_2

import com.adcolony.sdk.d3_2
import com.adcolony.sdk.e3_2
import com.adcolony.sdk.g1_2
import com.adcolony.sdk.k1_2
import com.adcolony.sdk.y3_2
import com.android.billingclient.api.r_2
import com.android.billingclient.api.s_2

import h2.z_2

import ij.j1_2

import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayDeque
import java.util.Collections
import java.util.EnumMap
import java.util.EnumSet
import java.util.Queue
import java.util.SortedMap
import java.util.SortedSet
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentNavigableMap
import java.util.concurrent.ScheduledFuture

import ml.c0_2
import ml.m1_2

import nl.h5_2
import nl.o1_2
import nl.q1_2
import nl.s1_2
import nl.v2_2

import on.h0_2

import op.k0_2

import xn.p0_2

import yo.o0_2

/**
 * Shared holder that serves several unrelated roles; [kind] tells which one an instance plays,
 * and [primary], [secondary] and [active] are read according to that role.
 */
open class DispatchHolder : pp.c_2, h5_2, v2_2, o2.i_2, androidx.lifecycle.Observer<Any?> {
    @JvmField
    val kind: Int

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var active: Boolean = false

    /**
     * Generic form: the secondary value comes before the primary one in the argument order, and
     * active starts false.
     */
    constructor(kind: Int, secondary: Any?, primary: Any?) {
        this.kind = kind
        this.secondary = secondary
        active = false
        this.primary = primary
    }

    /**
     * Kind 0 pairs two xn.b_2 values that a(...) later matches against, with active passed on to
     * the equivalence check there.
     */
    constructor(first: xn.b_2?, second: xn.b_2?, active: Boolean) {
        kind = 0
        this.active = active
        primary = first
        secondary = second
    }

    /**
     * Kind 5 leaves both slots null. Kind 11 sets up request tracking: a set backed by a
     * WeakHashMap, whose elements stay only while referenced elsewhere, plus a strong list for
     * requests held back while paused. Any other kind passes a com.adcolony.sdk.c0_2 built on this
     * instance to h0_2.c under the key "Alert.show".
     */
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
        when (kind) {
            5 -> {
            }
            11 -> {
                primary = Collections.newSetFromMap<Any>(WeakHashMap())
                secondary = ArrayList<Any?>()
            }
            else -> {
                h0_2.c("Alert.show", com.adcolony.sdk.c0_2(this, 1))
            }
        }
    }

    constructor(textView: ok.g_2) {
        kind = 10
        primary = textView
    }

    constructor(div2View: fj.q_2) {
        kind = 12
        primary = div2View
        secondary = ArrayList<Any?>()
    }

    /**
     * Kind 2: primary is the map searched first by buildInstanceCreator, active allows the JDK
     * Unsafe fallback, and secondary is the factory list handed to com.google.gson.internal.d_2.g.
     */
    constructor(map: Map<*, *>?, active: Boolean, factories: List<*>?) {
        kind = 2
        primary = map
        this.active = active
        secondary = factories
    }

    /**
     * Kind 3 keeps the application context and a receiver built on this instance; active starts
     * false, and unregister does nothing until something sets it true.
     */
    constructor(context: Context, handler: Handler?, listener: z_2?) {
        kind = 3
        primary = context.applicationContext
        secondary = h2.a_2(this, handler, listener)
    }

    constructor(first: String?, second: String?, active: Boolean) {
        kind = 4
        primary = first
        secondary = second
        this.active = active
    }

    /**
     * Kind 9 builds two i2.c_2 values of the same size, differing only in their second argument (1
     * and 2), and starts with active true.
     */
    constructor(size: Int) {
        kind = 9
        val first = i2.c_2(size, 1)
        val second = i2.c_2(size, 2)
        primary = first
        secondary = second
        active = true
    }

    /**
     * Kind 13 pairs a loader with its callbacks; active turns true on the first onChanged and is
     * not reset there.
     */
    constructor(loader: x1.e_2?, callbacks: w1.a_2?) {
        kind = 13
        active = false
        primary = loader
        secondary = callbacks
    }

    constructor(target: Any?) {
        kind = 8
        primary = target
    }

    /**
     * Kind 14 walks the extension fields of message. When the lazy flag is set, the entry iterator
     * is wrapped in yo.s_2 before use. The first entry is fetched at once into secondary, which
     * stays null for an empty field map, so writeUntil can look at the next entry without
     * advancing. Active false means message-set format is off.
     */
    constructor(message: yo.k_2) {
        kind = 14
        val extensions = message.b
        val lazy = extensions.c
        val fields = extensions.a
        val iterator: Iterator<*>
        if (lazy) {
            val entryIterator = (fields.entries as v.a_2).iterator()
            val lazyIterator = yo.s_2()
            iterator = lazyIterator
            lazyIterator.c = entryIterator
        } else {
            iterator = (fields.entries as v.a_2).iterator()
        }
        primary = iterator

        if (iterator.hasNext()) {
            secondary = iterator.next() as Map.Entry<*, *>
        }
        active = false
    }

    /**
     * A null request counts as removed. Otherwise it is taken out of both the tracked set and the
     * pending list, and c() runs once if it was in either. Example: a request present only in the
     * pending list gives true and one call to c().
     */
    open fun removeRequest(request: x6.b_2?): Boolean {
        if (request == null) {
            return true
        }
        val requests = primary as MutableSet<Any?>
        val removedFromRequests = requests.remove(request)
        val pending = secondary as ArrayList<Any?>
        val removedFromPending = pending.remove(request)
        val areRequestsRemoved = removedFromPending || removedFromRequests
        if (areRequestsRemoved) {
            val trackedRequest = request as x6.e_2
            trackedRequest.c()
        }
        return areRequestsRemoved
    }

    /**
     * The loop runs over the list that b7.n_2.d returns for the tracked set, not over the set
     * itself. Requests for which neither f() nor e() is true get c(). If not paused (active false)
     * they then get a(); if paused they are added to the pending list. Requests already finished
     * by either check are left alone.
     */
    open fun pruneRequests() {
        val requests = primary as Set<*>
        val snapshot = b7.n_2.d(requests) as ArrayList<x6.b_2>
        for (request in snapshot) {
            val trackedRequest = request as x6.e_2
            if (!trackedRequest.f() && !trackedRequest.e()) {
                trackedRequest.c()
                if (!active) {
                    trackedRequest.a()
                    continue
                }
                val pending = secondary as ArrayList<Any?>
                pending.add(trackedRequest)
            }
        }
    }

    /**
     * Identical arguments match at once. Otherwise both must yield p0_2 members from f(), and the
     * decision goes to d_2.b.d with active and a kind 0 TouchOrPairLambda. That lambda accepts
     * exactly the pair (primary, secondary) in that order. Any other member type gives false.
     */
    override fun a(c1: k0_2, c2: k0_2): Boolean {
        val first = primary as xn.b_2
        val second = secondary as xn.b_2
        val result: Boolean
        if (c1 == c2) {
            result = true
        } else {
            val member = c1.f()
            val member2 = c2.f()
            result = if (member is p0_2 && member2 is p0_2) {
                val equivalence = d_2.b
                val pairCheck = TouchOrPairLambda(0, first, second)
                equivalence.d(member, member2, active, pairCheck)
            } else {
                false
            }
        }
        return result
    }

    /**
     * Tries sources in a fixed order and returns the first non-null creator: EnumSet or EnumMap
     * handling, the factory list, the type's no-args constructor, default collection or map
     * creators, an abstract or interface error, the Unsafe fallback, and finally an error creator.
     * The constructor comes before the collection defaults, so a concrete class such as ArrayList
     * is built through its own constructor, and only interfaces or abstract types such as List
     * reach ua.d_2(13).
     */
    open fun buildInstanceCreator(typeToken: bc.a_2): com.google.gson.internal.ObjectConstructor<*> {
        val typeT: Type = typeToken.type
        val rawT = typeToken.rawType
        val map = primary as Map<Any?, Any?>
        r4.a_2.z(map[typeT])
        r4.a_2.z(map[rawT])
        // EnumSet is matched with isAssignableFrom so subtypes qualify, while EnumMap needs the
        // exact class.
        val enumResult: com.google.gson.internal.ObjectConstructor<*>? = if (EnumSet::class.java.isAssignableFrom(rawT)) {
            com.google.gson.internal.e_2(0, typeT)
        } else if (rawT == EnumMap::class.java) {
            j0_2(typeT, 24)
        } else {
            null
        }
        if (enumResult != null) {
            return enumResult
        }
        val factories = secondary as List<*>
        com.google.gson.internal.d_2.g(factories)

        // Creator backed by the type's own no-args constructor, if it has a usable one.
        val constructorResult: com.google.gson.internal.ObjectConstructor<*>? = run {
            // Abstract classes and interfaces skip the constructor path; they may still be served
            // by the collection or map defaults below.
            if (Modifier.isAbstract(rawT.modifiers)) {
                return@run null
            }
            val constructor = try {
                rawT.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                return@run null
            }
            val accessor: s_2 = ac.c_2.a
            val failure: String? = try {
                constructor.setAccessible(true)
                null
            } catch (e1: Exception) {
                "Failed making constructor '" + ac.c_2.b(constructor) + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " + e1.message + ac.c_2.e(e1)
            }
            // If setAccessible throws, the error text goes into r_2 as the result instead of being
            // thrown here, and the lookup stops at this creator.
            if (failure != null) {
                r_2(failure, 2)
            } else {
                j0_2(constructor, 25)
            }
        }
        if (constructorResult != null) {
            return constructorResult
        }

        var result: com.google.gson.internal.ObjectConstructor<*>? = null
        if (Collection::class.java.isAssignableFrom(rawT)) {
            // SortedSet is tested before Set because every SortedSet is also a Set; Queue is only
            // reached by non-set collections.
            result = if (SortedSet::class.java.isAssignableFrom(rawT)) {
                ua.d_2(12)
            } else if (Set::class.java.isAssignableFrom(rawT)) {
                vl.c_2(12)
            } else if (Queue::class.java.isAssignableFrom(rawT)) {
                i9.e_2(13)
            } else {
                ua.d_2(13)
            }
        } else if (Map::class.java.isAssignableFrom(rawT)) {
            // ConcurrentNavigableMap must precede ConcurrentMap, which it extends. Only then come
            // SortedMap and the key type check. Example: Map<Integer, X> has a non-String first
            // type argument and gets vl.c_2(14), while Map<String, X> or a raw Map gets
            // i9.e_2(15).
            result = if (ConcurrentNavigableMap::class.java.isAssignableFrom(rawT)) {
                vl.c_2(13)
            } else if (ConcurrentMap::class.java.isAssignableFrom(rawT)) {
                i9.e_2(14)
            } else if (SortedMap::class.java.isAssignableFrom(rawT)) {
                ua.d_2(14)
            } else if (typeT is ParameterizedType && !String::class.java.isAssignableFrom(bc.a_2.get(typeT.actualTypeArguments[0]).rawType)) {
                vl.c_2(14)
            } else {
                i9.e_2(15)
            }
        }
        if (result != null) {
            return result
        }
        // Abstract or interface types that are neither collections nor maps stop here with an
        // error creator, before Unsafe could be tried.
        val instantiationError = getInstantiationError(rawT)
        if (instantiationError != null) {
            return q_2(instantiationError, 3, false)
        }
        if (active) {
            return j0_2(rawT, 23)
        }
        val message = "Unable to create instance of " + rawT + "; usage of JDK Unsafe is disabled. Registering an InstanceCreator or a TypeAdapter for this type, adding a no-args constructor, or enabling usage of JDK Unsafe may fix this problem."
        // The R8 hint is appended only when reflection reports no declared constructors for the
        // class.
        val fullMessage = if (rawT.declaredConstructors.size == 0) {
            qp.f_2.i(message, " Or adjust your R8 configuration to keep the no-args constructor of the class.")
        } else {
            message
        }
        return r_2(fullMessage, 1)
    }

    override fun n(attributes: ml.b_2?): ml.b_2? {
        val subchannel = secondary as s1_2
        val iterator = subchannel.k.iterator()
        // Registered transport filters are not supported; any present one fails.
        if (iterator.hasNext()) {
            r4.a_2.z(iterator.next())
            throw NullPointerException()
        }
        // With no filters registered, the attributes pass through unchanged.
        return attributes
    }

    override fun onChanged(data: Any?) {
        // The flag is set before the callbacks run, so it already reads true while onLoadFinished
        // is executing.
        active = true
        val callbacks = secondary as w1.a_2
        val loader = primary as x1.e_2
        callbacks.onLoadFinished(loader, data)
    }

    /**
     * The runnable in primary runs only on the first call. Each call then polls one stream from
     * the deque reached through secondary, giving null once the deque is empty.
     */
    override fun next(): InputStream? {
        if (!active) {
            val runnable = primary as Runnable
            runnable.run()
            active = true
        }
        val holder = secondary as j1_2
        return ((holder.d as j1_2).f as ArrayDeque<*>).poll() as InputStream?
    }

    /**
     * Logs READY at level 2, then queues q1_2 with mode 0 on the subchannel's executor, so the
     * follow-up runs there rather than on the calling thread.
     */
    override fun e() {
        val subchannel = secondary as s1_2
        subchannel.j.f(2, "READY")
        val readyTask = q1_2(this, 0)
        subchannel.l.execute(readyTask)
    }

    override fun o(status: m1_2?) {
        val subchannel = secondary as s1_2
        subchannel.j.g(2, "{0} SHUTDOWN with {1}", (primary as nl.g0_2).a(), s1_2.k(status))
        // Records that shutdown happened; p() checks this flag and fails if termination is
        // reported without a prior shutdown.
        active = true
        val shutdownTask = nl.e_2(19, this, status)
        subchannel.l.execute(shutdownTask)
    }

    /**
     * The in-use change is not applied here but queued on the subchannel executor, in order with
     * other transport events.
     */
    override fun l(inUse: Boolean) {
        val transport = primary as o1_2
        val subchannel = secondary as s1_2
        val inUseTask = androidx.fragment.app.h_2(subchannel, transport, inUse)
        subchannel.l.execute(inUseTask)
    }

    /**
     * The order matters. The shutdown check comes first, then the transport's entry is removed
     * from subchannel.h.c by its address key, then a not-in-use task is queued. After the filter
     * check, the final q1_2 task with mode 1 is queued behind it on the same executor.
     */
    override fun p() {
        qo.c_2.l("transportShutdown() must be called before transportTerminated().", active)
        val subchannel = secondary as s1_2
        val logger = subchannel.j
        val transport = primary as nl.g0_2
        logger.g(2, "{0} Terminated", transport.a())
        val removedEntry = subchannel.h.c.remove(transport.a().c) as c0_2?
        val connectionTransport = transport as o1_2
        val inUseTask = androidx.fragment.app.h_2(subchannel, connectionTransport, false)
        val executor: ml.q1_2 = subchannel.l
        executor.execute(inUseTask)
        val iterator = subchannel.k.iterator()
        // Registered transport filters are not supported; any present one fails.
        if (iterator.hasNext()) {
            r4.a_2.z(iterator.next())
            transport.e()
            throw NullPointerException()
        }
        executor.execute(q1_2(this, 1))
    }

    /**
     * Unregisters only while active is true and clears it, so a second call does nothing.
     */
    open fun unregister() {
        if (active) {
            (primary as Context).unregisterReceiver(secondary as h2.a_2)
            active = false
        }
    }

    /**
     * Uses primary as the lock. Once active is true the future is ignored. Example: after active
     * flips to true, passing a new future leaves secondary as it was.
     */
    open fun setTimeoutFuture(scheduledFuture: ScheduledFuture<*>?) {
        synchronized(primary!!) {
            if (!active) {
                secondary = scheduledFuture
            }
        }
    }

    /** Writes the pending extension entries whose field number is below [limit]. */
    open fun writeUntil(limit: Int, output: a3.f_2) {
        // Consumes entries from the prefetched one onward and stops at the first entry whose field
        // number is at least limit, leaving it in secondary for a later call. Example: with
        // entries numbered 3, 5, 9 in that order and limit 6, entries 3 and 5 are written and 9
        // stays pending.
        while (true) {
            val entry = secondary as Map.Entry<*, *>?
            if (entry == null || (entry.key as yo.l_2).b >= limit) {
                return
            }
            val descriptor = (secondary as Map.Entry<*, *>).key as yo.l_2
            val messageSetWireFormat = active
            var packedSize = 0
            // The message-set layout is used only when active is true and the field is a single,
            // non-repeated message; every other field takes the ordinary path below.
            if (messageSetWireFormat && descriptor.c.b == yo.p0_2.MESSAGE && !descriptor.d) {
                val value = (secondary as Map.Entry<*, *>).value as yo.a_2
                output.g0(1, 3)
                output.g0(2, 0)
                output.e0(descriptor.b)
                output.X(3, value)
                output.g0(1, 4)
            } else {
                val value = (secondary as Map.Entry<*, *>).value
                val defaultFieldSet = yo.h_2.d
                val fieldType: o0_2 = descriptor.c
                val repeated = descriptor.d
                val number = descriptor.b
                if (repeated) {
                    val list = value as List<*>
                    // The packed form needs two passes over the list. The first sums each
                    // element's size from yo.h_2.c so the total can be emitted before any element;
                    // the second writes the elements.
                    if (descriptor.f) {
                        output.g0(number, 2)
                        for (element in list) {
                            packedSize += yo.h_2.c(fieldType, element)
                        }
                        output.e0(packedSize)
                        for (element in list) {
                            yo.h_2.k(output, fieldType, element)
                        }
                    } else {
                        for (element in list) {
                            // Group elements are bracketed by calls with 3 and 4 around the
                            // group's own output, instead of using the field type's code.
                            if (fieldType == o0_2.GROUP) {
                                val group = element as yo.a_2
                                output.g0(number, 3)
                                group.e(output)
                                output.g0(number, 4)
                                continue
                            }
                            output.g0(number, fieldType.c)
                            yo.h_2.k(output, fieldType, element)
                        }
                    }
                } else if (fieldType == o0_2.GROUP) {
                    val group = value as yo.a_2
                    output.g0(number, 3)
                    group.e(output)
                    output.g0(number, 4)
                } else {
                    output.g0(number, fieldType.c)
                    yo.h_2.k(output, fieldType, value)
                }
            }
            // Advances to the next entry. When the iterator is exhausted secondary becomes null,
            // so this and every later call return immediately.
            val iterator = primary as Iterator<*>
            if (iterator.hasNext()) {
                secondary = iterator.next() as Map.Entry<*, *>
                continue
            }
            secondary = null
        }
    }

    /**
     * Builds a codec by name and wraps it in an adapter whose callback thread comes from the
     * primary supplier.
     */
    @Throws(IOException::class)
    override fun k(configuration: RatingDialog): o2.b_2 {
        val codecName = (configuration.b as o2.m_2).a
        var adapter: o2.b_2? = null
        var codec: MediaCodec? = null
        try {
            Trace.beginSection("createCodec:" + codecName)
            codec = MediaCodec.createByCodecName(codecName)
            var enqueuer: o2.k_2? = null
            var flags = 0
            // The async crypto enqueuer is chosen only when active is true and the API level is at
            // least 34, and on 34 itself only if f0_2.k accepts the format's o value. Example: API
            // 34 with f0_2.k false falls through to o2.d_2 on the secondary supplier's thread,
            // with flags 0.
            if (active) {
                val format = configuration.d as androidx.media3.common.b_2
                val sdkInt = d2.w_2.a
                if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && (sdkInt >= Build.VERSION_CODES.VANILLA_ICE_CREAM || f0_2.k(format.o))) {
                    enqueuer = k2.h_2(codec, 24)
                    flags = MediaCodec.CONFIGURE_FLAG_USE_CRYPTO_ASYNC
                }
            }
            if (enqueuer == null) {
                enqueuer = o2.d_2(codec, (secondary as t9.q_2).get() as HandlerThread?)
                flags = 0
            }
            adapter = o2.b_2(codec, (primary as t9.q_2).get() as HandlerThread?, enqueuer, configuration.h as j1_2?)
            Trace.endSection()
            val surface = configuration.f as Surface?
            val configureFlags = if (surface == null && (configuration.b as o2.m_2).h && d2.w_2.a >= Build.VERSION_CODES.VANILLA_ICE_CREAM) flags or MediaCodec.CONFIGURE_FLAG_DETACHED_SURFACE else flags
            o2.b_2.p(adapter, configuration.c as MediaFormat?, surface, configuration.g as MediaCrypto?, configureFlags)
            return adapter
        } catch (e1: Exception) {
            // On failure, the adapter is released if it was already built, since it owns the
            // codec; otherwise the bare codec is released. The exception is then rethrown.
            if (adapter == null) {
                codec?.release()
            } else {
                adapter.release()
            }
            throw e1
        }
    }

    open fun showAlertDialog(request: k1_2) {
        // Without a context from h0_2.a no dialog is built, and nothing is reported.
        val context = h0_2.a ?: return

        val dialogBuilder = AlertDialog.Builder(context, android.R.style.Theme_Material_Dialog_Alert)
        val info: g1_2 = request.b
        val messageText = info.x("message")
        val titleText = info.x("title")
        val positiveText = info.x("positive")
        val negativeText = info.x("negative")
        dialogBuilder.setMessage(messageText)
        dialogBuilder.setTitle(titleText)
        val positiveListener = d3_2(this, request, 0)
        dialogBuilder.setPositiveButton(positiveText, positiveListener)
        // The negative button is added only for non-empty text; the positive button and cancel
        // listener are always set.
        val isNegativeEmpty = negativeText.equals("")
        if (!isNegativeEmpty) {
            dialogBuilder.setNegativeButton(negativeText, d3_2(this, request, 1))
        }
        val cancelListener = e3_2(this, request)
        dialogBuilder.setOnCancelListener(cancelListener)

        // The finished builder is handed to y3_2.p inside com.adcolony.sdk.a_2 rather than shown
        // here.
        y3_2.p(com.adcolony.sdk.a_2(16, this, dialogBuilder))
    }

    override fun toString(): String {
        return when (kind) {
            2 -> {
                val map = primary as Map<*, *>
                map.toString()
            }
            11 -> {
                // Example for a kind 11 holder with two tracked requests, not paused: the base
                // string followed by {numRequests=2, isPaused=false}.
                super.toString() + "{numRequests=" + (primary as Set<*>).size + ", isPaused=" + active + "}"
            }
            13 -> {
                (secondary as w1.a_2).toString()
            }
            else -> {
                super.toString()
            }
        }
    }

    companion object {
        @JvmStatic
        fun getInstantiationError(cls: Class<*>): String? {
            // Interfaces are tested first because reflection also reports them as abstract;
            // otherwise they would get the abstract-class message.
            val modifiers = cls.modifiers
            if (Modifier.isInterface(modifiers)) {
                return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " + cls.name
            }
            if (Modifier.isAbstract(modifiers)) {
                return "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: " + cls.name + "\nSee " + com.google.gson.internal.TroubleshootingGuide.createUrl("r8-abstract-class")
            }
            return null
        }
    }
}
