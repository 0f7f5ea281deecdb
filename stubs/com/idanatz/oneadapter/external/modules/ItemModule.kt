// Stand-in for OneAdapter (com.idanatz.oneadapter, not served here): binds one model class to its item
// layout: the config block names the layout, onCreate runs once per created view, onBind per item.
package com.idanatz.oneadapter.external.modules

import com.idanatz.oneadapter.external.event_hooks.ClickEventHook
import com.idanatz.oneadapter.internal.holders.Metadata
import com.idanatz.oneadapter.internal.holders.ViewBinder
import java.lang.reflect.ParameterizedType

abstract class ItemModule<M : Any> {
    private var configBlock: (ItemModuleConfigDsl.() -> Any?)? = null
    internal var createBlock: ((ViewBinder) -> Any?)? = null
    internal var bindBlock: ((M, ViewBinder, Metadata) -> Any?)? = null
    val eventHooks: MutableList<ClickEventHook<M>> = mutableListOf()

    fun config(block: ItemModuleConfigDsl.() -> Any?) {
        configBlock = block
    }

    fun onCreate(block: (ViewBinder) -> Any?) {
        createBlock = block
    }

    fun onBind(block: (M, ViewBinder, Metadata) -> Any?) {
        bindBlock = block
    }

    internal val layoutResource: Int
        get() = ItemModuleConfigDsl().also { dsl -> configBlock?.invoke(dsl) }.layoutResource

    /** The model class named by the subclass's type argument (ItemModule<Model>). */
    internal val modelClass: Class<*> by lazy {
        var type: Class<*> = javaClass
        while (type.superclass != ItemModule::class.java) {
            type = type.superclass
        }
        val arg = (type.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        when (arg) {
            is Class<*> -> arg
            is ParameterizedType -> arg.rawType as Class<*>
            else -> Any::class.java
        }
    }

    @Suppress("UNCHECKED_CAST")
    internal fun bind(item: Any, viewBinder: ViewBinder, metadata: Metadata) {
        bindBlock?.invoke(item as M, viewBinder, metadata)
    }
}
