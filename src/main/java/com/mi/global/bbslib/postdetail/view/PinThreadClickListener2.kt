/*
 * Keeps two topic lists of the pin dialog in step: the topic popup's list, where a tap toggles a
 * topic's is_top flag, and the pinned-topic adapter, which is rebuilt from every popup entry whose
 * flag is true. A delete-button tap in the pinned list goes the other way, removing the entry
 * there and clearing the matching popup flag, with topics matched by topic_id. Both paths end by
 * setting pinTopicsChanged to true on the forum view model so its observers learn that the pinned
 * selection moved.
 */
package com.mi.global.bbslib.postdetail.view

import android.view.View
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.listener.OnItemChildClickListener
import com.chad.library.adapter.base2.listener.OnItemClickListener
import com.mi.global.bbslib.commonbiz.model.Topic
import com.mi.global.bbslib.postdetail.R

class PinThreadClickListener2(
    val dialog: PinThreadDialog
) : OnItemClickListener, OnItemChildClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val topic: Topic = dialog.topicPopup.adapter.data[position] as Topic
        // A null flag counts as unpinned, so the first tap on such a topic pins it.
        topic.is_top = !(topic.is_top ?: false)
        // The new flag is passed as the change payload so the row can rebind without a full
        // refresh.
        dialog.topicPopup.adapter.notifyItemChanged(position, topic.is_top ?: false)
        val pinnedAdapter = dialog.pinnedTopicAdapter
        // Keep only the topics that are pinned now
        val list = ArrayList<Topic>()
        val iterator = dialog.topicPopup.adapter.data.iterator()

        while (iterator.hasNext()) {
            val item = iterator.next() as Topic
            if (item.is_top == true) {
                list.add(item)
            }
        }

        // The whole list is replaced rather than one item being added or removed, which keeps
        // pinned topics in popup order; e.g. pinning the third topic while the first is pinned
        // gives [first, third].
        pinnedAdapter.topics.clear()
        pinnedAdapter.topics.addAll(list)
        pinnedAdapter.notifyDataSetChanged()

        // The hint shows when nothing is pinned and the list shows otherwise; binding must be
        // non-null here or the !! throws.
        if (dialog.pinnedTopicAdapter.data.isNotEmpty()) {
            val emptyView = dialog.binding!!.tvHintTopic
            emptyView.setVisibility(View.GONE)
            val pinnedContent = dialog.binding!!.rvTopic
            pinnedContent.setVisibility(View.VISIBLE)
        } else {
            val emptyView = dialog.binding!!.tvHintTopic
            emptyView.setVisibility(View.VISIBLE)
            val pinnedContent = dialog.binding!!.rvTopic
            pinnedContent.setVisibility(View.GONE)
        }

        dialog.forumViewModel.pinTopicsChanged.setValue(true)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.topicDelBtn) {
            val topic = adapter.getItem(position) as Topic
            val pinnedAdapter = dialog.pinnedTopicAdapter
            // Matched by topic_id rather than by object, so any entry with the same id counts as
            // the same topic.
            val pinnedIndex = pinnedAdapter.topics.indexOfFirst { (it as Topic).topic_id == topic.topic_id }

            // -1 means no match, and then the pinned list is left as it is.
            if (pinnedIndex != -1) {
                pinnedAdapter.removeAt(pinnedIndex)
            }

            val popup = dialog.topicPopup
            val popupIndex = popup.adapter.data.indexOfFirst { (it as Topic).topic_id == topic.topic_id }
            if (popupIndex != -1) {
                val popupAdapter = popup.adapter
                val popupTopic = popupAdapter.data[popupIndex] as Topic
                popupTopic.is_top = false
                popupAdapter.notifyItemChanged(popupIndex, popupTopic.is_top)
            }

            dialog.forumViewModel.pinTopicsChanged.setValue(true)
        }
    }
}
