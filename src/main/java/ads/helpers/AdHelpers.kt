/*
 * Stateless static helpers for Java callers: float arithmetic, string slicing and concatenation,
 * two-key JSON objects, null checks triggered by a zero flag, forwarding exceptions to callbacks,
 * and turning small integer codes into names. No function reads or writes shared state, so any of
 * them can be called in any order.
 */
package ads.helpers

import com.inmobi.media.b2_2
import com.inmobi.media.d5_2
import com.inmobi.media.o5_2
import common.CommonUtils
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.ReflectionFactory
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList

object AdHelpers {
    @JvmStatic
    fun mapRange(value: Float, fromMin: Float, fromMax: Float, toMin: Float): Float {
        // Computes (value - fromMin) * fromMax + toMin. For example, value 5, fromMin 2, fromMax 3
        // and toMin 1 give (5 - 2) * 3 + 1 = 10.
        return ((value - fromMin) * fromMax + toMin)
    }

    @JvmStatic
    fun remainingLength(index: Int, input: String, delim: String): Int {
        // For example, index 3 on "hello" gives 2. The result is negative when index is past the
        // end.
        return input.length - index
    }

    @JvmStatic
    fun getFromEnd(index: Int, list: ArrayList<*>): Any? {
        // Counts from the end: index 1 returns the last element. Index 0 asks for position size
        // and throws IndexOutOfBoundsException.
        return list.get(list.size - index)
    }

    @JvmStatic
    fun substring(endIndex: Int, startIndex: Int, index: Int, input: String): String {
        val start = index
        val end = startIndex + endIndex
        // Slices from index up to startIndex + endIndex, exclusive. For example, "abcdef" with
        // index 1, startIndex 2 and endIndex 2 gives "bcd". It throws when the end passes the
        // length or comes before the start.
        return input.subSequence(start, end).toString()
    }

    @JvmStatic
    fun concatInt(count: Int, countS: String): String {
        val result = StringBuilder()
        result.append(countS)
        // For example, countS "n=" and count 4 give "n=4".
        result.append(count)
        return result.toString()
    }

    @JvmStatic
    fun concatIntWith(count: Int, countS: String, suffix: String): String {
        val result = StringBuilder()
        result.append(countS)
        result.append(count)
        result.append(suffix)
        return result.toString()
    }

    @JvmStatic
    fun appendExceptionMessage(
        msg: String, prefix: String, e: Exception, suffix: String
    ): String {
        // stringPlus turns a null exception message into the text "null", so the result is never
        // null.
        return Intrinsics.stringPlus(e.message, suffix)
    }

    @JvmStatic
    fun concatFour(a: String, b: String, c: String, d: String): String {
        val result = StringBuilder()
        result.append(a)
        result.append(b)
        result.append(c)
        result.append(d)
        return result.toString()
    }

    @JvmStatic
    fun appendTypeDescription(factory: ReflectionFactory, type: Class<*>, sb: StringBuilder): String {
        // Appends the Kotlin class's string form to the caller's builder, changing it, and returns
        // the whole builder contents.
        sb.append(factory.getOrCreateKotlinClass(type))
        return sb.toString()
    }

    @JvmStatic
    fun newBuilder(hex: String, instanceDesc: String, `object`: String): StringBuilder {
        return StringBuilder(`object`)
    }

    @JvmStatic
    fun buildJsonPair(
        value: Int, count: Int, valueKey: String, countKey: String
    ): JSONObject {
        val json = JSONObject()
        // put replaces an existing key, so when valueKey equals countKey only count is kept.
        json.put(valueKey, value)
        json.put(countKey, count)
        return json
    }

    @JvmStatic
    fun requireNotNull(value: Int, lazyMessage: String) {
        // Zero stands for a missing value. Passing null here throws NullPointerException naming
        // lazyMessage, while any non-zero value returns normally.
        if (value == 0) {
            Intrinsics.checkNotNullParameter(null, lazyMessage)
        }
    }

    @JvmStatic
    fun reportError(e: Exception, adCallback: o5_2) {
        // The exception is wrapped before it reaches the callback, and a null callback throws at
        // the !! operator.
        adCallback!!.a(b2_2(e))
    }

    @JvmStatic
    fun dispatchToController(
        environment: String, config: d5_2, controller: String
    ) {
        val impl = com.inmobi.ads.controllers.a_2.j()
        config!!.b(impl, controller)
    }

    @JvmStatic
    fun reportJsonError(e: JSONException, res: o5_2) {
        res!!.a(b2_2(e))
    }

    @JvmStatic
    fun requireNotNullWithMessage(value: Int, paramName: String) {
        if (value == 0) {
            // Zero triggers a thrown NullPointerException whose message names paramName. Any other
            // value returns without effect.
            Intrinsics.checkNotNullExpressionValue(null, paramName)
        }
    }

    @JvmStatic
    fun dispatchCallbackToController(
        environment: String, config: d5_2, callbackId: String
    ) {
        val impl = com.inmobi.ads.controllers.a_2.j()
        config!!.c(impl, callbackId)
    }

    @JvmStatic
    fun varianceName(kVariance: Int): String {
        // Codes 1 to 3 map in order. Every other code, including 0, gives the four-letter string
        // "null" rather than a null reference.
        return when (kVariance) {
            1 -> "INVARIANT"
            2 -> "IN_VARIANCE"
            3 -> "OUT_VARIANCE"
            else -> "null"
        }
    }

    @JvmStatic
    fun protocolName(p: Int): String {
        // Only codes 1 and 2 have names; anything else yields the string "null".
        return when (p) {
            1 -> "TLS"
            2 -> "PLAINTEXT"
            else -> "null"
        }
    }

    @JvmStatic
    fun directionName(p: Int): String {
        // Like protocolName, unknown codes give the string "null".
        return when (p) {
            1 -> "INBOUND"
            2 -> "OUTBOUND"
            else -> "null"
        }
    }
}
