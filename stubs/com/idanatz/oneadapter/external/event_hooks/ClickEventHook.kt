// Stand-in for OneAdapter (com.idanatz.oneadapter, not served here): runs its block when an item view of the
// module it is added to is clicked.
package com.idanatz.oneadapter.external.event_hooks

import com.idanatz.oneadapter.internal.holders.Metadata
import com.idanatz.oneadapter.internal.holders.ViewBinder

class ClickEventHook<M> {
    internal var clickBlock: ((M, ViewBinder, Metadata) -> Any?)? = null

    fun onClick(block: (M, ViewBinder, Metadata) -> Any?) {
        clickBlock = block
    }
}
