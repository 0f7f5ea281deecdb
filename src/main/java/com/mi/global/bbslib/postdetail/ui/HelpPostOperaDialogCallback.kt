/*
 * A dialog callback whose mode is fixed when it is built. Kind 0 adds a
 * HelpPostOperaDialogClosure2x1 item module to a OneAdapter DSL builder and returns Unit. Every
 * other kind casts the argument to ViewBinder and returns bindItemView's result.
 */
package com.mi.global.bbslib.postdetail.ui

import android.content.Context
import com.idanatz.oneadapter.OneAdapter
import com.idanatz.oneadapter.internal.holders.ViewBinder

class HelpPostOperaDialogCallback(
    private val dialog: ShareDialog2,
    private val context: Context,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(m: Any?): Any? {
        return when (kind) {
            0 -> {
                val builder = m as OneAdapter.OneAdapterDslBuilder
                builder.itemModules += HelpPostOperaDialogClosure2x1(dialog, context)
                Unit
            }
            else -> HelpPostOperaDialogClosure2x1.bindItemView(dialog, context, m as ViewBinder)
        }
    }
}
