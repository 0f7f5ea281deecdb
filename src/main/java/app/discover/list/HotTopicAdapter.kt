/*
 * Shows hot topic names in a RecyclerView. notifyData replaces the items list and redraws every
 * row, each row inflates the hotspot item layout, and a row click passes its bound position to
 * callback. Because items is lateinit, notifyData must run before the adapter is counted or bound.
 */
package app.discover.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mi.global.bbslib.commonbiz.LayoutIds
import com.mi.global.bbslib.commonbiz.model.DsvHotTopicListModel
import java.util.ArrayList

abstract class HotTopicAdapter : RecyclerView.Adapter<HotspotViewHolder>() {
	lateinit var items: ArrayList<DsvHotTopicListModel.Data>
	var callback: ((Any?) -> Any)? = null
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotspotViewHolder {
		val view: View =
			LayoutInflater.from(parent.getContext()).inflate(LayoutIds.dsv_fragment_hotspot_item, parent, false)
		return HotspotViewHolder(view)
	}

	override fun onBindViewHolder(holder: HotspotViewHolder, position: Int) {
		val data: DsvHotTopicListModel.Data = items[position]
		val topicName: String? = data.topic_name
		if (!topicName.isNullOrEmpty()) {
			holder.text.setText(data.topic_name)
		}
		// 11 is the action id for a hot topic item click
		holder.itemView.setOnClickListener { callback?.invoke(position) }
	}

	override fun getItemCount(): Int {
		return items.size
	}

	fun notifyData(list: List<DsvHotTopicListModel.Data>) {
		// Copying the list means later changes to the caller's list do not alter the rows until
		// notifyData is called again.
		items = ArrayList(list)
		notifyDataSetChanged()
	}
}
