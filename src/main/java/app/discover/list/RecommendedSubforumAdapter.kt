/*
 * Shows recommended boards in a row. Each cell has the board's name, member-count text, banner and
 * a join button. A tap on the cell opens forum detail, and a tap on the button follows or
 * unfollows the board through NewDiscoverFragment after a login check. The join click shows a
 * loading dialog and stores a loadingHelper closure that flips board.collect and notifies the row
 * with the board as payload; it then sends the request. context is assigned in onCreateViewHolder,
 * so binding depends on a holder having been created first.
 */
package app.discover.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.mi.global.bbslib.commonbiz.LayoutIds
import com.mi.global.bbslib.commonbiz.DrawableIds
import com.mi.global.bbslib.commonbiz.model.ForumListModel.Data.ForumListItem.Board
import com.mi.global.bbslib.commonbiz.ui.CommonBaseFragment
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.discover.ui.NewDiscoverFragment
import okhttp3.RequestBody
import org.json.JSONObject
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

abstract class RecommendedSubforumAdapter(
    val fragment: CommonBaseFragment, val currentPage: String, sourceLocation: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var context: Context
    val boards = arrayListOf<Board>()

    /**
     * True gives the join text, background and color, and false gives the joined ones. Callers
     * pass !board.collect, so a board that is not collected shows join.
     */
    fun updateJoinButton(joinBt: CommonTextView, boolean: Boolean) {
        if (boolean) {
            joinBt.text = context.getString(StringResourceIds.str_join)
            joinBt.setBackgroundResource(DrawableIds.dsv_hot_forum_join)
            joinBt.setTextColor(ContextCompat.getColor(context, CommonUiColors.dsvJoinBtText))
        } else {
            joinBt.text = context.getString(StringResourceIds.str_joined)
            joinBt.setBackgroundResource(DrawableIds.dsv_hot_forum_joined)
            joinBt.setTextColor(ContextCompat.getColor(context, CommonUiColors.dsvJoinedBtText))
        }
    }

    override fun getItemCount(): Int {
        return boards.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as SubforumViewHolder
        val board = boards[position]
        holder.name.text = board.board_name ?: ""
        holder.memberCount.text = context.getString(StringResourceIds.str_recommend_subforums_members, board.format_collect_cnt)
        holder.icon.load(board.banner)
        holder.itemView.setOnClickListener {
            HomepageHelpers.buildBooleanPostcard(currentPage, "currentPage", "/forum/forumDetail", "isFirstPage", false)
                .withString("sourceLocation", currentPage).withParcelable("board", board).navigation()
        }

        holder.button.apply {
            AccessibilityUtils.setButtonRole(this)
            setOnClickListener {
                val discoverFragment = fragment as NewDiscoverFragment
                // collect_type is 1 when the board is not yet collected, which requests a follow,
                // and 0 when it is.
                val followed = if (!board.collect) 1 else 0
                discoverFragment.mustLogin {
                    discoverFragment.showLoadingDialog()
                    // On success the flag is flipped locally and the row rebinds with the board.
                    discoverFragment.loadingHelper = {
                        board.collect = !board.collect
                        notifyItemChanged(position, board)
                    }
                    val json = JSONObject().put("board_id", board.board_id).put("collect_type", followed)
                    val body = RequestBody.create(MediaTypes.jsonMediaType, json.toString())
                    // The request gets board.collect as it was before the flip; the flip happens
                    // only when loadingHelper runs.
                    discoverFragment.discoverViewModel.collectOrUncollect(body, board.collect)
                }
            }
        }
        // The button state is set from board.collect on every full bind, so a recycled holder
        // never keeps another board's state.
        updateJoinButton(holder.button, !board.collect)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Captures the parent's context for the lateinit field that onBindViewHolder and
        // updateJoinButton read.
        context = parent.context
        return SubforumViewHolder(
            LayoutInflater.from(parent.context).inflate(LayoutIds.dsv_fragment_recommended_subforums_item, parent, false)
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        holder as SubforumViewHolder
        // The super call runs the full two-argument bind. When the first payload is a Board, the
        // join button is then set again from that board's collect flag.
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.isNotEmpty() && payloads[0] is Board) {
            val board = payloads[0] as Board
            updateJoinButton(holder.button, !board.collect)
        }
    }
}
