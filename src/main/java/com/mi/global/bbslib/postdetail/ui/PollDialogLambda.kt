/*
 * Does one of two jobs for a poll dialog, chosen by kind. Kind 0 builds a vote option adapter from
 * the fragment's context, which throws if the fragment is not attached. Any other kind pushes the
 * adapter's current option count into the add-number view and throws if the binding is already
 * null.
 */
package com.mi.global.bbslib.postdetail.ui

import com.mi.global.bbslib.postdetail.adapter.VoteOptionAdapter
import com.mi.global.bbslib.postdetail.view.AddNumberView

class PollDialogLambda(private val fragment: PollDialogFragment, private val kind: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val context = fragment.requireContext()
                val adapter = VoteOptionAdapter(context)
                return adapter

            }

            else -> {
                val binding = fragment.binding!!
                val i = fragment.adapter.countOptionItems()
                val addNumberView = binding.addNumberVoteView
                addNumberView.setVoteItemCount(i)
                return Unit
            }
        }
    }
}
