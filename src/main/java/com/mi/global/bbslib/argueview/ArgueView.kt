/*
 * A two-option poll widget. setData copies a VoteInfo into fields and views, and shows counts and
 * percentages only once the poll is closed or voted. A click on the left or right area passes
 * through voteLeft or voteRight to submitVote, which hands a JSON body to the listener. recordVote
 * changes the held VoteInfo in place and redraws through setData. Until setData runs, voteInfo is
 * null and voteId is 0, so a submit would send vote_id 0 with an empty option array.
 */
package com.mi.global.bbslib.argueview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import com.mi.global.bbslib.commonbiz.model.VoteInfo
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.R
import com.votingview.VotingView
import org.json.JSONArray
import org.json.JSONObject
import java.text.NumberFormat
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class ArgueView : ConstraintLayout {

    /**
     * Set by setData and held by reference, so the counts recordVote changes are seen by anyone
     * else holding the same object.
     */
    private var voteInfo: VoteInfo? = null
    /**
     * Receives the JSON request body and maxOptionNum from submitVote.
     */
    private var onSubmitListener: ((String, Int) -> Unit)? = null

    private var voteId = 0L
    private var maxOptionNum = 0
    /**
     * outOfDate and voted come from setData and make clicks no-ops.
     */
    private var outOfDate = false
    private var voted = false
    /**
     * Denominator for formatPercent, taken from vote_cnt in setData.
     */
    private var totalVotes = 0F
    /**
     * Set by the last click and read later by submitVote and recordVote, so both act on the same
     * side.
     */
    private var leftSelected = false

    /**
     * Resolved on first access, which comes after the constructor's inflate, so the child views
     * already exist.
     */
    private val imgVotingLazy = lazy { findViewById<AppCompatImageView>(R.id.img_vote) }
    private val tvLeftVotingLazy = lazy { findViewById<CommonTextView>(R.id.tv_left_vote) }
    private val tvRightVotingLazy = lazy { findViewById<CommonTextView>(R.id.tv_right_vote) }
    private val tvSumVotingLazy = lazy { findViewById<CommonTextView>(R.id.tv_sum_voting) }
    private val votingViewLazy = lazy { findViewById<VotingView>(R.id.voting_view) }
    private val viewVotingLeftLazy = lazy { findViewById<View>(R.id.view_voting_left) }
    private val viewVotingRightLazy = lazy { findViewById<View>(R.id.view_voting_right) }
    private val groupViewLazy = lazy { findViewById<View>(R.id.group_view) }
    private val tvArgueTitleLazy = lazy { findViewById<CommonTextView>(R.id.tv_argue_title) }

    private val imgVoting get() = imgVotingLazy.value
    private val tvArgueTitle get() = tvArgueTitleLazy.value
    private val tvLeftVoting get() = tvLeftVotingLazy.value
    private val tvRightVoting get() = tvRightVotingLazy.value
    private val tvSumVoting get() = tvSumVotingLazy.value
    private val votingView get() = votingViewLazy.value
    private val viewVotingLeft get() = viewVotingLeftLazy.value
    private val viewVotingRight get() = viewVotingRightLazy.value
    private val groupView get() = groupViewLazy.value

    private val onClickListener = View.OnClickListener {
        when (it.id) {
            R.id.view_voting_left -> {
                voteLeft()
            }
            R.id.view_voting_right -> {
                voteRight()
            }
            else -> {} // NOP
        }
    }

    /**
     * Each constructor inflates the layout before wiring the listeners, because the lazy lookups
     * need the inflated children.
     */
    constructor(context: Context) : super(context) {
        inflate(context, R.layout.pd_argue_view, this)
        viewVotingLeft.setOnClickListener(onClickListener)
        viewVotingRight.setOnClickListener(onClickListener)
        AccessibilityUtils.setButtonRole(viewVotingLeft)
        AccessibilityUtils.setButtonRole(viewVotingRight)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.pd_argue_view, this)
        viewVotingLeft.setOnClickListener(onClickListener)
        viewVotingRight.setOnClickListener(onClickListener)
        AccessibilityUtils.setButtonRole(viewVotingLeft)
        AccessibilityUtils.setButtonRole(viewVotingRight)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.pd_argue_view, this)
        viewVotingLeft.setOnClickListener(onClickListener)
        viewVotingRight.setOnClickListener(onClickListener)
        AccessibilityUtils.setButtonRole(viewVotingLeft)
        AccessibilityUtils.setButtonRole(viewVotingRight)
    }

    companion object {
        /**
         * Position of the left option in the option list; the right option is always read at index
         * 1.
         */
        const val DEFAULT_INDEX = 0
    }

    private fun voteLeft() {
        // A vote can be made once and only while open; setData also disables both areas in that
        // state.
        if (voted || outOfDate) return
        leftSelected = true
        submitVote()
    }

    private fun voteRight() {
        if (voted || outOfDate) return
        leftSelected = false
        submitVote()
    }

    /**
     * Gives the value's share of totalVotes in the default locale with at most two decimals, e.g.
     * 1 of 3 gives 33.33. setData calls it only for counts above zero.
     */
    fun formatPercent(value: Float): String {
        val nt = NumberFormat.getInstance()
        nt.maximumFractionDigits = 2
        return nt.format((value / totalVotes * 100))
    }

    /**
     * Builds {"vote_id": voteId, "vote_option_id": [id]}. The array stays empty if the chosen
     * option is missing.
     */
    fun submitVote() {
        val params = JSONObject().put("vote_id", voteId)
        val voteOptionId = JSONArray()
        if (leftSelected) {
            voteInfo?.option?.getOrNull(DEFAULT_INDEX)?.let { voteOptionId.put(it.option_id) }
        } else {
            voteInfo?.option?.getOrNull(1)?.let { voteOptionId.put(it.option_id) }
        }
        params.put("vote_option_id", voteOptionId)
        onSubmitListener?.invoke(params.toString(), maxOptionNum)
    }

    fun setOnArgueSubmitListener(listener: (String, Int) -> Unit) {
        this.onSubmitListener = listener
    }

    /**
     * Counts the vote for the selected option and refreshes the view.
     */
    fun recordVote() {
        // Marks the poll voted and adds one to the total. For example, vote_cnt 9 with left count
        // 4 becomes 10 and 5, and the redraw then shows 50%.
        voteInfo?.info?.apply {
            vote_status = true
        }

        voteInfo?.info?.apply {
            vote_cnt = voteInfo!!.info!!.vote_cnt + 1
        }

        // Only the side last clicked gets its count raised and its vote_status set, which later
        // drives the radio checked state.
        if (leftSelected) {
            voteInfo?.apply {
                option?.apply {
                    getOrNull(DEFAULT_INDEX)?.apply {
                        option_cnt = voteInfo!!.option!!.getOrNull(
                            DEFAULT_INDEX
                        )!!.option_cnt + 1
                    }
                }
            }
            voteInfo?.apply {
                option?.apply {
                    getOrNull(DEFAULT_INDEX)?.apply {
                        vote_status = true
                    }
                }
            }
        } else {
            voteInfo?.apply {
                option?.apply {
                    getOrNull(1)?.apply {
                        option_cnt = voteInfo!!.option!!.getOrNull(1)!!.option_cnt + 1
                    }
                }
            }
            voteInfo?.apply {
                option?.apply {
                    getOrNull(1)?.apply {
                        vote_status = true
                    }
                }
            }
        }


        // isReset makes setData send focus to the chosen side after the redraw.
        voteInfo?.let {
            setData(it, isReset = true)
        }
    }

    fun setData(info: VoteInfo, isReset: Boolean = false) {
        this.voteInfo = info

        // Fields change only when info.info is present; otherwise values from an earlier call
        // remain.
        info.info?.apply {
            voteId = this.vote_id
            maxOptionNum = info.info!!.vote_option_num_max
            outOfDate = this.is_out_date
            voted = this.vote_status
            totalVotes = this.vote_cnt.toFloat()

            tvSumVoting.text = "${resources.getString(R.string.str_default_already)} ${this.vote_cnt} " +
                    "${resources.getString(R.string.str_default_people)}"

            // An empty subject keeps whatever title was shown before.
            if (!TextUtils.isEmpty(this.vote_subject)) {
                tvArgueTitle.text = this.vote_subject
            }
            // The image shows whether voting has finished, not whether this user voted.
            if (outOfDate) {
                imgVoting.load(R.drawable.voting_finish)
            } else {
                imgVoting.load(R.drawable.voting_unfinish)
            }
        }

        info.option?.let { it ->
            if (it.isEmpty()) {
                return
            }
            val optionLeft = it[DEFAULT_INDEX]
            // With a single option, the right side shows empty text and 0%.
            val optionRight = if (it.size > 1) it[1] else null
            tvLeftVoting.text = if (!TextUtils.isEmpty(optionLeft.option_content)) optionLeft.option_content else ""
            tvRightVoting.text = if (!TextUtils.isEmpty(optionRight?.option_content)) optionRight?.option_content else ""

            // Counts of zero or less show "0" without dividing, so an empty poll never divides by
            // zero here.
            val leftPer = if (it[DEFAULT_INDEX].option_cnt <= 0L) "0" else formatPercent(
                it[DEFAULT_INDEX].option_cnt.toFloat()
            )
            val rightPer = if (optionRight != null && optionRight.option_cnt > 0) formatPercent(
                optionRight.option_cnt.toFloat()
            ) else "0"

            // Results appear once the poll is closed or the user has voted; before that, both
            // sides show zero and the vote prompt.
            val percentVisible = outOfDate || voted

            if (percentVisible) {
                votingView.setNum(
                    optionLeft.option_cnt.toInt(),
                    optionRight?.option_cnt?.toInt() ?: 0,
                    "$leftPer%",
                    "$rightPer%"
                )
            } else {
                votingView.setNum(
                    0,
                    0,
                    resources.getString(R.string.str_default_vote),
                    resources.getString(R.string.str_default_vote)
                )
            }

            val titleFormat = context.getString(
                R.string.str_des_poll_title,
                tvArgueTitle.text.toString()
            )
            // The spoken option count is always "2", whatever the list size.
            val numOfOptions = context.getString(R.string.str_des_poll_options, "2")
            // An ended poll is reported as ended even if it was also voted.
            val finishStatus = when {
                info.info!!.is_out_date -> {
                    context.getString(R.string.str_des_voting_has_ended)
                }
                info.info!!.vote_status -> {
                    context.getString(R.string.str_des_voting_progress)
                }
                else -> {
                    context.getString(R.string.str_des_voting_open)
                }
            }
            // This local shadows the totalVotes field and is only used for the spoken summary.
            val totalVotes =
                context.getString(R.string.str_des_poll_total_votes, info.info!!.vote_cnt.toString())
            val contentDescription =
                StringBuffer().append(titleFormat).append(numOfOptions).append(finishStatus)
                    .append(totalVotes).toString()
            this.contentDescription = contentDescription

            //option view set
            val leftOption = voteInfo?.option?.getOrNull(DEFAULT_INDEX)
            // Each side is announced as a radio button, checked from its own option's vote_status
            // and read with its percentage once results show.
            AccessibilityUtils.setRole(viewVotingLeft, RadioButton::class.java) { _, node ->
                node.isChecked = leftOption?.vote_status ?: false
                node.text = (
                    if (percentVisible)
                        "${tvLeftVoting.text} - $leftPer%"
                    else tvLeftVoting.text
                )
            }

            val rightOption = voteInfo?.option?.getOrNull(1)
            AccessibilityUtils.setRole(viewVotingRight, RadioButton::class.java) { _, node ->
                node.isChecked = rightOption?.vote_status ?: false
                node.text = (
                    if (percentVisible)
                        "${tvRightVoting.text} - $rightPer%"
                    else tvRightVoting.text
                )
            }

            // Both areas are disabled once results show, matching the early return in voteLeft and
            // voteRight.
            viewVotingLeft.isEnabled = !percentVisible
            viewVotingRight.isEnabled = !percentVisible

            viewVotingLeft.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            viewVotingRight.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            viewVotingLeft.isFocusable = true
            viewVotingLeft.isFocusableInTouchMode = true
            viewVotingRight.isFocusable = true
            viewVotingRight.isFocusableInTouchMode = true

            // After recordVote, focus goes to the left area if its option is marked voted and to
            // the right area otherwise.
            if (isReset) {
                (if (optionLeft.vote_status) viewVotingLeft else viewVotingRight)?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
        }
    }
}
