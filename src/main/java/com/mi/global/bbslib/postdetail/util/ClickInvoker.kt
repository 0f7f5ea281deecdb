/*
 * Exposes a ClickHandler as a function of a RecyclerView, forwarding that view to its onClick.
 */
package com.mi.global.bbslib.postdetail.util

import androidx.recyclerview.widget.RecyclerView

internal class ClickInvoker(
    private val clickHandler: ClickHandler,
    private val mode: Int,
) : (RecyclerView) -> Unit {
    override fun invoke(rv: RecyclerView) {
        if (this.mode == 0) clickHandler.onClick(rv) else clickHandler.onClick(rv)
    }
}
