package com.mi.global.bbslib.postdetail.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.headlines.ui.HeadlinesActionLambda
import com.mi.global.bbslib.postdetail.adapter.provider.PostDetailItemProvider

/**
 * A tap on the like count of a feed row: the post is liked (or the like taken back) through the
 * activity; once the server accepted it, the row shows the new state and count (the record is
 * the payload, so only the like and follow views rebind) and the like is reported. Kind 5 is a
 * row of a DiscoverListAdapter, kind 6 a row of the post detail's feed (PostDetailItemProvider).
 */
class RecordLikeClickListener(
    private val activity: CommonBaseActivity,
    private val record: DiscoverListModel.Data.Record,
    private val owner: Any,
    private val holder: BaseViewHolder,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val liked = record.like
        activity.thumbThread(record.aid, !liked) {
            record.like = !liked
            record.like_cnt += if (liked) -1 else 1
            val adapter: RecyclerView.Adapter<*> =
                if (kind == 5) owner as DiscoverListAdapter else (owner as PostDetailItemProvider).adapter
            adapter.notifyItemChanged(holder.bindingAdapterPosition, record)
            HeadlinesActionLambda(liked, record, owner, activity, if (kind == 5) 2 else 3).invoke()
        }
    }
}
