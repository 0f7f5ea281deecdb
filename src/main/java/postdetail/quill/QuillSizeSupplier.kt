/*
 * Acts as the lazy initialiser behind each of QuillImageProvider's three size fields, choosing its
 * result by kind. Kinds 1 and 2 read the provider's other lazy fields, so their first use also
 * forces maxWidth (and, for kind 2, height) to be computed. The result is returned as Any, and
 * callers cast it.
 */
package postdetail.quill

import android.graphics.drawable.GradientDrawable
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import androidx.core.content.ContextCompat

// kind 0: max image width, 1: placeholder height (16:9), 2: placeholder drawable
class QuillSizeSupplier(
    val owner: QuillImageProvider,
    val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            // At a density where 16dp is 48px, a 1080px-wide screen gives 1080 - 96 = 984.
            0 -> owner.context.getResources().getDisplayMetrics().widthPixels - CommonUtils.dpToPx(owner.context, 16f) * 2
            1 -> (owner.maxWidth.value as Number).toInt() * 9 / 16
            else -> GradientDrawable().apply {
                setShape(GradientDrawable.RECTANGLE)
                setColor(ContextCompat.getColor(owner.context, CommonUiColors.placeholderImageBg))
                // The intrinsic size makes the placeholder take up the width and 16:9 height the
                // image is expected to fill.
                setSize((owner.maxWidth.value as Number).toInt(), (owner.height.value as Number).toInt())
            }
        }
    }
}
