package com.mi.global.bbslib.postdetail.adapter

import com.google.android.gms.internal.mlkit_code_scanner.i7_2
import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics2

class DeferredWidthFactory(
    val owner: FeedbackImageAdapter,
    val kind: Int,
) : () -> Any? {

    /**
     * Kind 0 gives the full screen width in pixels; any other kind gives one cell width.
     */
    override fun invoke(): Any? = when (kind) {
        // Evaluating addButtonSizeLazy runs this factory too, so kind 0 is expected to back that
        // lazy value.
        0 -> { val adapter = owner; adapter.context.getDisplayMetrics2().widthPixels
        }
        else -> { val adapter = owner; ((adapter.addButtonSizeLazy.value as Number).toInt() - i7_2.g(adapter.context, 14.0f) * 2 - i7_2.g(adapter.context, 10.0f) * 2) / 3
        }
    }
}
