/*
 * Handles three kinds of poll dialog callback, chosen by kind. Kind 1 refreshes the vote item
 * count and scrolls the vote panel, kind 0 stores a board id in the view model, and any other kind
 * shows an end time.
 */
package com.mi.global.bbslib.postdetail.ui

import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.view.AddNumberView
import java.util.Calendar

class PollDialogListener(val fragment: PollDialogFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when(kind) {
            1 -> {
                val position = it as Int
                // The dialog's binding must exist when this runs, or the non-null assertion
                // throws.
                val binding = fragment.binding!!
                binding.addNumberVoteView.setVoteItemCount(fragment.adapter.countOptionItems(), true)
                fragment.scrollToPosition(position, fragment.binding!!.rvVotePanel)
            }

            0 -> {
                fragment.viewModel.boardIdLiveData.value = it as Long
            }

            else -> {
                var month = fragment.getString(StringResourceIds.month)
                var day = fragment.getString(StringResourceIds.day)
                var hour = fragment.getString(StringResourceIds.hour)
                var minute = fragment.getString(StringResourceIds.minute)
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = it as Long
                // Calendar months start at 0, so a March timestamp gives MONTH 2 and monthInt 3.
                val monthInt = calendar.get(Calendar.MONTH) + 1
                val dayInt = calendar.get(Calendar.DATE)
                val hourInt = calendar.get(Calendar.HOUR_OF_DAY)
                val minuteInt = calendar.get(Calendar.MINUTE)
                // Each number is followed by its unit string, with no zero padding. For example, 3
                // March 15th at 09:05 becomes "3<month> 15<day> 9<hour> 5<minute>".
                fragment.binding!!.tvVoteEnddateContent.text =
                    "$monthInt$month $dayInt$day $hourInt$hour ${minuteInt}$minute"
            }
        }
    }
}
