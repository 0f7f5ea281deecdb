// Stand-in for OneAdapter (com.idanatz.oneadapter, not served here): the row shown when the list has been
// given no items.
package com.idanatz.oneadapter.external.modules

import com.idanatz.oneadapter.internal.holders.Metadata
import com.idanatz.oneadapter.internal.holders.ViewBinder

open class EmptinessModule {
    private var configBlock: (EmptinessModuleConfigDsl.() -> Any?)? = null
    internal var createBlock: ((ViewBinder) -> Any?)? = null
    internal var bindBlock: ((ViewBinder, Metadata) -> Any?)? = null

    fun config(block: EmptinessModuleConfigDsl.() -> Any?) {
        configBlock = block
    }

    fun onCreate(block: (ViewBinder) -> Any?) {
        createBlock = block
    }

    fun onBind(block: (ViewBinder, Metadata) -> Any?) {
        bindBlock = block
    }

    internal val layoutResource: Int
        get() = EmptinessModuleConfigDsl().also { dsl -> configBlock?.invoke(dsl) }.layoutResource
}
