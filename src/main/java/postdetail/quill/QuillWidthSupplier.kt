/*
 * Acts as the lazy initialiser behind QuillVideoProvider's two width fields. Kind 0 reads the
 * display width through the provider's context. Any other kind reads screenWidth back from the
 * provider, so the first read of videoWidth also computes screenWidth.
 */
package postdetail.quill

import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.DimensionUtils

// kind 0: screen width, 1: video cover width
class QuillWidthSupplier(
    val owner: QuillVideoProvider,
    val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> DimensionUtils.getDisplayMetrics(owner.context).widthPixels
            else -> (owner.screenWidth.value as Number).toInt() - CommonUtils.dpToPx(owner.context, 28f)
        }
    }
}
