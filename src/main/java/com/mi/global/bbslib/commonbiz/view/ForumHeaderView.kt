/*
 * Shows a popup menu of publish entries (post, thread, video, poll, help and an imagery-challenge
 * entry) and hands each tap on. The constructor inflates the menu, wires each entry to a
 * PublishMenuClickListener with its own index from 0 to 5, hides the help entry on the "topics"
 * page, and shows the imagery entry only while UserCache reports it active. openPublishPage
 * records a publish event and routes to the publish screen with the board, renovation data and
 * params set on this popup. setWindowAlpha dims the host activity while the popup shows, dismiss
 * restores it, and alignEntranceWidths evens out the entries once they are measured.
 */
package com.mi.global.bbslib.commonbiz.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.alibaba.android.arouter.launcher.ARouter
import com.mi.global.bbslib.commonbiz.LayoutIds
import com.mi.global.bbslib.commonbiz.ViewIds
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.model.RenovationEventInputData
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonui.CommonTextView
import models.PageConfig
import app.talvozo.TrackEvents
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

/**
 * openPublishPage reads currentPage at tap time, but the help entry's visibility is decided only
 * from its value at construction.
 */
class ForumHeaderView(val context: Context, var currentPage: String, var sourceLocation: String) : PopupWindow(context) {
    val postEntranceLayout: ConstraintLayout
    val threadEntranceLayout: ConstraintLayout
    val videoEntranceLayout: ConstraintLayout
    val pollEntranceLayout: ConstraintLayout
    val helpEntranceLayout: ConstraintLayout
    val imageryEntranceLayout: ConstraintLayout
    /**
     * renovationEventData, board and params are only read by openPublishPage, so set them before
     * an entry is tapped; null values are handed on as they are.
     */
    var renovationEventData: RenovationEventInputData? = null
    var board: ForumListModel.Data.ForumListItem.Board? = null
    var params: Bundle? = null
    var anchorX: Int = 0
    var anchorY: Int = 0
    var callback: (() -> Any?)? = null
    val menuLayout: ConstraintLayout

    /** The common width of the entries, the widest one's, once measured. */
    var entranceWidth: Int = 0

    /** Size of the popup's content, measured by the screen that places it. */
    var popupWidth: Int = 0
    var popupHeight: Int = 0

    /** Horizontal shift (pixels) of the popup from the centre of its anchor; none. */
    val offsetX = lazy { 0 }

    /** Run when the special (imagery-challenge) entry is picked (the screen tracks the pick): callback. */
    var onAction: (() -> Any?)? by this::callback

    /** The imagery-challenge entry, shown only while the challenge runs. */
    val specialItem: ConstraintLayout get() = imageryEntranceLayout

    /**
     * rootLayout and setBgAlpha are other names for menuLayout and setWindowAlpha and add no
     * behaviour.
     */
    val rootLayout: ConstraintLayout get() = menuLayout

    fun setBgAlpha(alpha: Float) = setWindowAlpha(alpha)

    /** The topic page's names for the same members: the imagery-challenge entry, the dimming,
     * the extras handed to the publish screens, the horizontal shift and the special entry's action. */
    val awardsEntryView: ConstraintLayout get() = imageryEntranceLayout

    fun setBackgroundAlpha(alpha: Float) = setWindowAlpha(alpha)

    var extras: Bundle?
        get() = params
        set(value) { params = value }

    val offsetXLazy: Lazy<Int> get() = offsetX

    /**
     * onAction is itself delegated to callback, so this, onAction and callback all read and write
     * one stored function.
     */
    var menuClickListener: (() -> Any?)?
        get() = onAction
        set(value) { onAction = value }

    /** Posts the entries' width alignment after the popup is laid out. */
    val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Evaluated on first read only; null when the context is not a CommonBaseActivity.
     */
    val lazyValue = lazy {
        context as? CommonBaseActivity
    }

    init {
        // Inflated without a parent, so the root's own layout params are dropped and the popup's
        // WRAP_CONTENT size decides.
        val contentView = LayoutInflater.from(context).inflate(LayoutIds.home_post_entrance_pop_menu, null)
        menuLayout = contentView.findViewById(ViewIds.menu)
        setContentView(contentView)
        // Outside touches close the popup, and being focusable lets it take focus and the back
        // key.
        isOutsideTouchable = true
        isFocusable = true
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A transparent window background, so only the card, raised by the translationZ below, is
        // visible.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val cardView = contentView.findViewById<CardView>(ViewIds.cardView)
        postEntranceLayout = contentView.findViewById(ViewIds.homePostEntranceLayout)
        threadEntranceLayout = contentView.findViewById(ViewIds.homeThreadEntranceLayout)
        videoEntranceLayout = contentView.findViewById(ViewIds.homeVideoEntranceLayout)
        pollEntranceLayout = contentView.findViewById(ViewIds.homePollEntranceLayout)
        helpEntranceLayout = contentView.findViewById(ViewIds.homeHelpEntranceLayout)
        imageryEntranceLayout = contentView.findViewById(ViewIds.homeImageryEntranceLayout)
        val imageryEntranceText = contentView.findViewById<CommonTextView>(ViewIds.homeImageryEntranceText)

        cardView.translationZ = 2f
        val threadId = "topics"
        // The help entry is removed only on the "topics" page; GONE also frees its space in the
        // menu.
        if (!TextUtils.isEmpty(currentPage) && currentPage == threadId) {
            helpEntranceLayout.visibility = View.GONE
        }
        // Each entry opens its editor behind the sign-in check and closes the popup.
        postEntranceLayout.setOnClickListener(PublishMenuClickListener(this, 0))
        threadEntranceLayout.setOnClickListener(PublishMenuClickListener(this, 1))
        videoEntranceLayout.setOnClickListener(PublishMenuClickListener(this, 2))
        pollEntranceLayout.setOnClickListener(PublishMenuClickListener(this, 3))
        helpEntranceLayout.setOnClickListener(PublishMenuClickListener(this, 4))
        // A multiplier of 0.9 tightens the imagery label's lines.
        imageryEntranceText.setLineSpacing(0f,0.9f)
        imageryEntranceLayout.setOnClickListener(PublishMenuClickListener(this, 5))
        // Checked once here; if UserCache changes later, the entry keeps this state until a new
        // popup is built.
        imageryEntranceLayout.visibility = if (UserCache.isImageryAwardsActive()) View.VISIBLE else View.GONE
        AccessibilityUtils.setButtonRole(postEntranceLayout)
        AccessibilityUtils.setButtonRole(threadEntranceLayout)
        AccessibilityUtils.setButtonRole(videoEntranceLayout)
        AccessibilityUtils.setButtonRole(pollEntranceLayout)
        AccessibilityUtils.setButtonRole(helpEntranceLayout)
        AccessibilityUtils.setButtonRole(imageryEntranceLayout)
        setOnDismissListener(PopDialogDismissListener())
    }

    /**
     * helpPost and isVideoPost go to the publish screen as flags; isFirstPage is always false and
     * isFromRenovationTab always true here.
     */
    fun openPublishPage(action: String, helpPost: Boolean, isVideoPost: Boolean) {
        // The event is recorded before navigation, with this popup's page and source location and
        // the caller's action.
        TrackEvents.trackPublish(PageConfig(currentPage, sourceLocation), action)

        // The publish page's source location is this popup's current page
        ARouter.getInstance()
            .build("/post/publishShortContent")
            .withString("currentPage", currentPage)
            .withBoolean("isFirstPage", false)
            .withString("sourceLocation", currentPage)
            .withBoolean("helpPost", helpPost)
            .withBoolean("isVideoPost", isVideoPost)
            .withParcelable("board", board)
            .withParcelable("renovationEventData", renovationEventData)
            .withBoolean("isFromRenovationTab", true)
            .withBundle("params", params)
            .navigation()
    }

    /**
     * Changes the host activity's window, not the popup: alpha 1.0 clears the dim flag, and any
     * other value, such as 0.5, sets it. Contexts that are not a CommonBaseActivity are left
     * alone.
     */
    fun setWindowAlpha(alpha: Float) {
        if (context is CommonBaseActivity) {
            val window = context.window
            val params = window.attributes
            params.alpha = alpha
            if (alpha == 1.0f) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
            // Reassigning the attributes is what makes the window apply the new alpha; changing
            // the object alone does not.
            window.attributes = params
        }
    }

    override fun dismiss() {
        // The alpha is reset after the popup closes, so every dismiss path, outside taps included,
        // brings the screen back to full opacity.
        super.dismiss()
        setWindowAlpha(1f)
    }

    /**
     * Gives every entrance the width of the widest one (posted by the screens once the menu is
     * laid out; was the posted lambda group kind 18).
     */
    fun alignEntranceWidths() {
        // Call after layout, since widths read before measuring are 0. Example: entry widths of
        // 200, 260 and 230 px give 260 for all six.
        val view = this
        // the widest entrance decides the width of all of them
        var maxWidth = view.postEntranceLayout.width
        val threadEntrance = view.threadEntranceLayout
        if (threadEntrance.width > maxWidth) {
            maxWidth = threadEntrance.width
        }
        val videoEntrance = view.videoEntranceLayout
        if (videoEntrance.width > maxWidth) {
            maxWidth = videoEntrance.width
        }
        val pollEntrance = view.pollEntranceLayout
        if (pollEntrance.width > maxWidth) {
            maxWidth = pollEntrance.width
        }
        val helpEntrance = view.helpEntranceLayout
        if (helpEntrance.width > maxWidth) {
            maxWidth = helpEntrance.width
        }
        val imageryEntrance = view.imageryEntranceLayout
        if (imageryEntrance.width > maxWidth) {
            maxWidth = imageryEntrance.width
        }
        // Cloning the current constraints keeps every other rule and overrides only the widths;
        // applyTo then writes them back to menuLayout.
        val constraintSet = ConstraintSet()
        val cr = view.menuLayout
        constraintSet.apply {
            clone(cr)
            constrainWidth(ViewIds.homePostEntranceLayout, maxWidth)
            constrainWidth(ViewIds.homeThreadEntranceLayout, maxWidth)
            constrainWidth(ViewIds.homeVideoEntranceLayout, maxWidth)
            constrainWidth(ViewIds.homePollEntranceLayout, maxWidth)
            constrainWidth(ViewIds.homeHelpEntranceLayout, maxWidth)
            constrainWidth(ViewIds.homeImageryEntranceLayout, maxWidth)
            applyTo(cr)
        }
        view.entranceWidth = maxWidth
    }
}
