// Stand-in for OneAdapter (com.idanatz.oneadapter, not served here): asks for the next page when the list is
// scrolled near its end, and shows the loading row until the page arrives.
package com.idanatz.oneadapter.external.modules

open class PagingModule {
    private var configBlock: (PagingModuleConfigDsl.() -> Any?)? = null
    internal var loadMoreBlock: ((Int) -> Any?)? = null

    fun config(block: PagingModuleConfigDsl.() -> Any?) {
        configBlock = block
    }

    fun onLoadMore(block: (currentPage: Int) -> Any?) {
        loadMoreBlock = block
    }

    internal val settings: PagingModuleConfigDsl
        get() = PagingModuleConfigDsl().also { dsl -> configBlock?.invoke(dsl) }
}
