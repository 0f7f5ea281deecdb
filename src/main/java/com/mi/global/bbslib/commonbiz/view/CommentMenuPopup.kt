/*
 * Shows a per-comment action menu (copy, report, delete, edit, hide) in a focusable PopupWindow
 * anchored to a view. The constructor inflates the layout once and wires each row to its callback,
 * followed by dismiss. show loads one comment's permissions, author and text, toggles which rows
 * are visible and measures the content; showAt then places the window. show must run before
 * showAt, because showAt uses the measured width and height, which stay 0 until show runs. The
 * click listeners read the stored text and flags, so a click reports the values from the latest
 * show call.
 */
package com.mi.global.bbslib.commonbiz.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.PopupWindow
import androidx.cardview.widget.CardView
import com.mi.global.bbslib.commonbiz.LayoutIds
import com.mi.global.bbslib.commonbiz.ViewIds
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonbiz.utils.dpToPx
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class CommentMenuPopup(
    val context: CommonBaseActivity,
    private val onDelClicked: (canDelete: Boolean, canManage: Boolean) -> Unit,
    private val onReportClicked: () -> Unit,
    val onEditClicked: ((content: String) -> Unit)?,
    private val onHideClicked: (() -> Unit)?,
    currentPage: String,
    sourceLocation: String
) {
    val popupWindow: PopupWindow
    private val copyGroup: View
    private val reportGroup: View
    private val deleteGroup: View
    private val editGroup: View
    private val hideGroup: View

    /**
     * Set only by show, from the measured content, and used by showAt to center the menu above the
     * anchor.
     */
    private var menuWidth = 0
    private var menuHeight = 0
    /**
     * Copied from the Auth passed to show and handed to onDelClicked on click, so the callback
     * sees both flags as they were at the last show.
     */
    private var canDelete = false
    private var canManage = false

    /**
     * Computed on first use by showAt: 480 dp converted to pixels for the current display density.
     */
    private val menuHeightLimit by lazy {
        dpToPx(480, context)
    }

    private val screenHeight by lazy {
        context.resources.displayMetrics.heightPixels
    }

    private var currentUserId = ""
    private var commentUserId = ""
    private var commentText = ""

    init {
        val view = LayoutInflater.from(context).inflate(LayoutIds.discover_list_pop_menu, null)

        val copyText: CommonTextView = view.findViewById(ViewIds.copyText)
        copyGroup = view.findViewById(ViewIds.copyGroup)
        val reportText: CommonTextView = view.findViewById(ViewIds.reportText)
        val deleteText: CommonTextView = view.findViewById(ViewIds.deleteText)
        val cardView: CardView = view.findViewById(ViewIds.cardView)
        reportGroup = view.findViewById(ViewIds.reportGroup)
        deleteGroup = view.findViewById(ViewIds.deleteGroup)
        val editText: CommonTextView = view.findViewById(ViewIds.editText)
        editGroup = view.findViewById(ViewIds.editGroup)
        val hideText: CommonTextView = view.findViewById(ViewIds.hideText)
        hideGroup = view.findViewById(ViewIds.hideGroup)

        // Because the window is focusable, it receives the back key; with isOutsideTouchable and a
        // background set, a touch outside it also dismisses it.
        popupWindow = PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true)
        cardView.translationZ = 2f

        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        reportText.setOnClickListener {
            onReportClicked.invoke()
            dismiss()
        }

        deleteText.setOnClickListener {
            onDelClicked.invoke(canDelete, canManage)
            dismiss()
        }

        copyText.setOnClickListener {
            if (context is CommonBaseActivity) {
                context.copyToClipboard(commentText)
            }
            dismiss()

        }

        editText.setOnClickListener {
            onEditClicked?.invoke(commentText)
            dismiss()

        }

        hideText.setOnClickListener {
            onHideClicked?.invoke()
            dismiss()
        }

        // Read once when the popup is built, so show's ownership check keeps using this id even if
        // the signed-in user changes later.
        currentUserId = UserCache.getUserId()
        AccessibilityUtils.setButtonRole(reportText)
        AccessibilityUtils.setButtonRole(deleteText)
        AccessibilityUtils.setButtonRole(copyText)
        AccessibilityUtils.setButtonRole(editText)
        AccessibilityUtils.setButtonRole(hideText)
    }

    fun dismiss() {
        popupWindow.dismiss()
    }

    fun show(
        auth: DiscoverListModel.Data.Record.Auth,
        commentUserId: String,
        allowCopy: Boolean,
        commentText: String
    ) {
        this.commentUserId = commentUserId
        this.commentText = commentText
        canDelete = auth.can_del
        canManage = auth.can_manage
        // Delete shows when either flag is true; for example, can_del false with can_manage true
        // still shows it.
        deleteGroup.visibility = if (canDelete || canManage) {
            View.VISIBLE
        } else {
            View.GONE
        }
        copyGroup.visibility = if (allowCopy) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // When the viewer wrote the comment, report and hide are removed; edit's visibility is
        // never set here, so it keeps its layout default.
        val own = currentUserId == commentUserId
        if (own) {
            reportGroup.visibility = View.GONE
            hideGroup.visibility = View.GONE
        } else {
            reportGroup.visibility = View.VISIBLE
            hideGroup.visibility = View.VISIBLE
        }
        // Measuring with UNSPECIFIED after the visibility changes gives the natural size, so GONE
        // rows do not count toward menuHeight.
        popupWindow.contentView.apply {
            measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )

            menuWidth = measuredWidth
            menuHeight = measuredHeight
        }
    }

    fun showAt(v: View) {
        val location = intArrayOf(0, 0)
        v.getLocationOnScreen(location)
        // Example: an anchor top at 300 px gives 1100; at density 3 the limit is 1440 px, so the
        // menu drops below the anchor. An anchor top at 700 px gives 1500, so the menu goes above
        // it.
        val y = location[1] + 800
        // Near the bottom the menu is shown centered above the anchor instead of below it
        if (y >= menuHeightLimit) {
            // Horizontal centering: an anchor at x 100 with width 200 and a menu width of 300
            // gives 100 + 100 - 150 = 50.
            val x = location[0] + v.width / 2 - menuWidth / 2
            // This puts the menu's bottom edge on the anchor's top edge.
            val y = location[1] - menuHeight
            popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, x, y)
        } else {
            popupWindow.showAsDropDown(v)
        }
    }
}
