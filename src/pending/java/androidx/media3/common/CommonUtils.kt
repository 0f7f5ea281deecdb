/*
 * Static helpers exposed to Java through @JvmStatic. They keep no state, so callers may use them
 * in any order. They cover joining log text and StringBuilder parts, keyboard focus for a group of
 * EditText fields, and function-call dispatch over a zzak property set. They also resolve a view's
 * size for Coil, with c calling b once per axis. The rest test bit masks on flag ints, chain
 * FieldDescriptor builders, and write map and analytics entries.
 */
package androidx.media3.common

import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.measurement.zzak
import com.google.android.gms.internal.measurement.zzaq
import com.google.android.gms.internal.measurement.zzal
import com.google.android.gms.internal.measurement.zzkl
import com.google.android.gms.internal.measurement.zzh
import com.google.android.gms.internal.measurement.zzbv
import com.google.android.gms.internal.measurement.zzg
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import coil.size.Dimension
import coil.size.Size
import coil.size.ViewSizeResolver
import com.google.android.material.internal.ViewUtils
import com.google.android.gms.measurement.internal.b4_2
import com.google.common.collect.ImmutableList
import com.google.firebase.encoders.FieldDescriptor
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import app.dispatch.TaggedCallback
import java.util.Locale
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import parsing.ByteResult
import parsing.ByteSource
import parsing.Mode
import analytics.EventParams

object s0_2 {

    /**
     * Logs at debug level under tag. prefix and message are joined with no separator, so any
     * spacing must be inside prefix; E does the same at error level.
     */
    @JvmStatic
    fun C(prefix: String, message: String, tag: String) {
        LogUtil.d(tag, prefix + message)
    }

    @JvmStatic
    fun D(
        builder: StringBuilder,
        part1: String,
        part2: String,
        part3: String,
        part4: String
    ) {
        builder.append(part1)
        builder.append(part2)
        builder.append(part3)
        builder.append(part4)
    }

    @JvmStatic
    fun E(prefix: String, message: String, tag: String) {
        LogUtil.e(tag, prefix + message)
    }

    /**
     * Makes the soft keyboard follow focus within a group of fields. The first field gets focus
     * and the keyboard, and the keyboard is hidden only once no field in the group holds focus. An
     * empty call does nothing, and a null element throws through the non-null assertions.
     */
    @JvmStatic
    fun F(vararg editTexts: EditText?) {
        if (editTexts.isEmpty()) return
        // One listener is shared by every field and checks all of them on each focus change, so
        // losing focus to another field of the group keeps the keyboard up.
        val autoFocus = android.view.View.OnFocusChangeListener { view, _ -> if (editTexts.none { it!!.hasFocus() }) ViewUtils.hideKeyboard(view) }
        for (edit in editTexts) {
            edit!!.onFocusChangeListener = autoFocus
        }
        val first = editTexts[0]
        first!!.requestFocus()
        // Showing the keyboard is posted so it runs on a later pass of the field's message queue,
        // after requestFocus has returned.
        first.post { ViewUtils.showKeyboard(first) }
    }

    /**
     * Calls the entry stored under methodName.zzf() in propertySet with data and methodArgs. A
     * stored value that is not zzal throws IllegalArgumentException, and so does a missing name
     * other than hasOwnProperty.
     */
    @JvmStatic
    fun G(
        propertySet: zzak,
        methodName: zzaq,
        data: zzh,
        methodArgs: ArrayList<zzaq?>
    ): zzaq {
        val name = methodName.zzf()
        if (propertySet.zzc(name)) {
            val function = propertySet.zza(name)
            if (function !is zzal) {
                throw IllegalArgumentException("$name is not a function")
            }
            return function.zza(data, methodArgs)
        }
        if ("hasOwnProperty" != name) {
            throw IllegalArgumentException("Object has no function $name")
        }
        zzg.zza("hasOwnProperty", 1, methodArgs)
        // hasOwnProperty resolves its first argument through data.zza, once zzg.zza has been given
        // the count 1. It returns zzaq.zzh when propertySet holds that key and zzaq.zzi otherwise.
        val sourceProperty = methodArgs[0] as zzaq
        val sourceKey = data.zza(sourceProperty)
        return if (propertySet.zzc(sourceKey.zzf())) {
            zzaq.zzh
        } else {
            zzaq.zzi
        }
    }

    /**
     * Reads length bytes into output from offset 0 in Mode.CHUNK, handing collect the list builder
     * wrapped in TaggedCallback with tag 8. Whatever lands in the builder is frozen and wrapped in
     * a ByteResult.
     */
    @JvmStatic
    fun a(
        source: ByteSource,
        output: ByteArray,
        length: Int
    ): ByteResult {
        val chunks = ImmutableList.builder<Any?>()
        source.collect(
            output, 0, length, Mode.CHUNK,
            TaggedCallback(chunks, 8)
        )
        return ByteResult(chunks.build())
    }

    /**
     * Turns one layout axis into a Coil Dimension. WRAP_CONTENT gives Undefined; otherwise the
     * layout size less padding is used if positive, then the measured size less padding, else
     * null. Example: 300 with padding 20 gives Pixels(280). MATCH_PARENT (-1) with a measured 500
     * and padding 20 gives Pixels(480).
     */
    @JvmStatic
    fun b(
        maxSize: Int,
        minSize: Int,
        padding: Int
    ): Dimension? {
        if (maxSize == ViewGroup.LayoutParams.WRAP_CONTENT) return Dimension.Undefined
        val maxResult = maxSize - padding
        if (maxResult > 0) return Dimension.Pixels(maxResult)
        val minResult = minSize - padding
        if (minResult > 0) return Dimension.Pixels(minResult)
        return null
    }

    /**
     * Returns null when either axis resolves to null, so a view with neither a fixed nor a
     * measured size yields no Size yet.
     */
    @JvmStatic
    fun c(viewSizeResolver: ViewSizeResolver<*>): Size? {
        val view = viewSizeResolver.view
        val layoutParams = view.layoutParams
        val paddingHorizontal = if (viewSizeResolver.subtractPadding) {
            view.paddingLeft + view.paddingRight
        } else 0
        // Missing layout params count as -1, the MATCH_PARENT value, so b falls back to the
        // measured width.
        val width = b(
            layoutParams?.width ?: -1,
            view.width, paddingHorizontal
        ) ?: return null
        val paddingVertical = if (viewSizeResolver.subtractPadding) {
            view.paddingTop + view.paddingBottom
        } else 0
        val layoutParamsHeight = view.layoutParams?.height ?: -1
        val height = b(layoutParamsHeight, view.height, paddingVertical)
            ?: return null
        return Size(width, height)
    }

    /**
     * ORs every flag together and always sets 0x80.
     */
    @JvmStatic
    fun d(
        defaultFlags: Int,
        widthFlags: Int,
        content: Int,
        heightFlags: Int
    ): Int = defaultFlags or (widthFlags or content) or 0x80 or heightFlags

    /**
     * Keeps bits 0x80 and 0x100 only; 0x1C4 gives 0x180.
     */
    @JvmStatic
    fun e(returnFlags: Int): Int = returnFlags and 0x180

    @JvmStatic
    fun f(returnFlags: Int): Int = returnFlags and 0x40

    /**
     * Tests the low three bits. A value of 4 always passes, and 3 passes only when isExclusive is
     * set. For example, 0x84 gives true, while 0x83 gives isExclusive.
     */
    @JvmStatic
    fun g(
        returnFlags: Int,
        isExclusive: Boolean
    ): Boolean {
        return (returnFlags and 7) == 4 ||
            (isExclusive && (returnFlags and 7) == 3)
    }

    @JvmStatic
    fun h(
        fieldNumber: Int,
        headerSize: Int,
        bodySize: Int
    ): Int = zzkl.zzi(fieldNumber) + headerSize + bodySize

    /**
     * With hashCode 5, seed 31 and multiplier 17 the result is (5 + 31) * 17 = 612; larger values
     * wrap as Int arithmetic.
     */
    @JvmStatic
    fun i(
        seed: Int,
        multiplier: Int,
        members: List<*>
    ): Int = (members.hashCode() + seed) * multiplier

    /**
     * Adds a zzac(tag, annotation) property to the current builder and builds it, discarding the
     * descriptor. It then returns a fresh builder for newName; k performs the same final step but
     * returns the descriptor.
     */
    @JvmStatic
    fun j(
        tag: Int,
        annotation: com.google.android.gms.internal.mlkit_code_scanner.zzag,
        method: FieldDescriptor.Builder,
        newName: String
    ): FieldDescriptor.Builder {
        method.withProperty(com.google.android.gms.internal.mlkit_code_scanner.zzac(tag, annotation)).build()
        return FieldDescriptor.builder(newName)
    }

    @JvmStatic
    fun k(
        tag2: Int,
        annotation2: com.google.android.gms.internal.mlkit_code_scanner.zzag,
        method2: FieldDescriptor.Builder
    ): FieldDescriptor =
        method2.withProperty(com.google.android.gms.internal.mlkit_code_scanner.zzac(tag2, annotation2)).build()

    /**
     * Hands args to zzg.zza with tag's name and requiredSize before reading args[index].
     */
    @JvmStatic
    fun l(
        tag: zzbv,
        requiredSize: Int,
        args: ArrayList<zzaq?>,
        index: Int
    ): Any? {
        zzg.zza(tag.name, requiredSize, args)
        return args[index]
    }

    /**
     * For example, m(3, "id=", ";") gives "id=3;".
     */
    @JvmStatic
    fun m(
        intValue: Int,
        prefix: String,
        suffix: String
    ): String = prefix + intValue + suffix

    /**
     * Returns sb's whole content, including text appended before this call; p and q likewise
     * return all of builder.
     */
    @JvmStatic
    fun n(
        recyclerView: RecyclerView,
        sb: StringBuilder
    ): String {
        sb.append(recyclerView.exceptionLabel())
        return sb.toString()
    }

    @JvmStatic
    fun o(
        builder: StringBuilder,
        obj: String
    ): String = obj + builder.toString()

    @JvmStatic
    fun p(builder: StringBuilder, str: String, ch: Char): String {
        builder.append(str)
        builder.append(ch)
        return builder.toString()
    }

    @JvmStatic
    fun q(
        builder: StringBuilder,
        part1: String,
        part2: String,
        part3: String,
        part4: String
    ): String {
        builder.append(part1)
        builder.append(part2)
        builder.append(part3)
        builder.append(part4)
        return builder.toString()
    }

    /**
     * Only tag and newlocale shape the result, and lowercasing follows newlocale's rules; under
     * tr-TR, "I" becomes a dotless ı.
     */
    @JvmStatic
    fun r(
        locale: Locale,
        text: String,
        tag: String,
        newlocale: Locale,
        source: String
    ): String = tag.lowercase(newlocale)

    @JvmStatic
    fun s(
        part1: String,
        part2: String,
        part3: String
    ): StringBuilder = StringBuilder(part1)
        .append(part2)
        .append(part3)

    @JvmStatic
    fun t(
        part1: String,
        part2: String,
        part3: String,
        part4: String,
        part5: String
    ): StringBuilder = StringBuilder(part1)
        .append(part2)
        .append(part3)
        .append(part4)
        .append(part5)

    @JvmStatic
    fun u(
        json: JSONObject,
        sb: String,
        companion: RequestBody.Companion,
        mediaType: MediaType?
    ): RequestBody {
        return companion.create(mediaType, json.toString())
    }

    /**
     * Appends in the order viewType, containerId, position, methodName, which differs from the
     * parameter order; (1, 5, "c", "m") appends "1c5m".
     */
    @JvmStatic
    fun v(
        viewType: Int,
        position: Int,
        containerId: String,
        methodName: String,
        builder: StringBuilder
    ) {
        builder.append(viewType)
        builder.append(containerId)
        builder.append(position)
        builder.append(methodName)
    }

    @JvmStatic
    fun w(
        tag3: Int,
        annotation3: com.google.android.gms.internal.mlkit_code_scanner.zzag,
        builder3: FieldDescriptor.Builder
    ) {
        builder3.withProperty(com.google.android.gms.internal.mlkit_code_scanner.zzac(tag3, annotation3)).build()
    }

    /**
     * When keyOne equals keyTwo the second write wins, leaving capInsert.
     */
    @JvmStatic
    fun x(
        oneToTwoDiff: Int,
        map: HashMap<String, Int>,
        keyOne: String,
        capInsert: Int,
        keyTwo: String
    ) {
        map[keyOne] = oneToTwoDiff
        map[keyTwo] = capInsert
    }

    /**
     * Reports event key with the JSON of the whole map, so entries put earlier are sent too, and
     * paramsMap stays modified afterwards.
     */
    @JvmStatic
    fun y(
        paramsMap: EventParams,
        target: String,
        property: String,
        key: String
    ) {
        paramsMap.put(property, target)
        AnalyticsTracker.trackEvent(key, paramsMap.toJson())
    }

    @JvmStatic
    fun B(component: b4_2) {
        component.b().G()
        component.k0()
    }

    @JvmStatic
    fun A(config: Any?) {
        if (config != null) {
            throw ClassCastException()
        }
    }

    @JvmStatic
    fun z(setting: Any?) {
        if (setting != null) {
            throw ClassCastException()
        }
    }
}
