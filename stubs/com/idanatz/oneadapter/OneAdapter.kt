// Stand-in for OneAdapter (com.idanatz.oneadapter, not served here): a RecyclerView adapter whose
// rows are drawn by item modules chosen by the model class of each item, with an optional empty row
// and paging (a loading row and a load-more call when the list is scrolled near its end).
package com.idanatz.oneadapter

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.idanatz.oneadapter.external.interfaces.Diffable
import com.idanatz.oneadapter.external.modules.EmptinessModule
import com.idanatz.oneadapter.external.modules.ItemModule
import com.idanatz.oneadapter.external.modules.PagingModule
import com.idanatz.oneadapter.internal.holders.Metadata
import com.idanatz.oneadapter.internal.holders.OneViewHolder

/**
 * Holds the item list itself and redraws the RecyclerView through an inner adapter, whose rows are
 * the items, a single empty row once items were given but none are left, or the items plus a
 * loading row while a page loads. setItems resets paging to page 1 and diffs the old rows against
 * the new ones on the calling thread. Scrolling to within visibleThreshold of the last item posts
 * one load-more request for the next page, and add or setItems ends the loading state.
 */
class OneAdapter(
    private val recyclerView: RecyclerView,
    block: (OneAdapterDslBuilder.() -> Any?)? = null
) {
    class OneAdapterDslBuilder {
        val itemModules: MutableList<ItemModule<*>> = mutableListOf()

        @set:JvmName("assignPagingModule")
        var pagingModule: PagingModule? = null

        var emptinessModule: EmptinessModule? = null

        fun setPagingModule(module: PagingModule) {
            pagingModule = module
        }
    }

    private val modules = OneAdapterDslBuilder()
    private val items = mutableListOf<Any>()
    private var itemsGiven = false
    private var loading = false
    private var loadRequested = false
    private var page = 1
    private val internalAdapter = InternalAdapter()
    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        block?.invoke(modules)
        recyclerView.adapter = internalAdapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                if (dx != 0 || dy != 0) checkLoadMore()
            }
        })
    }

    /** Number of items in the list (the empty and loading rows not counted). */
    val itemCount: Int
        get() = items.size

    fun attachItemModule(module: ItemModule<*>): OneAdapter {
        modules.itemModules += module
        internalAdapter.notifyDataSetChanged()
        return this
    }

    /** Replaces the list; rows whose items keep their id and content are left as they are. */
    fun setItems(newItems: List<Any>) {
        val old = internalAdapter.rows()
        items.clear()
        items.addAll(newItems)
        itemsGiven = true
        loading = false
        page = 1
        val now = internalAdapter.rows()
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = now.size
            override fun areItemsTheSame(o: Int, n: Int) = sameItem(old[o], now[n])
            override fun areContentsTheSame(o: Int, n: Int): Boolean {
                val a = old[o]
                val b = now[n]
                return if (a is Diffable && b is Diffable) a.areContentTheSame(b) else a == b
            }
        }).dispatchUpdatesTo(internalAdapter)
    }

    /** Appends items (a page of paging); this also ends the loading state. */
    fun add(newItems: List<Any>) {
        val wasEmpty = items.isEmpty()
        stopLoading()
        itemsGiven = true
        if (newItems.isEmpty()) {
            if (wasEmpty && modules.emptinessModule != null) internalAdapter.notifyDataSetChanged()
            return
        }
        page++
        val start = items.size
        items.addAll(newItems)
        if (wasEmpty && modules.emptinessModule != null) {
            internalAdapter.notifyDataSetChanged()
        } else {
            internalAdapter.notifyItemRangeInserted(start, newItems.size)
        }
    }

    fun remove(index: Int) {
        if (index < 0 || index >= items.size) return
        items.removeAt(index)
        if (items.isEmpty() && modules.emptinessModule != null) {
            internalAdapter.notifyDataSetChanged()
        } else {
            internalAdapter.notifyItemRemoved(index)
        }
    }

    /** Binds the row at index again. */
    fun update(index: Int) {
        if (index >= 0 && index < items.size) internalAdapter.notifyItemChanged(index)
    }

    private fun sameItem(a: Any, b: Any): Boolean = when {
        a === EMPTY_ROW || a === LOADING_ROW || b === EMPTY_ROW || b === LOADING_ROW -> a === b
        a is Diffable && b is Diffable -> a.javaClass == b.javaClass && a.uniqueIdentifier == b.uniqueIdentifier
        else -> a == b
    }

    private fun stopLoading() {
        if (loading) {
            loading = false
            if (hasLoadingRow()) internalAdapter.notifyItemRemoved(items.size)
        }
    }

    private fun hasLoadingRow() = (modules.pagingModule?.settings?.layoutResource ?: 0) != 0

    private fun checkLoadMore() {
        val paging = modules.pagingModule ?: return
        if (loading || loadRequested || items.isEmpty()) return
        val last = when (val lm = recyclerView.layoutManager) {
            is LinearLayoutManager -> lm.findLastVisibleItemPosition()
            is StaggeredGridLayoutManager -> lm.findLastVisibleItemPositions(null).maxOrNull() ?: -1
            else -> -1
        }
        if (last < 0 || last < items.size - 1 - paging.settings.visibleThreshold) return
        // The loading row is added on the next frame: the list can't change during a scroll callback.
        loadRequested = true
        mainHandler.post {
            loadRequested = false
            if (loading || items.isEmpty()) return@post
            loading = true
            if (hasLoadingRow()) internalAdapter.notifyItemInserted(items.size)
            paging.loadMoreBlock?.invoke(page + 1)
        }
    }

    private fun moduleIndexOf(item: Any): Int {
        val index = modules.itemModules.indexOfFirst { it.modelClass.isInstance(item) }
        check(index >= 0) { "no item module for ${item.javaClass.name}" }
        return index
    }

    private inner class InternalAdapter : RecyclerView.Adapter<OneViewHolder<*>>() {
        fun rows(): List<Any> = when {
            items.isEmpty() && itemsGiven && modules.emptinessModule != null -> listOf(EMPTY_ROW)
            loading && hasLoadingRow() -> items + LOADING_ROW
            else -> items.toList()
        }

        override fun getItemCount(): Int = when {
            items.isEmpty() && itemsGiven && modules.emptinessModule != null -> 1
            loading && hasLoadingRow() -> items.size + 1
            else -> items.size
        }

        override fun getItemViewType(position: Int): Int = when {
            items.isEmpty() -> TYPE_EMPTY
            position >= items.size -> TYPE_LOADING
            else -> moduleIndexOf(items[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OneViewHolder<*> {
            val inflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                TYPE_EMPTY -> {
                    val empty = modules.emptinessModule!!
                    OneViewHolder<Any>(inflater.inflate(empty.layoutResource, parent, false), null) { null }.also {
                        empty.createBlock?.invoke(it.viewBinder)
                    }
                }
                TYPE_LOADING -> OneViewHolder<Any>(
                    inflater.inflate(modules.pagingModule!!.settings.layoutResource, parent, false), null
                ) { null }
                else -> {
                    @Suppress("UNCHECKED_CAST")
                    val module = modules.itemModules[viewType] as ItemModule<Any>
                    val view = inflater.inflate(module.layoutResource, parent, false)
                    OneViewHolder(view, module) { position -> items.getOrNull(position) }.also { holder ->
                        module.createBlock?.invoke(holder.viewBinder)
                        if (module.eventHooks.isNotEmpty()) {
                            view.setOnClickListener { v -> holder.handleClick(v) }
                        }
                    }
                }
            }
        }

        override fun onBindViewHolder(holder: OneViewHolder<*>, position: Int) {
            when (getItemViewType(position)) {
                TYPE_EMPTY -> modules.emptinessModule?.bindBlock?.invoke(holder.viewBinder, Metadata(position))
                TYPE_LOADING -> Unit
                else -> holder.module?.bind(items[position], holder.viewBinder, Metadata(position))
            }
        }
    }

    private companion object {
        const val TYPE_EMPTY = -2
        const val TYPE_LOADING = -3
        val EMPTY_ROW = Any()
        val LOADING_ROW = Any()
    }
}
