/*
 * Shows a two-page bottom-sheet picker: a ViewPager2 whose adapter holds one DateTimePickerModel
 * for the date wheels and one for the time wheels. Both models share the same minimum and starting
 * moment. Swiping is disabled, so pages change only through the buttons: back returns to the first
 * page, and next moves to the second, where the same button hands off to
 * DateTimePickerClickListener. The start comes from the "time" argument in seconds, with zero
 * meaning the start of today.
 */
package com.mi.global.bbslib.commonbiz.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mi.global.bbslib.commonbiz.model.DateTimePickerModel
import com.mi.global.bbslib.commonbiz.utils.BadgeTimeUtils
import com.mi.global.bbslib.commonui.StyleResources
import databinding.MeDialogActTimePickerBinding
import picker.DateTimeSelection
import java.util.ArrayList

class DateTimePickerDialog : BottomSheetDialogFragment() {

    var timeFormatter: ((Any?) -> Any)? = null
    var binding: MeDialogActTimePickerBinding? = null
    private var time: Long = 0L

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
        return MeDialogActTimePickerBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    /**
     * Adds nothing beyond the base onPageSelected; it is registered on view creation and removed
     * in onDestroyView.
     */
    private val pageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering needs the binding, so it has to happen before binding is set to null.
        binding!!.timeViewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.let { viewBinding ->
            viewBinding.timeViewPager.registerOnPageChangeCallback(pageChangeCallback)
            viewBinding.imgBack.setOnClickListener {
                // Passing false switches pages without the smooth-scroll animation, as in the
                // other setCurrentItem call.
                viewBinding.timeViewPager.setCurrentItem(0, false)
            }
            viewBinding.imgClose.setOnClickListener {
                dismiss()
            }
            viewBinding.nextOrDoneBtn.setOnClickListener {
                // On the date page this button moves to the time page; on the time page it hands
                // the chosen date and time to timeFormatter and closes the dialog.
                if (viewBinding.timeViewPager.currentItem == 0) {
                    viewBinding.timeViewPager.setCurrentItem(1, false)
                } else {
                    DateTimePickerClickListener(this, 1).onClick(it)
                }
            }
            val startOfToday = BadgeTimeUtils.startOfDayMillis(System.currentTimeMillis()) ?: System.currentTimeMillis()
            // Seconds become milliseconds, so 90 becomes 90000; zero or a negative value starts at
            // today's beginning.
            val initialTime = if (time > 0) time * 1000 else startOfToday// by showTime
            val modelYMD = DateTimePickerModel(
                intArrayOf(0, 1, 2), minOf(startOfToday, initialTime), initialTime
            )
            // Same bounds and start as the date model; only the wheel types differ.
            val modelHM = DateTimePickerModel(
                intArrayOf(3, 4, 5), minOf(startOfToday, initialTime), initialTime
            )
            pickerAdapter.value.setList(
                ArrayList<DateTimePickerModel>().apply {
                    add(modelYMD)
                    add(modelHM)
                }
            )
            viewBinding.timeViewPager.adapter = pickerAdapter.value
            // With swiping off, the second page can only be reached through the next button on the
            // first.
            viewBinding.timeViewPager.isUserInputEnabled = false
        }
    }

    /**
     * Created on first use and then kept for the fragment's lifetime, so a recreated view reuses
     * this adapter and calls setList on it again.
     */
    val pickerAdapter: Lazy<DateTimeSelection> = lazy { DateTimeSelection() }
}
