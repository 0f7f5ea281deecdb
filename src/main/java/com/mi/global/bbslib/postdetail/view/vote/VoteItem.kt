/*
 * Renders one vote option as a row with a title, a count, a selection icon and a horizontal
 * progress bar drawn behind its children. setData reads an Option and its VoteInfo to work out
 * whether the row can be voted on, whether the user picked it and whether the vote has expired,
 * then sets the text, icon and progress ratio. onMeasure stores the row size that onDraw uses to
 * split the row into a filled part and an empty part. A click toggles voted, and the listener runs
 * before the selected icon appears.
 */
package com.mi.global.bbslib.postdetail.view.vote

import com.mi.global.bbslib.commonbiz.model.Option
import com.mi.global.bbslib.commonbiz.model.VoteInfo
import com.mi.global.bbslib.commonbiz.LayoutIds
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.DrawableResources2
import com.mi.global.bbslib.postdetail.R
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat

class VoteItem : LinearLayout, View.OnClickListener {
    /**
     * Set in onMeasure and read by onDraw. Both stay 0 until the first measure, so no bar width is
     * drawn before then.
     */
    var viewWidth: Int = 0
    var viewHeight: Int = 0

    private val bgColorDefault: Int by lazy {
        ContextCompat.getColor(context, CommonUiColors.voteItemBgColor)
    }

    private val bgColorOthersVoted: Int by lazy {
        ContextCompat.getColor(context, CommonUiColors.voteItemProgressColor)
    }

    private val bgColorMeVoted: Int by lazy {
        ContextCompat.getColor(context, CommonUiColors.votedItemProgressColor)
    }

    private val bgColorOuted: Int by lazy {
        ContextCompat.getColor(context, CommonUiColors.voteItemOutedBgColor)
    }

    /**
     * Icons are loaded lazily, and each use sets bounds first because setCompoundDrawables draws
     * with the drawable's current bounds.
     */
    private val voteSelectedIconBlack by lazy {
        context.getDrawable(DrawableResources.pd_ic_vote_selected_black)
    }

    private val voteSelectedTextColor by lazy {
        ContextCompat.getColor(context, CommonUiColors.votedItemTextColor)
    }

    private val voteSelectedIconOrange by lazy {
        context.getDrawable(DrawableResources2.icon_select)
    }

    private val voteOutedIcon by lazy {
        context.getDrawable(DrawableResources.pd_ic_vote_outed)
    }

    private val voteOutedTextColor by lazy {
        ContextCompat.getColor(context, CommonUiColors.voteItemOutedTextColor)
    }

    private val iconSize by lazy {
        VoteViews.iconSize()
    }

    private val defaultPaint by lazy {
        Paint().apply {
            color = bgColorDefault
        }
    }

    private val meVotedPaint by lazy {
        Paint().apply {
            color = bgColorMeVoted
        }
    }

    private val othersVotedPaint by lazy {
        Paint().apply {
            color = bgColorOthersVoted
        }
    }

    private val outedPaint by lazy {
        Paint().apply {
            color = bgColorOuted
        }
    }

    /**
     * -1 means no option has been loaded yet.
     */
    private var voteOptionId: Long = -1

    var listener: (() -> Unit)? = null

    private var unfolded = false
    private var voteOptionSize = 0
    /**
     * Gives the option id only while the row is selected. For example, voted true with id 42
     * returns 42, and voted false returns -1.
     */
    val voteId: Long
        get() = if (voted && voteOptionId != -1L) voteOptionId else -1

    private val voteTitle: TextView by lazy {
        findViewById(R.id.vote_option_title)
    }

    private val voteCount: TextView by lazy {
        findViewById(R.id.vote_option_cnt)
    }

    /**
     * Item has been selected
     */
    var voted: Boolean = false
    var meVoted: Boolean = false
    /**
     * Item is out of date
     */
    var outed: Boolean = false
    var votable: Boolean = false
    /**
     * Progress
     */
    private var progressRatio:Float = 0f


    var progressVisible: Boolean = false

    /**
     * All three constructors do the same setup: horizontal layout, inflate the item layout into
     * this view, the default background and this view as its own click handler.
     */
    constructor(context: Context) : super(context) {
        orientation = HORIZONTAL
        inflate(getContext(), LayoutIds.pd_vote_item, this)
        setBackgroundColor(bgColorDefault)
        setOnClickListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = HORIZONTAL
        inflate(getContext(), LayoutIds.pd_vote_item, this)
        setBackgroundColor(bgColorDefault)
        setOnClickListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
        attrs, defStyleAttr) {
        orientation = HORIZONTAL
        inflate(getContext(), LayoutIds.pd_vote_item, this)
        setBackgroundColor(bgColorDefault)
        setOnClickListener(this)
    }

    fun clearSelection() {
        voteTitle.setCompoundDrawables(null, null, null, null)
        voted = false
    }

    override fun onClick(v: View?) {
        // Clicks are ignored while unfolded with more than 8 options, and also when the row is not
        // votable.
        if (unfolded && voteOptionSize > 8) return
        if (!votable) return
        // A second click on a selected row clears its icon. Otherwise the listener runs first and
        // then the black selected icon is shown.
        if (voted) {
            voteTitle.setCompoundDrawables(null, null, null, null)
        } else {
            // show selector
            listener?.invoke()
            voteSelectedIconBlack?.setBounds(0, 0, iconSize, iconSize)
            voteTitle.setCompoundDrawables(voteSelectedIconBlack, null, null, null)
        }
        // voted flips only after the icon is updated, so it matches what the row now shows.
        voted = !voted
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing extra is painted when progress is hidden or the ratio is zero, so the plain
        // background color stays.
        if (!progressVisible || progressRatio == 0f) {
            return
        }
        // Worked example: a ratio of 0.25 and a width of 400 fill 0 to 100 with the state paint
        // and 100 to 400 with defaultPaint.
        val w = progressRatio * viewWidth
        val h = viewHeight.toFloat()
        // Expired takes priority over the user's own pick, which takes priority over others'
        // votes.
        var progressPaint = if (outed) {
            outedPaint
        } else if (meVoted) {
            meVotedPaint
        } else {
            othersVotedPaint
        }
        canvas.drawRect(0f, 0f, w, h, progressPaint)
        canvas.drawRect(w, 0f, viewWidth.toFloat(), h, defaultPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = measuredWidth
        viewHeight = measuredHeight
    }

    fun setData(item: Option, vote: VoteInfo, index: Int) {
       val option = vote.option
       // Null or empty option lists count as 0 options.
       voteOptionSize = if (option.isNullOrEmpty()) 0 else option.size
       voteOptionId = item.option_id
       // The row is votable only while the vote has not expired and the user has not voted yet.
       votable = !vote.info.is_out_date && !vote.info.vote_status
        // already voted
        meVoted = item.vote_status
        // out of date
        outed = vote.info.is_out_date
        voteTitle.text = item.option_content

        // Counts stay hidden while voting is still possible.
        voteCount.text = if (votable) {
            ""
        } else {
            item.option_cnt.toString()
        }

        // total sums option_cnt over every option. The ratio is set only when this item's count is
        // positive, so total is then at least that count. For example, 3 of 12 gives 0.25. With a
        // count of 0, progressRatio keeps its earlier value.
        var total = 0L
        vote.option?.forEach {
            total += it.option_cnt
        }
        if (item.option_cnt > 0) {
            progressRatio = item.option_cnt.toFloat() * 1.0f / total
        }
        // The progress bar appears only once the user has voted, and invalidate asks for a redraw.
        // progressVisible is never set back to false here.
        if (vote.info.vote_status) {
            progressVisible = true
            invalidate()
        }
        // Marks the user's own pick: the expired icon and color if the vote is out of date,
        // otherwise the orange icon and selected text color.
        if (item.vote_status) {
            // out of date
            if (outed) {
                voteOutedIcon?.setBounds(0,0,iconSize, iconSize)
                voteTitle.setCompoundDrawables(voteOutedIcon,  null,
                    null, null)
                voteTitle.setTextColor(voteOutedTextColor)
            } else {
                voteSelectedIconOrange?.setBounds(0,0,iconSize, iconSize)
                voteTitle.setCompoundDrawables(voteSelectedIconOrange,  null,
                    null, null)
                voteTitle.setTextColor(voteSelectedTextColor)
            }
        }
        // Disabling mirrors the votable check that onClick also makes.
        isEnabled = votable
        // Sets every RadioButton child (single choice) or CheckBox child (multiple choice) to
        // checked according to item.vote_status.
        VoteViews.forEachChildOfType(this, if (vote.info.is_single) {
            RadioButton::class.java } else { CheckBox::class.java}) { it ->
            it.isChecked = item.vote_status
        }
    }

    fun setUnfold(unfold: Boolean) {
        unfolded = unfold
    }

    /**
     * Replaces the count set by setData, and this value feeds the size check in onClick.
     */
    fun setVoteOptionSize(size: Int) {
        voteOptionSize = size
    }

    fun getVoteOptionSize() = voteOptionSize
}
