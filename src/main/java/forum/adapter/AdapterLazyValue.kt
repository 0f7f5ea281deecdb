/*
 * Supplies the adapter's lazily computed values from its context: kinds 0 and 1 resolve the two
 * accent button text colors, and any other kind converts 50 dp to pixels.
 */
package forum.adapter

import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonui.CommonUiColors
import compat.ResourceColors

/**
 * 板块列表适配器中懒加载的按钮颜色与列表末尾底部外边距
 */
class AdapterLazyValue(val adapter: ForumBoardAdapter, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> ResourceColors.getColor(adapter.context.resources, CommonUiColors.btnSelectTextAccentColor)
        1 -> ResourceColors.getColor(adapter.context.resources, CommonUiColors.btnTextAccentColor)
        else -> CommonUtils.dpToPx(adapter.context, 50.0f)
    }
}
