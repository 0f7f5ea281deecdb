/*
 * One click listener serves two views of the forum detail screen, and caseIndex picks the
 * behavior. Index 0 logs a StartPost event, hands the posting check to activity.mustLogin, then
 * for fan-club boards logs a further click event. Any other index logs an order click, opens the
 * activity's spinner popup at the clicked view and announces it for accessibility. All state read
 * here lives on the activity and the binding, and is read at click time.
 */
package com.mi.global.bbslib.forum.ui

import com.mi.global.bbslib.commonbiz.utils.ToastUtils
import android.view.View
import app.ui.binding.ForumTabsBinding
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonui.StringResourceIds
import analytics.EventParams
import models.PageConfig
import app.talvozo.PageRegistry

class ForumDetailClickHandler(@JvmField val activity: ForumDetailActivity, @JvmField val binding: ForumTabsBinding, @JvmField val caseIndex: Int) : View.OnClickListener {
	override fun onClick(view: View?) {
		when(caseIndex) {
			0 -> {
				var itemTrackParams = EventParams(25)
				itemTrackParams.put("subforum", "source_location")
				AnalyticsTracker.trackEvent("StartPost", itemTrackParams.build())
				// Whether and when this block runs is up to mustLogin; the fan-club tracking below
				// follows the call in sequence and does not wait on the block.
				activity.mustLogin {
					// On a fan-club board posting needs membership: a join status of 1 is required,
					// and a missing board is treated as not joined.
					if (activity.isXfc && (activity.board == null || activity.board?.join_status != 1)) {
						ToastUtils.postToast(activity, activity.getString(StringResourceIds.str_can_not_post_xfc))
					} else {
						// A null board shows nothing; the menu is anchored at the header avatar
						// image.
						activity.board?.let { activity.showMenuPop(binding.avatarImage, it) }
					}
				}
				// This event is sent only for fan-club boards whose page config is not excluded by
				// PageRegistry.
				if(activity.isXfc) {
					val pageConfig = PageConfig(activity.currentPage, activity.sourceLocation)
					val xfcId: Int = activity.xfcId
					if(!PageRegistry.isExcludedPage(pageConfig)) {
						itemTrackParams = EventParams(25)
						itemTrackParams.put(pageConfig.currentPage, "page_type")
						itemTrackParams.put(pageConfig.sourceLocation, "source_location")
						itemTrackParams.put(pageConfig.openPage, "open_page")
						itemTrackParams.put("postthread", "module_name")
						itemTrackParams.put("", "button_name")
						AnalyticsTracker.addTipParams(itemTrackParams, "1222.4.postthread.0.28164")
						itemTrackParams.put(xfcId, "xfc_id")
						AnalyticsTracker.trackEvent("click", itemTrackParams.build())
					}
				}
			}
			else -> {
				val pageConfig : PageConfig = PageConfig(activity.currentPage, activity.sourceLocation, "")
				if(!PageRegistry.isExcludedPage(pageConfig)) {
					val itemTrackParams : EventParams = EventParams(25)
					itemTrackParams.put(pageConfig.currentPage, "page_type")
					itemTrackParams.put(pageConfig.sourceLocation, "source_location")
					itemTrackParams.put(pageConfig.openPage, "open_page")
					itemTrackParams.put("order", "module_name")
					itemTrackParams.put("", "button_name")
					AnalyticsTracker.addTipParams(itemTrackParams, "1222.4.order.0.30328")
					AnalyticsTracker.trackEvent("click", itemTrackParams.build())
				}
				val popup = activity.spinnerPopup
				// A null view here throws NullPointerException.
				popup.showAtAnchor(view!!)
				val strDesPopupOpen = activity.getString(StringResourceIds.str_des_popup_open)
				// Spoken through nameText so screen readers report that the popup opened.
				binding.nameText.announceForAccessibility(strDesPopupOpen)
			}
		}
	}
}
