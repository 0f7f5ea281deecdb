/*
 * Callback that ignores its argument and marks the fragment's render as pending.
 */
package com.mi.global.category.v4

class FlagSetLambda(private val fragment: CategoryFragmentV41) : Function1<Any?, Unit> {
    override fun invoke(v: Any?) {
        fragment.renderPending = true
    }
}
