/*
 * Handles events for the nick-pendant editing screen, with kind choosing a branch: 0 renders
 * loaded user data and seeds the view model, 1 handles the save response, 2 reacts to a newly
 * selected pendant, and any other kind applies a tapped pendant and logs a click. Each branch
 * casts its argument to the type it expects and returns Unit. The view model's statusLiveData
 * links the branches: branch 0 sets it, and branch 1 persists its current value when a save
 * succeeds.
 */
package com.mi.global.bbslib.me.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import coil.load
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.NickPendantItem
import com.mi.global.bbslib.commonbiz.model.UserDataModel
import com.mi.global.bbslib.commonbiz.utils.putTip
import com.mi.global.bbslib.commonbiz.utils.trackEvent
import com.mi.global.bbslib.commonui.DrawableResources2
import com.mi.global.bbslib.commonui.StringResourceIds
import com.tencent.mmkv.MMKV
import models.PageConfig
import app.nick.SpannableTextRenderer
import app.talvozo.TrackEvents
import analytics.EventParams

// Observers and callbacks of EditNickPendantActivity, selected by kind.
class EditNickPendantHandler(
    val activity: EditNickPendantActivity,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val it = p0 as UserDataModel?
                val data = it?.data
                val nickPendant = it?.data?.nickPendant
                // A missing user, data or pendant gives -1, so the image view stays visible; any
                // positive pendant id hides it.
                val pendantId = nickPendant?.pendantId ?: -1
                activity.binding.imageView.visibility = if (pendantId > 0) View.GONE else View.VISIBLE
                activity.binding.summaryText.setText(SpannableTextRenderer.colorizeText(data?.colorfulNick,data?.user_name ?: "", false))
                val viewModel = activity.viewModel
                // lastPageId gets the same pendant id, or -1 when there is none, before the status
                // is published.
                viewModel.lastPageId = data?.nickPendant?.pendantId ?: -1
                viewModel.statusLiveData.setValue(data?.nickPendant)
                return Unit
            }
            1 -> {
                val it = p0 as BasicModel
                // Code 0 means the save worked: the current status pendant is written to the
                // default MMKV store, a result goes back to the caller, and the screen closes.
                // Code 4000004 and every other code only show a toast.
                when (it.code) {
                    0 -> {
                        val `object` = activity.viewModel.statusLiveData.getValue()
                        MMKV.defaultMMKV().encode("key_user_nick_pendant", `object`)
                        activity.toast(StringResourceIds.str_successfully_saved)
                        val intent = Intent()
                        intent.putExtra("nickPendant", "nickPendant")
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }
                    4000004 -> {
                        activity.toast(StringResourceIds.str_nick_pendant_limit_4_level)
                    }
                    else -> {
                        activity.toast(StringResourceIds.str_failed_to_save)
                    }
                }
                return Unit
            }
            2 -> {
                val it = p0 as NickPendantItem?

                if (it?.image?.isBlank() ?: true) {
                    activity.binding.backButton.visibility = View.GONE
                } else {
                    activity.binding.backButton.visibility = View.VISIBLE
                    val imageView = activity.binding.backButton
                    imageView.load(it?.image, builder = {
                        placeholder(DrawableResources2.cu_ic_img_placeholder)
                    })
                }
                // The submit button follows errorLiveData and stays disabled while that value is
                // null.
                val booleanValue = activity.viewModel.errorLiveData.value ?: false
                activity.binding.titleBar.rightSubmitButton.isEnabled = booleanValue

                val nickPendantAdapter = activity.adapter
                val selectPendantId = nickPendantAdapter.selectedPendantId
                // Both positions are found before selectedPendantId changes, so the old and new
                // rows can each be redrawn. For example, moving the selection from row 2 to row 5
                // refreshes only rows 2 and 5. A position of -1 means the item is not in the list,
                // and that refresh is skipped.
                val oldPosition = nickPendantAdapter.data.indexOfFirst {
                    it.pendantId ==  selectPendantId
                }
                val newPosition = nickPendantAdapter.data.indexOfFirst { item ->
                    it != null && item.pendantId == it.pendantId
                }
                nickPendantAdapter.selectedPendantId = it?.pendantId
                if (oldPosition != -1) {
                    nickPendantAdapter.notifyItemChanged(oldPosition)
                }
                if (newPosition != -1) {
                    nickPendantAdapter.notifyItemChanged(newPosition)
                }
                return Unit
            }
            else -> {
                // This branch needs a non-null item. After the view model is asked to use the
                // pendant, a click event is sent only when TrackEvents reports a page config for
                // the current and source pages.
                val it = p0 as NickPendantItem
                activity.viewModel.queryUsePendant(it)
                val pageConfig = PageConfig(activity.getCurrentPage(), activity.getSourceLocationPage())
                if (TrackEvents.hasPageConfig(pageConfig)) {
                    val params = EventParams(25)
                    params.put(pageConfig.currentPage, "page_type")
                    params.put(pageConfig.sourceLocation, "source_location")
                    params.put(pageConfig.openPage, "open_page")
                    params.put("icon", "module_name")
                    params.put("", "button_name")
                    params.putTip("1222.89.1.1.49286")
                    trackEvent("click", params.build())
                }
                return Unit
            }
        }
    }
}
