/*
 * Applies one of three edits on the activity: removing a user, or setting the end or start time.
 * The type fixes the branch and the argument's class: 0 expects XfcUserInfo.UserInfo, the others a
 * Long of milliseconds, and any other class makes the cast throw. Every branch ends with
 * updateSubmitState.
 */
package com.mi.global.bbslib.me.ui

import com.mi.global.bbslib.commonbiz.model.XfcUserInfo
import com.mi.global.bbslib.commonbiz.utils.BadgeTimeUtils
import app.databinding.SettingsPageBinding

class XfcActEditCallback(private val activity: XfcActEditActivity, private val binding: SettingsPageBinding, private val type: Int) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when(type){
            0 -> {
                // 移除用户
                val user = it as XfcUserInfo.UserInfo
                val adapter = activity.userAdapter
                val users = adapter.users
                // Matching is by userId, so the first entry with that ID goes; with no match
                // indexOfFirst gives -1 and nothing is removed.
                val index = users.indexOfFirst { item -> item.userId == user.userId }
                if (index >= 0 && index < users.size) {
                    adapter.removeAt(index)
                }
                // The write-off list is rebuilt from the remaining users and the checkbox even
                // when nothing was removed.
                activity.getEditModel().writeOffList = activity.userAdapter.buildWriteOffList(binding.writeOffCheckBox.isChecked)
                activity.updateSubmitState()
            }
            1 -> {
                //结束时间
                val ms = it as Long
                val model = activity.getEditModel()
                // Integer division drops the remainder: 7,205,999 ms is stored as 7,205 s.
                val seconds = ms / 1000
                model.endTime = seconds
                val endStr = activity.formatTimeSpannable(ms)
                binding.endTimeText.text = endStr
                binding.endTimeText.contentDescription = BadgeTimeUtils.formatDateTimeMinutes(ms)
                // 1小时检测
                if (!activity.isValidTime(ms, false)) {
                    activity.getEditModel().startTime = seconds - 3600
                    val startMillis = ms - 3600 * 1000
                    val startStr = activity.formatTimeSpannable(startMillis)
                    binding.startTimeText.text = startStr
                    binding.startTimeText.contentDescription = BadgeTimeUtils.formatDateTimeMinutes(startMillis)
                }
                activity.updateSubmitState()
            }
            else -> {
                //开始时间
                val ms = it as Long
                val model = activity.getEditModel()
                val seconds = ms / 1000
                model.startTime = seconds
                val startStr = activity.formatTimeSpannable(ms)
                binding.startTimeText.text = startStr
                binding.startTimeText.contentDescription = BadgeTimeUtils.formatDateTimeMinutes(ms)
                // 1小时检测
                if (!activity.isValidTime(ms, true)) {
                    activity.getEditModel().endTime = seconds + 3600
                    val endMillis = ms + 3600 * 1000
                    val endStr = activity.formatTimeSpannable(endMillis)
                    binding.endTimeText.text = endStr
                    binding.endTimeText.contentDescription = BadgeTimeUtils.formatDateTimeMinutes(endMillis)
                }
                activity.updateSubmitState()
            }
        }
    }
}
