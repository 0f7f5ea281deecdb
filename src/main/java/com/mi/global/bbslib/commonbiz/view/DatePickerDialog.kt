/*
 * Shows a bottom-sheet date picker whose selected day is kept in time. onCreate reads the starting
 * value from the "time" argument, given in seconds. onViewCreated then sets up the wheels to start
 * at that moment, or at the start of today when it is zero. They are bounded from the earlier of
 * that moment and today's start to one year later, and from then on time holds milliseconds. The
 * Done button passes the dialog to DialogClickListener with code 1, and binding is non-null only
 * between onCreateView and onDestroyView.
 */
package com.mi.global.bbslib.commonbiz.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mi.global.bbslib.commonbiz.model.DateTimePickerModel
import com.mi.global.bbslib.commonbiz.utils.BadgeTimeUtils
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.commonui.StyleResources
import databinding.DialogDatePickerBinding
import java.util.Calendar
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class DatePickerDialog: BottomSheetDialogFragment() {

    var timeFormatter: ((Any?) -> Any)? = null
    private var binding: DialogDatePickerBinding? = null
    var time: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, StyleResources.CustomBottomSheetDelStyle)
        time = arguments?.getLong("time", 0L) ?: 0L
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return DialogDatePickerBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding was set in onCreateView, which always runs before this, so the non-null
        // assertion holds here.
        binding!!.run {
            // If startOfDayMillis yields null, the current instant is used as today's start
            // instead.
            val startOfToday = BadgeTimeUtils.startOfDayMillis(System.currentTimeMillis()) ?: System.currentTimeMillis()
            // The argument is in seconds, so 90 becomes 90000 ms; zero or a negative value falls
            // back to the start of today.
            val initialTime = if (time > 0) time * 1000 else startOfToday// by showTime
            val modelTimeParams = DateTimePickerModel(
                intArrayOf(0, 1, 2), minOf(startOfToday, initialTime), initialTime
            )
            dateTimePicker.run {
                // Any listener is removed while the bounds and default are applied; the one that
                // writes into time is attached only after time has been read back from the wheels.
                setOnDateTimeChangedListener(null)
                setMinMillisecond(modelTimeParams.minTime)
                setDefaultMillisecond(modelTimeParams.showTime)
                var maxTime: Long? = null
                try {
                    // The maximum is exactly one calendar year after the minimum; if computing it
                    // throws, the error is logged and no maximum is set.
                    Calendar.getInstance().let {
                        it.timeInMillis = modelTimeParams.minTime
                        it.add(Calendar.YEAR, 1)
                        maxTime = it.timeInMillis
                    }
                } catch (e: Exception) {
                    LogUtil.d("TimeConvertUtils", "Format Next Year time error,msg is " + e.message)
                }
                maxTime?.let { setMaxMillisecond(it) }
                setThemeColor(ContextCompat.getColor(requireContext(), CommonUiColors.cuColorPrimary))
                setDisplayType(modelTimeParams.types)
                setWrapSelectorWheel(true)
                showLabel(false)
                // From here the time is the day the wheels show (ms), which Done hands on.
                this@DatePickerDialog.time = getMillisecond()
                setOnDateTimeChangedListener { this@DatePickerDialog.time = it }
            }
            tvTitle.text = getString(StringResourceIds.str_date_title)
            tvTitle.contentDescription =
                getString(StringResourceIds.str_date_title)
            imgClose.setOnClickListener {
                dismiss()
            }
            AccessibilityUtils.setButtonRole(nextOrDoneBtn)
            nextOrDoneBtn.setOnClickListener(DialogClickListener(this@DatePickerDialog, 1))
        }
    }
}
