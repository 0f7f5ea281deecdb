package com.mi.global.bbslib.postdetail.view.vote

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.mi.global.bbslib.commonbiz.model.VoteInfo
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.postdetail.R
import org.json.JSONArray
import org.json.JSONObject

/**
 * A poll in a post: subject, choice kind and vote count, one [VoteItem] per option, and the vote
 * button while the poll is open and not yet voted. Voting hands {"vote_id", "vote_option_id": [..]}
 * and the poll's most options to the submit listener, as the argue view does for two options.
 * In a list (unfolded) a poll of more than eight options can't be voted on there: a "view more"
 * row leads on.
 */
class VoteView : LinearLayout {

    private var voteInfo: VoteInfo? = null
    private var onSubmitListener: ((String, Int) -> Unit)? = null
    private var onMoreListener: View.OnClickListener? = null
    private var unfold = false
    private val items = ArrayList<VoteItem>()

    private val voteTitle by lazy { findViewById<TextView>(R.id.voteTitle) }
    private val voteItemCount by lazy { findViewById<TextView>(R.id.voteItemCount) }
    private val voteItemContainer by lazy { findViewById<LinearLayout>(R.id.voteItemContainer) }
    private val voteSubmitBtn by lazy { findViewById<TextView>(R.id.voteSubmitBtn) }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        orientation = VERTICAL
        inflate(context, R.layout.pd_vote_view, this)
        voteSubmitBtn.setOnClickListener { submitVote() }
    }

    /** The card background the lists give the poll. */
    fun setBackground() {
        setBackgroundResource(DrawableResources.pd_vote_view_bg)
    }

    fun setUnfold(unfold: Boolean) {
        this.unfold = unfold
    }

    fun setOnVoteSubmitClickListener(listener: (String, Int) -> Unit) {
        onSubmitListener = listener
    }

    fun setOnMoreViewClick(listener: View.OnClickListener) {
        onMoreListener = listener
    }

    fun setData(info: VoteInfo?) {
        voteInfo = info
        items.clear()
        voteItemContainer.removeAllViews()
        if (info == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        val head = info.info
        voteTitle.text = head.vote_subject
        val kind = context.getString(if (head.is_single) R.string.str_vote_single else R.string.str_vote_multiple)
        voteItemCount.text = kind + " · " + head.vote_cnt + " " + context.getString(R.string.str_vote_cnt)
        voteItemCount.contentDescription = context.getString(R.string.str_des_poll_total_votes, head.vote_cnt.toString())
        val options = info.option.orEmpty()
        options.forEachIndexed { index, option ->
            val item = VoteItem(context)
            item.setUnfold(unfold)
            item.setData(option, info, index)
            // A single-choice poll keeps one pick: choosing an option clears the others.
            item.listener = {
                if (head.is_single) {
                    items.filter { it !== item }.forEach { it.clearSelection() }
                }
            }
            items.add(item)
            voteItemContainer.addView(item)
        }
        if (unfold && options.size > 8) {
            val more = inflate(context, R.layout.pd_vote_view_more, null)
            more.setOnClickListener { onMoreListener?.onClick(it) }
            voteItemContainer.addView(more)
        }
        val votable = !head.is_out_date && !head.vote_status
        voteSubmitBtn.visibility = if (votable && !(unfold && options.size > 8)) VISIBLE else GONE
    }

    private fun submitVote() {
        val info = voteInfo ?: return
        val picked = items.map { it.voteId }.filter { it != -1L }
        if (picked.isEmpty()) {
            Toast.makeText(context, R.string.str_check_vote_empty, Toast.LENGTH_SHORT).show()
            return
        }
        val ids = JSONArray()
        picked.forEach { ids.put(it) }
        val params = JSONObject().put("vote_id", info.info.vote_id).put("vote_option_id", ids)
        onSubmitListener?.invoke(params.toString(), info.info.vote_option_num_max)
    }
}
