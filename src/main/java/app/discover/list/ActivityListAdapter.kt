/*
 * Binds activity items to rows of an adapter that supports load-more. Each bind loads the item's
 * app image with Coil into the row's image view, labels the title by activity status and shows a
 * start-to-end date range. It then marks the row as in process or ended according to tag, dimming
 * ended rows. The no-argument constructor picks the online event row layout and registers its more
 * button for child clicks.
 */
package app.discover.list

import android.widget.ImageView
import android.widget.TextView
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.module.LoadMoreModule
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.extentions.DateFormatUtils
import com.mi.global.bbslib.commonbiz.model.ActivityListModel.Data.ActivityItem
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.ImageResources
import com.mi.global.bbslib.commonui.StringResourceIds
import app.res3.ViewIds
import coil.transform.RoundedCornersTransformation

class ActivityListAdapter(layoutResId: Int, data: MutableList<ActivityItem>? = null) :
	BaseQuickAdapter<ActivityItem, BaseViewHolder>(layoutResId, data), LoadMoreModule {

	/** The online events row with its more button, as ProviderLambda kind 28 builds it. */
	constructor() : this(app.res.ids.BindingLayoutIds.td_event_list_online_item, null) {
		// Clicks on the more button go to the adapter's item-child click listener, not to its item
		// click listener.
		addChildClickViewIds(ViewIds.list_item_more)
	}

	/**
	 * Rows are recycled, so every view property set in one tag branch is also set in the other;
	 * without the explicit 1f alphas, a reused ended row would stay dimmed.
	 */
	override fun convert(holder: BaseViewHolder, item: ActivityItem) {
		val imageView: ImageView = holder.getView(ViewIds.imageView)
		val title: TextView = holder.getView(ViewIds.threadTitle)
		val time: TextView = holder.getView(ViewIds.time)
		val timequantum: TextView = holder.getView(ViewIds.timequantum)
		val event_label: TextView = holder.getView(ViewIds.event_label)
		val url: String? = item.image_app
		val imageLoader: ImageLoader = Coil.imageLoader(imageView.getContext())
		val builder: ImageRequest.Builder = ImageRequest.Builder(imageView.getContext())
		builder.data(url)
		builder.target(imageView)
		// Placeholder and error share one drawable, so a loading row and a failed row look the
		// same.
		builder.placeholder(ImageResources.cu_ic_img_placeholder)
		builder.error(ImageResources.cu_ic_img_placeholder)
		// Passed by position, the two values round only the top-left and top-right corners by 8
		// dp, leaving the bottom corners square.
		builder.transformations(RoundedCornersTransformation(DpLazyHolder.getDp8().toFloat(), DpLazyHolder.getDp8().toFloat()))
		val request = builder.build()
		// The load is asynchronous, so the image arrives after convert has returned.
		imageLoader.enqueue(request)
		// For example, status 1 formats str_act_title with the online text and the title, and
		// status 2 does the same with the offline text.
		when (item.activity_status) {
			1 -> {
				title.setText(context.getString(StringResourceIds.str_act_title, context.getString(StringResourceIds.str_txt_online), item.title))
			}
			2 -> {
				title.setText(context.getString(StringResourceIds.str_act_title, context.getString(StringResourceIds.str_txt_offline), item.title))
			}
			else -> {
				// Any other status value shows the title with no prefix.
				title.setText(item.title)
			}
		}
		timequantum.setText(
			context.getString(StringResourceIds.str_time_start_to_end,
				DateFormatUtils.formatDate(item.start_time),
				DateFormatUtils.formatDate(item.end_time)
			)
		)
		// Only tag 0 counts as in process; every nonzero tag is treated as ended.
		if (item.tag == 0) {
			event_label.setText(context.getString(StringResourceIds.str_event_txt_label_in_process))
			event_label.setBackgroundResource(DrawableResources.pd_activity_in_process_event)
			imageView.setAlpha(1f)
			time.setAlpha(1f)
			timequantum.setAlpha(1f)
			title.setAlpha(1f)
		} else {
			event_label.setText(context.getString(StringResourceIds.str_event_txt_label_in_ended))
			event_label.setBackgroundResource(DrawableResources.pd_activity_end_event)
			// Ended rows drop the image, times and title to half opacity, while event_label keeps
			// full opacity.
			imageView.setAlpha(0.5f)
			time.setAlpha(0.5f)
			timequantum.setAlpha(0.5f)
			title.setAlpha(0.5f)
		}
	}
}
