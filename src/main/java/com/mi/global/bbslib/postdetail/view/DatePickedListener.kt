/*
 * Handles a picked date for a PinThreadDialog. The millisecond value is stored in seconds on the
 * dialog's pinThreadViewModel and shown as a yyyy-MM-dd string in one of two expiry fields of the
 * binding, and then submit is enabled. Type 0 fills the forum expiry field and sets timestamp and
 * tag. Any other type fills the topic expiry field and sets aid and source.
 */
package com.mi.global.bbslib.postdetail.view

import androidx.core.content.ContextCompat
import app.binding.PinThreadBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.mi.global.bbslib.commonui.R as CuR
import com.mi.global.bbslib.commonbiz.utils.LogUtil

class DatePickedListener(
    private val dialog: PinThreadDialog,
    private val binding: PinThreadBinding,
    private val type: Int,
) : (Long) -> Unit {
    override fun invoke(datePickedValue: Long) {
        when (type) {
             0 -> {
                // Integer division turns milliseconds into whole seconds and drops the remainder,
                // e.g. 1700000000999 becomes 1700000000.
                dialog.pinThreadViewModel.timestamp = datePickedValue / 1000
                // If formatting throws, the error is logged and an empty string is used, so the
                // field and the stored string are set to empty text.
                val dateStr = try {
                    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    val date = Date(datePickedValue)
                    sdf.format(date)
                } catch (e: Exception) {
                    LogUtil.d(TAG, "Format time error,msg is " + e.message)
                    ""
                }
                binding.etForumExpiry.apply {
                    text = dateStr
                    contentDescription = dateStr
                }
                dialog.pinThreadViewModel.tag = dateStr
                // Switches the field to the main text color once a date has been chosen.
                binding.etForumExpiry.setTextColor(
                    ContextCompat.getColor(dialog.requireContext(), CuR.color.cuMainTextColor)
                )
                // Picking a date in either field is enough to enable submit.
                dialog.forumViewModel.submitEnabled.value = true
            }
            else -> {
                dialog.pinThreadViewModel.aid = datePickedValue / 1000
                val dateStr = try {
                    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    val date = Date(datePickedValue)
                    sdf.format(date)
                } catch (e: Exception) {
                    LogUtil.d(TAG, "Format time error,msg is " + e.message)
                    ""
                }
                binding.etTopicExpiry.apply {
                    text = dateStr
                    contentDescription = dateStr
                }
                dialog.pinThreadViewModel.source = dateStr
                binding.etTopicExpiry.setTextColor(
                    ContextCompat.getColor(dialog.requireContext(), CuR.color.cuMainTextColor)
                )
                dialog.forumViewModel.submitEnabled.value = true
            }
        }

    }

    companion object {
        private const val TAG = "TimeConvertUtils"
    }
}
