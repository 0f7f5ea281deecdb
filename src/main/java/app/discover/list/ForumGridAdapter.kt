/*
 * Binds each board to a grid cell with its title from board_name. The board whose id equals
 * downloadItemId gets a fixed download icon and a GridItemClickListener built from this adapter.
 * Every other board loads its banner, with a placeholder shown while it loads, and navigates to
 * forum detail when tapped. viewModel is looked up from the activity only on first access.
 */
package app.discover.list

import android.widget.ImageView
import android.widget.TextView
import coil.load
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.ForumListModel.Data.ForumListItem.Board
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonui.DrawableResources2
import forumgrid.DrawableRes2
import forumgrid.GridLayoutIds
import forumgrid.GridViewIds
import com.mi.global.bbs.homepage.HomepageHelpers
import headlines.ui.GridItemClickListener
import androidx.lifecycle.ViewModelProvider
import com.mi.global.bbslib.commonbiz.viewmodel.DiscoverListViewModel

class ForumGridAdapter(
    val activity: CommonBaseActivity,
    val currentPage: String,
    sourceLocation: String,
    boards: ArrayList<Board> = arrayListOf()
) : BaseQuickAdapter<Board, BaseViewHolder>(GridLayoutIds.dsv_miui_forum_grid_item, boards) {
    val boardList = boards

    val viewModel by lazy { ViewModelProvider(activity)[DiscoverListViewModel::class.java] }

    /**
     * Sentinel board id, -1000, that marks the download entry rather than a real board; convert
     * compares each item's board_id against it.
     */
    val downloadItemId = -1000

    override fun convert(holder: BaseViewHolder, item: Board) {
        val iconImg = holder.getView<ImageView>(GridViewIds.icon)
        val forumTitle = holder.getView<TextView>(GridViewIds.title)
        val itemView = holder.itemView
        if (item.board_id == downloadItemId) {
            iconImg.setImageResource(DrawableRes2.dsv_ic_rom_download)
            // The download cell gets a listener built from this adapter with kind 11 instead of
            // the forum-detail navigation used by real boards.
            itemView.setOnClickListener(GridItemClickListener(this, 11))
        } else {
            iconImg.load(item.banner) {
                placeholder(DrawableResources2.cu_ic_img_placeholder)
            }
            // The navigation sets sourceLocation to currentPage and passes the whole board as a
            // Parcelable.
            itemView.setOnClickListener {
                HomepageHelpers.buildBooleanPostcard(currentPage, "currentPage", "/forum/forumDetail", "isFirstPage", false)
                    .withString("sourceLocation", currentPage).withParcelable("board", item).navigation()
            }
        }
        forumTitle.text = item.board_name
    }
}
