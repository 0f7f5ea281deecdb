/*
 * Serves two callbacks on the profile screen. An OK activity result reloads the card info behind a
 * loading indicator. A click in the popup list marks that row, shows its profile, stores its
 * record_id, closes the dialog and sets the check state from the item.
 */
package com.mi.global.bbslib.me.ui

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.listener.OnItemClickListener
import com.mi.global.bbslib.commonbiz.model.XfcClubInfoModel
import com.mi.global.bbslib.commonbiz.viewmodel.loadXfcCardInfo

class ProfileClickCallbacks(
    val activity: XfcProfileActivity,
) : ActivityResultCallback<ActivityResult>, OnItemClickListener {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val viewModel = activity.profileViewModel
            viewModel.launchWithLoading { viewModel.loadXfcCardInfo() }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val popupAdapter = activity.loadingDialog.sortAdapter
        popupAdapter.selectedPosition = position
        // Redraws every row so that the old highlight clears and the new selection shows.
        popupAdapter.notifyDataSetChanged()
        // The cast assumes that every row in the clicked adapter is an XfcClubInfoModel.Data.Item.
        val item = adapter.data[position] as XfcClubInfoModel.Data.Item
        activity.showProfile(item)
        activity.lastTime = item.record_id
        activity.loadingDialog.dismiss()
        // Status 1 checks the control, and any other status unchecks it.
        activity.setChecked(item.status == 1)
    }
}
