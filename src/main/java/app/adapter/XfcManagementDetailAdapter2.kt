package app.adapter

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.module.LoadMoreModule
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.XfcManagementDetailListModel
import com.mi.global.bbslib.commonui.AvatarFrameView

/**
 * The membership applications of a fan club: each row shows the applicant and the answers of
 * their form (one "key: value" line each); a tap reports the row to onItemClick, a long press to
 * onItemLongClick.
 */
class XfcManagementDetailAdapter2 :
    BaseQuickAdapter<XfcManagementDetailListModel.DetailList.Item, BaseViewHolder>(LayoutResIds.me_item_xfc_management_detail, ArrayList()),
    LoadMoreModule {

    var onItemClick: ((Any?) -> Any?)? = null
    var onItemLongClick: ((Any?) -> Boolean)? = null

    override fun convert(holder: BaseViewHolder, item: XfcManagementDetailListModel.DetailList.Item) {
        holder.getView<AvatarFrameView>(ViewIds.imageUser).loadAvatar(item.headUrl)
        holder.getView<TextView>(ViewIds.tvUserName).text = item.userName ?: ""
        val forms = holder.getView<RecyclerView>(ViewIds.recyclerView)
        if (forms.layoutManager == null) forms.layoutManager = LinearLayoutManager(forms.context)
        forms.adapter = XfcManagementDetailAdapter(LayoutResIds.me_item_xfc_management_detail_info, ArrayList<Any>(item.formList ?: emptyList()))
        holder.itemView.setOnClickListener(DetailItemClickListener(this, item, 0))
        holder.itemView.setOnLongClickListener { onItemLongClick?.invoke(item) ?: false }
    }
}
