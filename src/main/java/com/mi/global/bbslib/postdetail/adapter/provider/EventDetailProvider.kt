/*
 * Fills the event block of a post: its type, venue, time range, join deadline, applicant count,
 * and a join button whose enabled and checked state follow the event's status. Nothing is bound
 * unless the item's shortContentDetailModel has data with an event. Tapping either the right arrow
 * or the applicant count opens the applicants page for the post's aid.
 */
package com.mi.global.bbslib.postdetail.adapter.provider

import android.widget.ImageView
import android.widget.TextView
import app.res3.LayoutIds
import app.res3.ViewIds
import com.chad.library.adapter.base2.provider.BaseItemProvider
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.PostDetailListItemWrapper
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.ui.PostDetailActivity
import com.mi.global.bbslib.postdetail.view.UnToggleButton
import com.mi.global.bbslib.commonbiz.extentions.throttleClick
import java.util.Date

class EventDetailProvider(val activity: PostDetailActivity) : BaseItemProvider<PostDetailListItemWrapper>() {
    override val itemViewType: Int = PostDetailListItemWrapper.TYPE_EVENT

    override val layoutId: Int = LayoutIds.item_td_event_detail_layout

    override fun convert(helper: BaseViewHolder, item: PostDetailListItemWrapper) {
        // Starts at 0 and is overwritten from the data before the click action captures it.
        var aid = 0L
        item.shortContentDetailModel?.data?.let {
            aid = it.aid
            it.event?.let { event ->
                val eventBtnView = helper.getView<UnToggleButton>(ViewIds.event_btn)
                val typeTxt = helper.getView<TextView>(ViewIds.event_type_txt)
                val venueTxt = helper.getView<TextView>(ViewIds.event_venue_txt)
                val eventTimeTxt = helper.getView<TextView>(ViewIds.event_time_txt)
                val eventDdlTxt = helper.getView<TextView>(ViewIds.event_ddl_txt)
                val eventDdlTxtHint = helper.getView<TextView>(ViewIds.event_ddl_hint)
                val eventAppliedTxt = helper.getView<TextView>(ViewIds.event_applied_txt)
                val rightArrow = helper.getView<ImageView>(ViewIds.right_arrow)

                // The model's ts in seconds serves as the current time for the deadline check;
                // when ts is missing it is 0.
                val fromDateTime = item.shortContentDetailModel?.ts?:0L
                typeTxt.text = event.type
                venueTxt.text = event.venue
                // The button is reset first because rows are recycled; the branches below can only
                // disable it or check it.
                eventBtnView.isEnabled = true
                eventBtnView.isChecked = false
                val isEnd = event.is_ended
                if (isEnd) {
                    //活动已经结束了
                    eventBtnView.isEnabled = false
                    eventBtnView.text =
                        context.getString(StringResourceIds.str_event_expired_hint)
                } else {
                    // join_deadline is in seconds, and multiplying by 1000 gives the milliseconds
                    // that Date expects.
                    val ddDate = Date(event.join_deadline*1000L)
                    // After the deadline the button is disabled but keeps its existing text, and
                    // the joined state is shown only while joining is still open.
                    if (Date(fromDateTime*1000L).after(ddDate)) {
                        eventBtnView.isEnabled = false
                    } else {
                        if (event.joined) {
                            //已加入
                            eventBtnView.isChecked = true
                        }
                    }
                }

                // Both click targets share this one lambda, so they open the same page with the
                // same aid.
                val action = {
                    // The event's applicants page, with the post detail as its source.
                    val curPage = activity.getCurrentPage()
                    HomepageHelpers.pagePostcard(curPage, "currentPage", "/thread/event/applyusers", "isFirstPage", false)
                        .withString("sourceLocation", curPage).withLong("aid", aid).navigation()
                }
                rightArrow.throttleClick {
                    action.invoke()
                }
                eventAppliedTxt.throttleClick {
                    action.invoke()
                }

                // drop the trailing seconds part of the time text
                val startTime = event.start_time_format.run {
                    // For example, "12:34:56" has length 8, so substring(0, 5) gives "12:34"; text
                    // of three characters or fewer is kept whole.
                    if (length > 3) {
                        return@run substring(0, length - 3)
                    } else {
                        return@run this
                    }
                }
                val endTime = event.end_time_format.run {
                    if (length > 3) {
                        return@run substring(0, length - 3)
                    } else {
                        return@run this
                    }
                }
                eventTimeTxt.text = "$startTime - $endTime"
                eventDdlTxt.text = event.join_deadline_format

                val formatTxt = context.getString(StringResourceIds.str_event_join_ddl)
                // The deadline hint resource holds HTML, so it is rendered through fromHtmlCompat.
                eventDdlTxtHint.text = CommonUtils.fromHtmlCompat(formatTxt)
                // For region "ar" the count text is built inline as HTML, with the number in bold
                // orange; every other region formats the str_event_join_users resource with
                // applied_num.
                eventAppliedTxt.text = when (CommonUtils.region) {
                    "ar" -> {
                        CommonUtils.fromHtmlCompat("<font color = \"#FF6900\"><b>${event.applied_num} </b> </font> \u0645\u0633\u062a\u062e\u062f\u0645\u0648\u0646")
                    }
                    else -> {
                        CommonUtils.fromHtmlCompat(
                            activity
                                .getString(StringResourceIds.str_event_join_users, event.applied_num)
                        )
                    }
                }

            }
        }

    }
}
