/*
 * Bundles many unrelated helper roles behind three untyped slots, primary, secondary and tertiary,
 * and each constructor fills them for one role. Methods cast the slots to whatever their role
 * expects, so a method only works on an instance built by the matching constructor. The roles
 * shown are: reading styled attributes, keeping encrypted app settings in SharedPreferences,
 * looking up and rendering an SVG document, measuring constraint-layout widgets, writing caption
 * samples, finding cues by time, pooling objects, acting as a toolbar drawer delegate and resuming
 * a completable after an error. Some roles need a call order, for example obtainStyled, then
 * getters, then recycleAttributes.
 */
package app.storage

import app.bridge.r_2

import android.animation.ValueAnimator
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.database.sqlite.SQLiteDatabase
import android.graphics.Picture
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.media3.common.C
import androidx.core.content.res.ResourcesCompat
import androidx.appcompat.widget.v_2
import androidx.lifecycle.LifecycleRegistry
import androidx.room.p_2

import b3.l0_2

import b8.j

import com.android.billingclient.api.j0_2
import com.lantevik.ui.PageIndicatorView

import d2.k_2
import d2.w_2

import ei.h_2

import fj.i_2

import h4.a0_2

import h7.a2_2
import h7.b1_2
import h7.b2_2
import h7.k2_2
import h7.t0_2
import h7.t_2
import h7.u0_2
import h7.x0_2
import h7.y1_2
import h7.z0_2

import i0.n_2

import ij.j1_2

import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.util.Collections
import java.util.EnumMap
import java.util.Stack
import java.util.zip.GZIPInputStream

import tb.o_2

/**
 * Calling a method on an instance built by a constructor for another role fails with a
 * ClassCastException or a NullPointerException when the slot is cast.
 */
class AppStateHelper : androidx.appcompat.app.ActionBarDrawerToggle.Delegate, q0.c_2<Any>, wl.b_2, y3.d_2, a0_2 {
    
    /**
     * Holds a Context, a Toolbar, an SVG root, a format, a list, an encryption helper or a
     * downstream observer, depending on the constructor.
     */
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null
    
    /**
     * All three slots start null. setBackendName assigns primary later, and buildTransportContext
     * then checks primary and tertiary for null.
     */
    constructor()
    
    /**
     * The slots are filled in a different order than the parameters: owner goes to tertiary,
     * context to primary and items to secondary.
     */
    constructor(owner: v_2, context: i_2, items: List<*>) {
        this.tertiary = owner
        this.primary = context
        this.secondary = items
    }
    
    constructor(primary: Any?, secondary: Any?, tertiary: Any?) {
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }
    
    /**
     * The flag is accepted but not stored.
     */
    constructor(flag: Boolean, tertiary: Any?, primary: Any?, secondary: Any?) {
        this.tertiary = tertiary
        this.primary = primary
        this.secondary = secondary
    }
    
    /**
     * secondary gets one empty output slot per list entry, and initTracks later fills slot i for
     * entry i.
     */
    constructor(items: List<*>) {
        this.primary = items
        this.secondary = arrayOfNulls<l0_2>(items.size)
        this.tertiary = com.google.android.material.datepicker.c_2(com.applovin.impl.sdk.ad.ArtworkPaletteListener(this, 21))
    }
    
    /**
     * Stores in primary a format built from mimeType. c() later announces this format to a new
     * track, and b() may replace it with an updated copy.
     */
    constructor(mimeType: String?) {
        val builder = r_2()
        builder.n = a2.f0_2.l(mimeType)
        this.primary = androidx.media3.common.b_2(builder)
    }
    
    /**
     * primary depends on the API level: one object from level 34 up, another on level 33, and null
     * below 33.
     */
    constructor(callback: c9.b_2, view: View) {
        val sdk = Build.VERSION.SDK_INT
        this.primary = if (sdk >= 34) c9.e_2() else if (sdk >= 33) c9.c_2() else null
        this.secondary = callback
        this.tertiary = view
    }
    
    /**
     * Attribute-reading mode. The TypedArray must be released with recycleAttributes once all
     * reads are done.
     */
    constructor(context: Context, attributes: TypedArray) {
        this.primary = context
        this.secondary = attributes
    }
    
    /**
     * Kind 15 prepares a mutable list plus a listener, which addState needs. Any other kind stores
     * immutable empty lists, so the ArrayList cast in addState would fail on them.
     */
    constructor(kind: Int) {
        when (kind) {
            15 -> {
                this.primary = ArrayList<Any?>()
                this.secondary = null
                this.tertiary = ab.o_2(this, 3)
            }
            else -> {
                this.primary = Collections.emptyList<Any?>()
                this.secondary = Collections.emptyList<Any?>()
            }
        }
    }
    
    /**
     * Kind 26 is settings mode: primary encrypts and decrypts, secondary is the preference file
     * and tertiary is a single editor that all save methods share. Any other kind stores only the
     * context.
     */
    constructor(context: Context, kind: Int) {
        when (kind) {
            26 -> {
                this.primary = com.google.android.material.navigation.e_2(context, 14)
                // Every instance built with kind 26 opens the same private preference file, so all
                // of them see the same values.
                val sharedPreferences = context.getSharedPreferences("APPLICATION_ID_app_settings", Context.MODE_PRIVATE)
                this.secondary = sharedPreferences
                // The editor is created once and reused, so puts from any method stay pending
                // until some apply() runs.
                this.tertiary = sharedPreferences.edit()
            }
            else -> this.primary = context
        }
    }
    
    /**
     * The slots are again filled in the reverse order of the parameters.
     */
    constructor(tertiary: h6.n_2, secondary: x6.d_2, primary: h6.r_2) {
        this.tertiary = tertiary
        this.secondary = secondary
        this.primary = primary
    }
    
    companion object {
        /**
         * A process-wide static slot. No code here assigns it.
         */
        @JvmField
        var sharedInstance: AppStateHelper? = null
        
        /**
         * The caller owns the returned wrapper and must call recycleAttributes on it when
         * finished.
         */
        @JvmStatic
        fun obtainStyled(set: AttributeSet?, context: Context, attrs: IntArray): AppStateHelper {
            return AppStateHelper(context, context.obtainStyledAttributes(set, attrs))
        }
        
        /**
         * Same as obtainStyled, but theme defaults from defStyleAttr and defStyleRes take part in
         * resolving the attributes.
         */
        @JvmStatic
        fun obtainStyledWithDefaults(
            context: Context,
            set: AttributeSet?,
            attrs: IntArray,
            defStyleAttr: Int,
            defStyleRes: Int
        ): AppStateHelper {
            return AppStateHelper(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes))
        }
        
        /**
         * Searches depth-first in document order and returns the first element whose id matches,
         * including the container itself. The container is cast to z0_2 as well, so it must be
         * both types.
         */
        @JvmStatic
        fun findElementById(container: x0_2, id: String): z0_2? {
            val element = container as z0_2
            if (id == element.c) return element
            
            for (child in container.getChildren() as List<b1_2>) {
                // Children of any other type are skipped together with everything below them.
                if (child !is z0_2) {
                    continue
                }
                if (id == child.c) {
                    return child
                }
                // Only children that are also containers are searched further down. A null result
                // from one branch moves the search on to the next sibling.
                if (child is x0_2) {
                    val result = findElementById(child, id)
                    if (result != null) return result
                }
            }
            return null
        }
        
        /**
         * Returns the parser's result, which stays null if parsing sets nothing. Parse errors
         * propagate only after the stream has been closed.
         */
        @JvmStatic
        @Throws(b2_2::class)
        fun parseSvgStream(stream: ByteArrayInputStream): AppStateHelper? {
            var input: InputStream = stream
            val parser = k2_2()
            // Every parser field is reset before parsing starts.
            parser.a = null
            parser.b = null
            parser.c = false
            parser.e = false
            parser.f = null
            parser.g = null
            parser.h = false
            parser.i = null
            if (!stream.markSupported()) {
                input = BufferedInputStream(stream)
            }
            try {
                // Peeks at the first two bytes and then rewinds, so the parser still reads from
                // the start. The bytes are joined little-endian: 0x1F followed by 0x8B gives
                // 0x8B1F, which is GZIP_MAGIC.
                input.mark(3)
                val magic = input.read() + (input.read() shl 8)
                input.reset()
                // gzip magic number: the stream is compressed
                if (magic == GZIPInputStream.GZIP_MAGIC) {
                    input = BufferedInputStream(GZIPInputStream(input))
                }
            } catch (e: IOException) {
            }
            try {
                // Marks the stream before the parser reads, so the parser can rewind within the
                // first 4096 bytes.
                input.mark(4096)
                parser.B(input)
            } finally {
                // Closing always happens. A failure to close is logged rather than thrown, so it
                // cannot hide a parse exception.
                try {
                    input.close()
                } catch (e: IOException) {
                    Log.e("SVGParser", "Exception thrown closing input stream")
                }
            }
            return parser.a
        }
    }
    
    /**
     * A null or empty id returns null. The root is checked first, then a map in tertiary caches
     * earlier lookups.
     */
    fun findById(id: String?): z0_2? {
        if (id == null || id.isEmpty()) return null
        
        if (id == (primary as u0_2).c) return primary as u0_2
        
        val widgetMap = tertiary as HashMap<String, z0_2?>
        // containsKey is used because misses are cached as null too, so an id that was not found
        // is never searched again.
        return if (widgetMap.containsKey(id)) {
            widgetMap[id]
        } else {
            val element = findElementById(primary as u0_2, id)
            widgetMap[id] = element
            element
        }
    }
    
    /**
     * Returns the document's intrinsic size in pixels at 96 units per pixel, or -1 in every field
     * when the size cannot be resolved.
     */
    fun getViewBox(): t_2 {
        val root = primary as u0_2
        val width = root.r
        val height = root.s
        val unitsPerPixel = 96.0f
        
        // A width is rejected when g() is true or its unit code is 9, 2 or 3, and so is a height
        // in the same state.
        if (width != null && !width.g() && width.c != 9 && width.c != 2 && width.c != 3) {
            val intrinsicWidth: Float = width.a(unitsPerPixel)
            val intrinsicHeight: Float
            
            if (height != null) {
                if (height.g() || height.c == 9 || height.c == 2 || height.c == 3) {
                    return t_2(-1f, -1f, -1f, -1f)
                }
                intrinsicHeight = height.a(unitsPerPixel)
            } else {
                val vbox = (primary as u0_2).o
                if (vbox != null) {
                    // If no height, but viewbox is defined, we can calculate height
                    intrinsicHeight = vbox.d * intrinsicWidth / vbox.c
                } else {
                    // With no height and no viewBox, the result is square.
                    intrinsicHeight = intrinsicWidth
                }
            }
            return t_2(0f, 0f, intrinsicWidth, intrinsicHeight)
        }
        return t_2(-1f, -1f, -1f, -1f)
    }
    
    /**
     * Takes a CSS-style reference such as '#logo' with optional quotes and returns the element
     * with that id.
     */
    fun findByHashSelector(target: String?): z0_2? {
        if (target == null) return null
        
        var id = target
        // Quotes are stripped only when both ends match, and escaped quotes of the same kind
        // inside are restored.
        if (id.startsWith("\"") && id.endsWith("\"")) {
            id = id.substring(1, id.length - 1).replace("\\\"", "\"")
        } else if (id.startsWith("'") && id.endsWith("'")) {
            id = id.substring(1, id.length - 1).replace("\\'", "'")
        }
        // A backslash followed by a newline is a line continuation and is removed. The escape \A
        // becomes a real newline.
        id = id.replace("\\\n", "").replace("\\A", "\n")
        
        // Needs a "#" and at least one character after it, so "#" alone returns null. For example,
        // "\"#a\"" becomes "#a", which looks up "a".
        return if (id.length > 1 && id.startsWith("#")) {
            findById(id.substring(1))
        } else null
    }
    
    /**
     * After this call the TypedArray must not be read again, so every getter on this instance
     * stops working.
     */
    fun recycleAttributes() {
        (secondary as TypedArray).recycle()
    }
    
    /**
     * Values are stored encrypted, and decrypt turns them back into plain text.
     */
    fun getEmail(): String? {
        val prefs = secondary as SharedPreferences
        // A missing value is passed to decrypt() as the empty string.
        val encrypted = prefs.getString("email", "")
        return (primary as com.google.android.material.navigation.e_2).decrypt(encrypted)
    }
    
    /**
     * Works like getEmail, but for the "uid" key.
     */
    fun getUid(): String? {
        val prefs = secondary as SharedPreferences
        val encrypted = prefs.getString("uid", "")
        return (primary as com.google.android.material.navigation.e_2).decrypt(encrypted)
    }
    
    /**
     * Returns false when the flag was never written.
     */
    fun isLoggedIn(): Boolean {
        val prefs = secondary as SharedPreferences
        return prefs.getBoolean("islogged", false)
    }
    
    fun isSubscribed(): Boolean {
        val prefs = secondary as SharedPreferences
        return prefs.getBoolean("isSubscribed", false)
    }
    
    /**
     * Returns true when unset. The Boolean? return type never carries null here.
     */
    fun getSwitchVolume(): Boolean? {
        val prefs = secondary as SharedPreferences
        return prefs.getBoolean("switch_volume", true)
    }
    
    fun getRewardAdCredit(): Int {
        val prefs = secondary as SharedPreferences
        return prefs.getInt("reward_ad_credit", 0)
    }
    
    /**
     * Returns the first candidate whose mapped id equals the stored id, and 1 when none match,
     * including when the stored value is missing and read as 0.
     */
    fun getPlayingScreen(): Int {
        val prefs = secondary as SharedPreferences
        val id = prefs.getInt("playing_screen_id", 0)
        for (screen in x.e_2.f(7)) {
            if (x.e_2.e(screen) == id) {
                return screen
            }
        }
        return 1
    }
    
    /**
     * A resource id of 0 means the attribute has no font reference, so the method returns null.
     */
    fun getFont(index: Int, style: Int, fontCallback: ResourcesCompat.FontCallback?): Typeface? {
        val resourceId = (secondary as TypedArray).getResourceId(index, 0)
        if (resourceId == 0) {
            return null
        }
        // A single TypedValue is created on first use and reused by later calls.
        if (tertiary as TypedValue? == null) {
            tertiary = TypedValue()
        }
        val typedValue = tertiary as TypedValue
        val context = primary as Context
        // A restricted context returns null instead of loading the font.
        return if (!context.isRestricted) n_2.c(context, resourceId, typedValue, style, fontCallback, true, false) else null
    }
    
    /**
     * Copies the widget's two behaviours and its current size into the shared spec in secondary,
     * lets the measurer fill in the results, and writes them back to the widget. Nested calls
     * would overwrite the shared spec.
     */
    fun measureWidget(strategy: Int, measurer: c0.f_2, widget: z.d_2): Boolean {
        val behaviours = widget.p0
        val spec = secondary as a0.b_2
        spec.a = behaviours[0]
        spec.b = behaviours[1]
        spec.c = widget.q()
        spec.d = widget.k()
        // Cleared before measuring, so the method returns true only if the measurer sets it.
        spec.i = false
        spec.j = strategy
        val horizontalMatchConstraints = spec.a == 3
        val verticalMatchConstraints = spec.b == 3
        val horizontalUseRatio = horizontalMatchConstraints && widget.W > 0.0f
        val verticalUseRatio = verticalMatchConstraints && widget.W > 0.0f
        val matchConstraintDefaults = widget.t
        // With behaviour 3, a positive ratio W and a default of 4 on the same axis, that axis is
        // measured with behaviour 1 instead.
        if (horizontalUseRatio && matchConstraintDefaults[0] == 4) {
            spec.a = 1
        }
        if (verticalUseRatio && matchConstraintDefaults[1] == 4) {
            spec.b = 1
        }
        measurer.b(widget, spec)
        // The measurer's outputs e, f, h and g are applied to the widget in this order.
        widget.O(spec.e)
        widget.L(spec.f)
        widget.E = spec.h
        widget.I(spec.g)
        // The strategy is reset so the spec does not carry it into the next use.
        spec.j = 0
        return spec.i
    }
    
    /**
     * Keys whose c() is false skip the cache and call the factory every time.
     */
    fun getCachedValue(key: ei.g_2, cache: EnumMap<*, *>, factory: h_2): Int? {
        val cacheable = key.c()
        val source = primary as ei.a_2
        if (!cacheable) {
            return factory.apply(source) as Int?
        }
        // A cached null counts as missing. A key whose factory returns null is therefore
        // recomputed and stored again on every call.
        var value = (cache as Map<*, *>)[key] as Int?
        if (value == null) {
            value = factory.apply(source) as Int?
            (cache as MutableMap<Any?, Any?>)[key] = value
        }
        return value
    }
    
    /**
     * Writes the seven flags through the shared editor in one batch. apply() saves them
     * asynchronously.
     */
    fun saveLoginFlags(
        isRtl: Boolean,
        isMaintenance: Boolean,
        isScreenshot: Boolean,
        isApk: Boolean,
        isVpn: Boolean,
        isLogin: Boolean,
        isGoogle: Boolean
    ) {
        val editor = tertiary as SharedPreferences.Editor
        editor.putBoolean("is_rtl", isRtl)
        editor.putBoolean("is_maintenance", isMaintenance)
        editor.putBoolean("is_screenshot", isScreenshot)
        editor.putBoolean("is_apk", isApk)
        editor.putBoolean("is_vpn", isVpn)
        editor.putBoolean("is_login", isLogin)
        editor.putBoolean("is_google", isGoogle)
        editor.apply()
    }
    
    /**
     * Every string except the profile is encrypted before it is stored, including null values,
     * which are passed straight to encrypt. rem is stored as a plain boolean.
     */
    fun saveUserProfile(
        uid: String?, name: String?, mobile: String?, email: String?,
        gender: String?, profile: String?, authId: String?, rem: Boolean,
        pass: String?, loginType: String?
    ) {
        val editor = tertiary as SharedPreferences.Editor
        editor.putBoolean("rem", rem)
        
        val enc = primary as com.google.android.material.navigation.e_2
        editor.putString("uid", enc.encrypt(uid))
        editor.putString("name", enc.encrypt(name))
        editor.putString("mobile", enc.encrypt(mobile))
        editor.putString("email", enc.encrypt(email))
        editor.putString("gender", enc.encrypt(gender))
        editor.putString("pass", enc.encrypt(pass))
        editor.putString("loginType", enc.encrypt(loginType))
        editor.putString("auth_id", enc.encrypt(authId))
        // The profile is written only when it is not null, so a null argument keeps any earlier
        // profile value. Spaces become %20 before encryption, so "a b" is stored as the encrypted
        // form of "a%20b".
        profile?.let {
            val escaped = it.replace(" ", "%20")
            editor.putString("profile", enc.encrypt(escaped))
        }
        editor.apply()
    }
    
    /**
     * Reads, adds and writes back. For example, a stored 2 plus adsLimit 3 saves 5. A sum past
     * Int.MAX_VALUE wraps around.
     */
    fun addRewardAdCredit(adsLimit: Int) {
        val credit = getRewardAdCredit() + adsLimit
        val editor = tertiary as SharedPreferences.Editor
        editor.putInt("reward_ad_credit", credit)
        editor.apply()
    }
    
    /**
     * There is no lower bound, so calling this on a stored 0 saves -1.
     */
    fun decrementRewardAdCredit() {
        val credit = getRewardAdCredit() - 1
        val editor = tertiary as SharedPreferences.Editor
        editor.putInt("reward_ad_credit", credit)
        editor.apply()
    }
    
    /** addRewardAdCredit already applies; this commits any other pending puts as well. */
    fun saveCredit() {
        (tertiary as SharedPreferences.Editor).apply()
    }
    
    /**
     * The three timer values are written together in one apply().
     */
    fun saveSleepTimer(isTimerOn: Boolean, sleepTime: Long, sleepTimeID: Int) {
        val editor = tertiary as SharedPreferences.Editor
        editor.putBoolean("isTimerOn", isTimerOn)
        editor.putLong("sleepTime", sleepTime)
        editor.putInt("sleepTimeID", sleepTimeID)
        editor.apply()
    }
    
    /**
     * Records selector to attribute in the map held by tertiary, and records selector to property
     * in secondary's map when secondary is set. q() on primary then runs in every case.
     */
    fun storeAttribute(selector: String?, attribute: String?, property: Any?) {
        val styleHash = (tertiary as w5.c_2).c as HashMap<String?, String?>
        styleHash[selector] = attribute
        
        val buildDeclaration = secondary as hh.b_2?
        buildDeclaration?.let {
            it.a.put(selector, property)
        }
        
        val compiler = primary as j0_2
        compiler.q()
    }
    
    /**
     * Stores the new value on the nested object first and then invalidates the view, so the redraw
     * reads the new value. A null tertiary skips the redraw.
     */
    fun updateIndicator(value: fd.a_2?) {
        ((primary as o_2).c as j1_2).c = value
        val indicator = tertiary as cd.a_2?
        if (indicator != null) {
            (indicator as PageIndicatorView).invalidate()
        }
    }
    
    /**
     * Any runnable still held from the last call is run synchronously first, so its event is
     * delivered before the new one.
     */
    fun postDispatch(event: androidx.lifecycle.Lifecycle.Event) {
        val pending = tertiary as androidx.fragment.app.h_2?
        pending?.run()
        val runnable = androidx.fragment.app.h_2(primary as LifecycleRegistry, event)
        // The new runnable is kept, so the next call can flush it.
        tertiary = runnable
        (secondary as Handler).postAtFrontOfQueue(runnable)
    }
    
    /**
     * Chooses a picture size from the document: width and height when both exist and neither has
     * unit code 9, otherwise one side plus the viewBox aspect ratio, otherwise 512 by 512. Each
     * side is rounded up.
     */
    fun renderPicture(): Picture {
        val svgDocument = primary as u0_2
        val viewBox = svgDocument.o
        val width = svgDocument.r
        if (width != null && width.c != 9) {
            val height = svgDocument.s
            if (height != null && height.c != 9) {
                val widthPixels = width.a(96.0f)
                val heightPixels = (primary as u0_2).s.a(96.0f)
                return renderPicture(
                    Math.ceil(widthPixels.toDouble()).toInt(),
                    Math.ceil(heightPixels.toDouble()).toInt()
                )
            }
        }
        
        // For example, a width of 300 with a viewBox of 100 by 50 gives a height of 50 * 300 / 100
        // = 150. This branch is also taken when the height exists but has unit code 9.
        return if (width != null && viewBox != null) {
            val widthPixels = width.a(96.0f)
            val heightPixels = viewBox.d * widthPixels / viewBox.c
            renderPicture(
                Math.ceil(widthPixels.toDouble()).toInt(),
                Math.ceil(heightPixels.toDouble()).toInt()
            )
        } else {
            val height = svgDocument.s
            // The width comes from the height and the viewBox. For example, a height of 60 with a
            // viewBox of 100 by 50 gives a width of 120.
            if (height != null && viewBox != null) {
                val heightPixels = height.a(96.0f)
                renderPicture(
                    Math.ceil((viewBox.c * heightPixels / viewBox.d).toDouble()).toInt(),
                    Math.ceil(heightPixels.toDouble()).toInt()
                )
            } else {
                renderPicture(512, 512)
            }
        }
    }
    
    /**
     * Records the document into a Picture of exactly the given size. An empty document gives a
     * blank picture, and endRecording runs in both cases.
     */
    fun renderPicture(width: Int, height: Int): Picture {
        val picture = Picture()
        val canvas = picture.beginRecording(width, height)
        val bounds = t_2(0f, 0f, width.toFloat(), height.toFloat())
        
        // The renderer works at 96 units per pixel and gets this instance as its document.
        val renderer = a2_2()
        renderer.a = canvas
        renderer.b = 96.0f
        renderer.c = this
        
        val svgRef = primary as u0_2?
        if (svgRef == null) {
            Log.w("SVGAndroidRenderer", "Nothing to render. Document is empty.")
        } else {
            val svgRoot = svgRef.o
            val svgPreserveAspectRatio = svgRef.n
            
            // Fresh renderer state: the initial state is set up, then a copy is pushed so that
            // nested elements can restore it. Two more stacks start empty.
            renderer.d = y1_2()
            renderer.e = Stack()
            renderer.S(renderer.d, t0_2.b())
            
            val state = renderer.d
            state.f = null
            state.h = false
            renderer.e.push(y1_2(state))
            renderer.g = Stack()
            renderer.f = Stack()
            
            // A value set on the document, when present, overrides the flag in the initial state.
            val documentFlag = svgRef.d
            if (documentFlag != null) {
                renderer.d.h = documentFlag
            }
            
            renderer.P()
            
            // The viewport starts as the whole canvas, and the document's width and height are
            // then resolved against it.
            val viewPort = t_2(bounds)
            val widthSpec = svgRef.r
            if (widthSpec != null) {
                viewPort.c = widthSpec.c(renderer, viewPort.c)
            }
            val heightSpec = svgRef.s
            if (heightSpec != null) {
                viewPort.d = heightSpec.c(renderer, viewPort.d)
            }
            
            renderer.G(svgRef, viewPort, svgRoot, svgPreserveAspectRatio)
            renderer.O()
        }
        
        picture.endRecording()
        return picture
    }
    
    /**
     * A null name is rejected at once rather than later in buildTransportContext.
     */
    fun setBackendName(backendName: String?) {
        if (backendName == null) {
            throw NullPointerException("Null backendName")
        }
        primary = backendName
    }
    
    /**
     * Zeroes the layout's minimum sizes so that O and L apply width and height exactly, then
     * restores the minimums. Negative minimums come back as 0, so -5 becomes 0.
     */
    fun solveLinearSystem(layout: z.e_2, mode: Int, width: Int, height: Int) {
        val minWidth = layout.b0
        val minHeight = layout.c0
        layout.b0 = 0
        layout.c0 = 0
        layout.O(width)
        layout.L(height)
        if (minWidth < 0) {
            layout.b0 = 0
        } else {
            layout.b0 = minWidth
        }
        if (minHeight < 0) {
            layout.c0 = 0
        } else {
            layout.c0 = minHeight
        }
        val container = tertiary as z.e_2
        // The mode is set on the container in tertiary before U() runs on it.
        container.t0 = mode
        container.U()
    }
    
    /**
     * Rebuilds the list of widgets that have behaviour 3 on either axis, then sets flag b on s0 to
     * true.
     */
    fun updateHierarchy(layout: z.e_2) {
        val variableWidgets = primary as ArrayList<Any?>
        variableWidgets.clear()
        val size = layout.q0.size
        for (i in 0 until size) {
            val widget = layout.q0.get(i) as z.d_2
            val behaviours = widget.p0
            if (behaviours[0] == 3 || behaviours[1] == 3) {
                variableWidgets.add(widget)
            }
        }
        layout.s0.b = true
    }
    
    /**
     * Each database gets exactly one entry, shared by every wrapper for it. The lookup runs under
     * the lock on secondary, which must not be null or !! throws.
     */
    fun wrapDatabase(sqLiteDatabase: SQLiteDatabase): cl.b_2 {
        val entry = synchronized(secondary!!) {
            val entries = tertiary as HashMap<SQLiteDatabase, cl.c_2>
            var found = entries[sqLiteDatabase]
            if (found == null) {
                found = cl.c_2()
                entries[sqLiteDatabase] = found
            }
            found
        }
        return cl.b_2(this, sqLiteDatabase, entry)
    }
    
    /**
     * Registers the shared listener on the animator before storing the pair. Pairs stay in the
     * order they were added.
     */
    fun addState(specs: IntArray, animator: ValueAnimator) {
        val tuple = i9.e_2(specs, animator)
        animator.addListener(tertiary as ab.o_2)
        (primary as ArrayList<Any?>).add(tuple)
    }
    
    /**
     * A missing callback fails at once. The name may be null, and both flags are passed as false.
     */
    fun buildConfiguration(): b5.b_2 {
        val callback = tertiary as p_2?
        if (callback == null) {
            throw IllegalArgumentException("Must set a callback to create the configuration.")
        }
        val name = secondary as String?
        val context = primary as Context
        return b5.b_2(context, name, callback, false, false)
    }
    
    /**
     * Collects every missing required field before failing, so with neither set the message is
     * "Missing required properties: backendName priority". The byte array in secondary is
     * optional.
     */
    fun buildTransportContext(): j {
        var missing: String
        if (primary as String? == null) {
            missing = " backendName"
        } else {
            missing = ""
        }
        if (tertiary as y7.d_2? == null) {
            missing = missing + " priority"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return j(primary as String?, secondary as ByteArray?, tertiary as y7.d_2?)
    }
    
    fun registerListener() {
        // Registration happens only with a listener in primary and a non-empty key in secondary.
        // Otherwise the call does nothing.
        if (primary as ya.d_2? != null && !TextUtils.isEmpty(secondary as String?)) {
            val listenersByKey = (tertiary as ab.g_2).b as MutableMap<String?, MutableSet<Any?>>
            // The map is its own lock, so any other code that changes it must synchronize on it as
            // well.
            synchronized(listenersByKey) {
                val key = secondary as String?
                val listeners: MutableSet<Any?>
                if (listenersByKey.containsKey(key)) {
                    listeners = listenersByKey[key] as MutableSet<Any?>
                } else {
                    listeners = HashSet()
                    listenersByKey[key] = listeners
                }
                if (!listeners.contains(primary as ya.d_2)) {
                    listeners.add(primary as ya.d_2)
                }
            }
        }
    }
    
    /**
     * Creates one track of type 3 per format in primary, announces a rebuilt format on it and
     * stores the track in the slot with the same index.
     */
    fun initTracks(output: b3.t_2, idGenerator: h4.f0_2) {
        val outputs = secondary as Array<l0_2?>
        for (i in outputs.indices) {
            idGenerator.a()
            idGenerator.c()
            val trackOutput = output.E(idGenerator.c, 3)
            val channelFormat = (primary as List<*>)[i] as androidx.media3.common.b_2
            val mimeType = channelFormat.o
            // Only the two caption MIME types pass this check, and the result is passed to k_2.b
            // with the message.
            val isCaption = "application/cea-608" == mimeType || "application/cea-708" == mimeType
            k_2.b("Invalid closed caption MIME type provided: " + mimeType, isCaption)
            var id = channelFormat.a
            // A format without an id uses the id generator's current value.
            if (id == null) {
                idGenerator.c()
                id = idGenerator.e as String?
            }
            val builder = r_2()
            builder.a = id
            builder.n = a2.f0_2.l(mimeType)
            builder.e = channelFormat.e
            builder.d = channelFormat.d
            builder.H = channelFormat.I
            builder.q = channelFormat.r
            trackOutput.b(androidx.media3.common.b_2(builder))
            outputs[i] = trackOutput
        }
    }
    
    /**
     * A resource reference is resolved through ContextCompat first. A literal color, or a failed
     * lookup, falls back to the TypedArray's own result.
     */
    fun getColorStateList(index: Int): ColorStateList? {
        val attributes = secondary as TypedArray
        if (attributes.hasValue(index)) {
            val resourceId = attributes.getResourceId(index, 0)
            if (resourceId != 0) {
                val colorStateList = androidx.core.content.ContextCompat.getColorStateList(primary as Context, resourceId)
                if (colorStateList != null) {
                    return colorStateList
                }
            }
        }
        return attributes.getColorStateList(index)
    }
    
    /**
     * Resource references go through the helper. Anything else is read directly from the
     * TypedArray.
     */
    fun getDrawable(index: Int): Drawable? {
        val attributes = secondary as TypedArray
        if (attributes.hasValue(index)) {
            val resourceId = attributes.getResourceId(index, 0)
            if (resourceId != 0) {
                return com.android.billingclient.api.s_2.Z(primary as Context, resourceId)
            }
        }
        return attributes.getDrawable(index)
    }
    
    /**
     * Unlike getDrawable, this returns null for literal values and missing attributes. The shared
     * drawable manager is used only while holding its lock.
     */
    fun getDrawableIfKnown(index: Int): Drawable? {
        if ((secondary as TypedArray).hasValue(index)) {
            val resourceId = (secondary as TypedArray).getResourceId(index, 0)
            if (resourceId != 0) {
                val manager = androidx.appcompat.widget.AppCompatDrawableManager.get()
                val context = primary as Context
                return synchronized(manager) {
                    manager.getDrawable(context, resourceId)
                }
            }
        }
        return null
    }
    
    /**
     * Forwards the disposable to the object in secondary.
     */
    override fun a(disposable: yl.a_2) {
        (secondary as bm.d_2).d(disposable)
    }
    
    /**
     * Writes one caption sample. The timestamp is the last adjusted time plus b when one exists,
     * and d() otherwise. The sample is dropped if the timestamp or the offset is unset.
     */
    override fun b(data: d2.o_2) {
        k_2.i(secondary as d2.t_2?)
        val adjuster = secondary as d2.t_2
        val timestampUs: Long = synchronized(adjuster) {
            val lastAdjusted = adjuster.c
            if (lastAdjusted != C.TIME_UNSET) lastAdjusted + adjuster.b else adjuster.d()
        }
        val offsetUs = (secondary as d2.t_2).e()
        if (timestampUs != C.TIME_UNSET && offsetUs != C.TIME_UNSET) {
            val format = primary as androidx.media3.common.b_2
            // When the offset differs from field t of the format, an updated format is stored and
            // announced again before the sample is written.
            if (offsetUs != format.t) {
                val builder = format.a()
                builder.s = offsetUs
                val updated = androidx.media3.common.b_2(builder)
                primary = updated
                (tertiary as l0_2).b(updated)
            }
            // The payload is written first and then the sample metadata, with the whole payload as
            // the sample's size.
            val size = data.a()
            (tertiary as l0_2).e(size, data)
            (tertiary as l0_2).a(timestampUs, 1, size, 0, null)
        }
    }
    
    /**
     * Must run before b(), which needs the adjuster and the track stored here. Creates a track of
     * type 5 and announces the format kept in primary.
     */
    override fun c(timestampAdjuster: d2.t_2, output: b3.t_2, idGenerator: h4.f0_2) {
        secondary = timestampAdjuster
        idGenerator.a()
        idGenerator.c()
        val trackOutput = output.E(idGenerator.c, 5)
        tertiary = trackOutput
        trackOutput.b(primary as androidx.media3.common.b_2)
    }
    
    /**
     * Release side of the pool: the object's flag is set to true, secondary's e() is called on it,
     * and the result is whatever the pool in tertiary returns.
     */
    override fun d(instance: Any?): Boolean {
        if (instance is c7.b_2) {
            instance.b().a = true
        }
        (secondary as c7.c_2).e(instance)
        return (tertiary as q0.c_2<Any>).d(instance)
    }
    
    /**
     * Returns the index found in the event times, or -1 when that index is past the end of the
     * array.
     */
    override fun e(timeUs: Long): Int {
        val eventTimes = tertiary as LongArray
        val index = w_2.a(eventTimes, timeUs, false)
        return if (index >= eventTimes.size) -1 else index
    }
    
    override fun getActionBarThemedContext(): Context {
        val toolbar = primary as Toolbar
        return toolbar.context
    }
    
    /**
     * secondary holds two times per entry, with start at 2i and end at 2i+1. An entry is active
     * when start <= timeUs < end.
     */
    override fun g(timeUs: Long): List<c2.b_2> {
        val cues = ArrayList<c2.b_2>()
        val unpositioned = ArrayList<g4.c_2>()
        val entries = primary as List<*>
        val times = secondary as LongArray
        for (index in entries.indices) {
            val timeIndex = index * 2
            if (times[timeIndex] <= timeUs && timeUs < times[timeIndex + 1]) {
                val entry = entries[index] as g4.c_2
                val cue = entry.a
                // Active cues whose e is -Float.MAX_VALUE are set aside and placed after the other
                // cues.
                if (cue.e == -3.4028235E38f) {
                    unpositioned.add(entry)
                } else {
                    cues.add(cue)
                }
            }
        }
        // After sorting, the unpositioned cues get e = -1, -2 and so on in that order, with f = 1.
        // Two such cues get -1 and -2.
        Collections.sort(unpositioned, g4.d_2(1))
        for (i in unpositioned.indices) {
            val builder = unpositioned[i].a.a()
            builder.e = (-1 - i).toFloat()
            builder.f = 1
            cues.add(builder.a())
        }
        return cues
    }
    
    /**
     * Acquire side of the pool: it reuses a pooled object, or creates one through the factory, and
     * clears the flag that d() sets.
     */
    override fun h(): Any? {
        var instance: Any? = (tertiary as q0.c_2<Any>).h()
        if (instance == null) {
            val created = (primary as c7.a_2).c()
            instance = created
            if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                Log.v("FactoryPools", "Created new " + created.javaClass)
            }
        }
        if (instance is c7.b_2) {
            instance.b().a = false
        }
        return instance
    }
    
    /**
     * The navigation is always reported as visible.
     */
    override fun isNavigationVisible(): Boolean = true
    
    /**
     * Both bounds are checked before the index is read.
     */
    override fun j(index: Int): Long {
        k_2.c(index >= 0)
        val eventTimes = tertiary as LongArray
        k_2.c(index < eventTimes.size)
        return eventTimes[index]
    }
    
    /**
     * The icon is set first, then the description.
     */
    override fun setActionBarUpIndicator(drawable: Drawable?, contentDescRes: Int) {
        (primary as Toolbar).setNavigationIcon(drawable)
        setActionBarDescription(contentDescRes)
    }
    
    override fun m(): Int {
        return (tertiary as LongArray).size
    }
    
    override fun getThemeUpIndicator(): Drawable? {
        return secondary as Drawable?
    }
    
    /**
     * An id of 0 falls back to the CharSequence held in tertiary.
     */
    override fun setActionBarDescription(contentDescId: Int) {
        val toolbar = primary as Toolbar
        if (contentDescId == 0) {
            toolbar.setNavigationContentDescription(tertiary as CharSequence?)
        } else {
            toolbar.setNavigationContentDescription(contentDescId)
        }
    }
    
    /**
     * Completion is passed straight to the downstream observer.
     */
    override fun onComplete() {
        (primary as wl.b_2).onComplete()
    }
    
    /**
     * Replaces the error with a fallback completable. If the function throws, downstream gets both
     * errors together. If it returns null, downstream gets a NullPointerException whose cause is
     * the original error.
     */
    override fun onError(error: Throwable) {
        val downstream = primary as wl.b_2
        val next = try {
            ((tertiary as fm.d_2).c as am.c_2).apply(error) as wl.a_2?
        } catch (e: Throwable) {
            pq.a_2.h0(e)
            downstream.onError(zl.b_2(e, error))
            return
        }
        if (next == null) {
            val npe = NullPointerException("The CompletableConsumable returned is null")
            npe.initCause(error)
            downstream.onError(npe)
            return
        }
        // Otherwise the fallback is subscribed with a new observer built from this instance.
        next.d(dd.a_2(this, 4))
    }
}
