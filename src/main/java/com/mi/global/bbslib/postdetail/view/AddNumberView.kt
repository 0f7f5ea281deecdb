/*
 * Provides a plus/minus stepper that holds a whole-number count between 1 and a maximum, shows it
 * in an edit field and swaps the minus and plus icons to show which way it can still move. Clicks
 * on the two button areas go through decrease() and increase(), which change count, write it into
 * numberEdit and pick one of three icon states. setVoteItemCount() lets a caller set the maximum,
 * and optionally the count, from outside. The layout must be inflated before any lazy view field
 * is read, since each one looks up its view only on first use.
 */
package com.mi.global.bbslib.postdetail.view

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.res3.DrawableIds
import app.res3.LayoutIds
import app.res3.ViewIds
import com.mi.global.bbslib.commonui.CommonEditText
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class AddNumberView : ConstraintLayout {
    /**
     * Upper bound for count. It starts at 2 until setVoteItemCount() replaces it, and it is also
     * the first argument of the edit field's CountRangeFilter.
     */
    private var maxCount = 2
    /**
     * Public and settable: writing it directly changes neither the edit text nor the icons, unlike
     * the methods below.
     */
    var count = 1
    private val subtractLayout: ConstraintLayout by lazy { findViewById(ViewIds.subtractLayout) }
    private val addLayout: ConstraintLayout by lazy { findViewById(ViewIds.addLayout) }
    private val subtractBtn: AppCompatImageView by lazy { findViewById(ViewIds.subtractBtn) }
    private val addBtn: AppCompatImageView by lazy { findViewById(ViewIds.addBtn) }
    private val numberEdit: CommonEditText by lazy { findViewById(ViewIds.numberEdit) }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet?, defInt: Int) : super(
        context,
        attributeSet,
        defInt
    ) {
        init()
    }

    private fun init() {
        inflate(context, LayoutIds.pd_add_number_view, this)
        // The text is set before the watcher is attached, so this first value does not reach
        // AddNumberTextWatcher.
        numberEdit.setText(count.toString())
        numberEdit.apply {
            filters = arrayOf<InputFilter>(CountRangeFilter(maxCount, 1))
        }

        numberEdit.addTextChangedListener(AddNumberTextWatcher(this, 0))
        subtractLayout.setOnClickListener {
            decrease()
        }
        addLayout.setOnClickListener {
            increase()
        }
        // The enabled flag is computed from count and maxCount each time the callback runs, so it
        // follows the stepper without being updated here.
        AccessibilityUtils.setRole(subtractLayout, Button::class.java) { _, info ->
            info.isEnabled = count > 1
        }
        AccessibilityUtils.setRole(addLayout, Button::class.java) { _, info ->
            info.isEnabled = count < maxCount
        }
    }

    fun setVoteItemCount(
        maxCount: Int = 0,
        isInit: Boolean = false,
        forceUpdate: Boolean = false,
        resetCount: Boolean = false,
        count: Int = 0
    ) {
        this.maxCount = maxCount
        // The filter is rebuilt on every call, since CountRangeFilter takes the maximum as a
        // constructor value.
        numberEdit.filters = arrayOf<InputFilter>(CountRangeFilter(this.maxCount, 1))
        // forceUpdate and resetCount have the same effect here: either one replaces count and its
        // text.
        if (forceUpdate || resetCount) {
            this.count = count
            numberEdit.setText(this.count.toString())
        }
        // On init, only a count below the maximum changes the icons: maxCount 5 with count 1 shows
        // the minimum state, and count 3 shows the normal state. A count equal to or above the
        // maximum leaves the icons as they are.
        if (isInit) {
            if (this.maxCount > this.count) {
                if (this.count == 1) {
                    decreaseAvailable()
                } else {
                    normal()
                }
            }
        } else {
            // Otherwise, a count above a lowered maximum is clamped: count 4 with maxCount 3
            // becomes 3 and shows the maximum state.
            if (this.count > this.maxCount) {
                this.count = this.maxCount
                numberEdit.setText(this.count.toString())
                increaseUnavailable()
            }
        }
    }

    private fun decrease() {
        // At 1 nothing changes, but the focus event below is still sent. Count 3 goes to 2 with
        // both icons active, and 2 goes to 1 and shows the minimum state.
        if (count > 1) {
            count--
            numberEdit.setText(count.toString())
            if (count == 1) {
                decreaseAvailable()
            } else {
                normal()
            }
        }
        subtractLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
    }

    private fun increase() {
        // With maxCount 2, count 1 becomes 2 and the plus icon switches to its unavailable image;
        // at the maximum, only the focus event is sent.
        if (count < maxCount) {
            count++
            numberEdit.setText(count.toString())
            if (count == maxCount) {
                increaseUnavailable()
            } else {
                normal()
            }
        }
        addLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
    }

    private fun normal() {
        subtractBtn.setImageResource(DrawableIds.icon_subtract_yes)
        addBtn.setImageResource(DrawableIds.icon_add_yes)
    }

    /**
     * Minimum state: minus shows its "no" icon while plus stays active.
     */
    private fun decreaseAvailable() {
        subtractBtn.setImageResource(DrawableIds.icon_subtract_no)
        addBtn.setImageResource(DrawableIds.icon_add_yes)
    }

    /**
     * Maximum state: plus shows its "no" icon while minus stays active.
     */
    private fun increaseUnavailable() {
        subtractBtn.setImageResource(DrawableIds.icon_subtract_yes)
        addBtn.setImageResource(DrawableIds.icon_add_no)
    }

    /** The text watcher's names for the min, max and in-between states. */
    fun showMinState() = decreaseAvailable()

    fun showMaxState() = increaseUnavailable()

    fun showNormalState() = normal()

    companion object {
        // Exposes the private edit field and maximum to code outside the class; @JvmStatic lets
        // Java call these as static methods on AddNumberView.
        @JvmStatic
        fun numberEditOf(view: AddNumberView): CommonEditText = view.numberEdit

        @JvmStatic
        fun maxCountOf(view: AddNumberView): Int = view.maxCount
    }
}
