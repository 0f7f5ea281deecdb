package ui.callbacks

import forum.adapter.DeferredInvoker

class IterableAdapter(@JvmField val source: Any?, @JvmField val kind: Int) : Iterable<Any?> {

    override fun iterator(): Iterator<Any?> {
        // Kind 0 needs a DeferredInvoker whose target is an array; every other kind casts source
        // to kotlin.text.c.
        return when (kind) {
            0 -> IndexedIterator(((source as DeferredInvoker).target as Array<*>).iterator())
            else -> kotlin.text.b_2(source as kotlin.text.c)
        }
    }
}
