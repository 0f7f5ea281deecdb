package com.mi.global.bbslib.postdetail.adapter

import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics2

class DeferredWidthFactory(
    val owner: FeedbackImageAdapter,
    val kind: Int,
) : () -> Any? {

    /**
     * Kind 0 gives the full screen width in pixels; any other kind gives one cell width.
     */
    override fun invoke(): Any? = when (kind) {
        // Evaluating baseSizeLazy runs this factory too, so kind 0 is expected to back that
        // lazy value.
        0 -> { val adapter = owner; adapter.context.getDisplayMetrics2().widthPixels
        }
        else -> { val adapter = owner; ((adapter.baseSizeLazy.value as Number).toInt() - CommonUtils.dpToPx(adapter.context, 14.0f) * 2 - CommonUtils.dpToPx(adapter.context, 10.0f) * 2) / 3
        }
    }
}
