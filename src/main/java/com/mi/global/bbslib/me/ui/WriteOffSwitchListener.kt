/*
 * Reacts to the write-off master switch by showing or hiding the container and storing the new
 * state, plus a write-off list rebuilt from the adapter, in the activity model. It refreshes the
 * submit state last, so that check sees the updated model.
 */
package com.mi.global.bbslib.me.ui

import android.view.View
import android.widget.CompoundButton
import app.databinding.SettingsPageBinding

/**
 * 核销码总开关监听
 */
class WriteOffSwitchListener(val binding: SettingsPageBinding, val activity: XfcActEditActivity): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        // 核销列表随开关显示或隐藏
        binding.container.visibility = if (isChecked) {
            View.VISIBLE
        } else {
            View.GONE
        }

        activity.activityModel.isOpenWriteOff = isChecked
        activity.activityModel.writeOffList = activity.contentAdapter.buildWriteOffList(isChecked)
        activity.updateSubmitState()
    }
}
