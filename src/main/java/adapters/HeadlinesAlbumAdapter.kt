package adapters

import android.widget.TextView
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.module.LoadMoreModule
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.AlbumResultModel
import com.mi.global.bbslib.headlines.R

/**
 * The rows of the all-columns screen: each album's title and the title of its lead post; pages
 * come through the load-more module.
 */
class HeadlinesAlbumAdapter :
    BaseQuickAdapter<AlbumResultModel.Data.AlbumItem, BaseViewHolder>(R.layout.hdl_album_list_item), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: AlbumResultModel.Data.AlbumItem) {
        holder.getView<TextView>(R.id.tvAlbumTitle).text = item.title
        holder.getView<TextView>(R.id.tvAlbumPostTitle).text = item.postInfo?.linkTitle
    }
}
