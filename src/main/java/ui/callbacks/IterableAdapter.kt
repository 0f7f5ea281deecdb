package ui.callbacks

import forum.adapter.DeferredInvoker

class IterableAdapter(@JvmField val source: Any?, @JvmField val kind: Int) : Iterable<Any?> {

    override fun iterator(): Iterator<Any?> {
        // Kind 0 needs a DeferredInvoker whose target is an array; every other kind casts source
        // to a Sequence.
        return when (kind) {
            0 -> ((source as DeferredInvoker).target as Array<*>).withIndex().iterator()
            else -> (source as Sequence<*>).iterator()

        }
    }
}
