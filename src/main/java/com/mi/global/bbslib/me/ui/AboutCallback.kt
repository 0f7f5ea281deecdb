/*
 * Routes two asynchronous results back into AboutActivity, and the kind fixed at construction
 * chooses the branch. Kind 0 turns a media list response into a single adapter row. Every other
 * kind takes optional update info and either offers an immediate Play update through a dialog or
 * toasts that the app is current.
 */
package com.mi.global.bbslib.me.ui

import app.adapter.AboutHelper
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.mi.global.bbslib.commonbiz.model.AboutSettingsModel
import com.mi.global.bbslib.commonbiz.model.MediaListModel
import com.mi.global.bbslib.commonui.StringResourceIds

class AboutCallback(val activity: AboutActivity, val kind: Int): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The cast assumes that kind 0 is only ever paired with a MediaListModel result;
                // any other type throws ClassCastException here.
                val response = p1 as MediaListModel
                val mediaList = response.data
                if (!mediaList.isNullOrEmpty()) {
                    // 社交媒体最多显示5个，超过5个不显示
                    val size = mediaList.size
                    // For example, 8 entries give limitSize 5 and subList keeps indices 0 to 4,
                    // while 3 entries are all kept.
                    val limitSize = if (size > 5) {
                        5
                    } else {
                        size
                    }
                    val mediaSubListData = mediaList.subList(0, limitSize)
                    val helper: AboutHelper = activity.adapterLazy.value
                    // The row goes directly after the item at mediaPosition; for example,
                    // mediaPosition 2 inserts it at index 3.
                    val nextPosition = activity.mediaPosition + 1
                    // The media row is one AboutSettingsModel with itemType 6 and empty section
                    // text, and it carries the trimmed list as data.
                    helper.addData(
                        nextPosition, AboutSettingsModel(
                            sectionItemType = 0,
                            sectionName = "",
                            sectionContent = "",
                            itemType = 6,
                            data = mediaSubListData
                        )
                    )
                }
            }
            else -> {
                // 检查更新
                val response = p1 as AppUpdateInfo?
                if (activity.isFinishing || activity.isDestroyed) {
                    // A result can arrive while the screen is closing, so nothing is shown on a
                    // finishing or destroyed activity.
                    return
                }
                // Null info counts as no update available, which leads to the latest-version toast
                // below.
                if (response != null) {
                    // 获取到版本号
                    val versionContent = activity.getString(
                        StringResourceIds.str_update_content,
                        response.availableVersionCode().toString()
                    )

                    // 显示更新弹窗
                    activity.updateDialogLazy.value.let { dialog ->
                        dialog.setCancelable(true)
                        // The dialog can be cancelled, and only the click listener passed here
                        // launches the update, using the info object captured from this result.
                        dialog.showUpdateDialog(
                            versionContent = versionContent,
                            updateDate = null,
                            isNoNeedUpdate = false,
                            leftBtnTextId = StringResourceIds.str_delete_history_left_btn,
                            rightBtnTextId = StringResourceIds.str_got_it,
                            updateVersion = "updateVersion",
                            clickDispatcher = android.view.View.OnClickListener {
                                // An immediate update; Play starts the flow at most once per info object.
                                com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(activity).startUpdateFlowForResult(
                                    response,
                                    activity.launcher,
                                    com.google.android.play.core.appupdate.AppUpdateOptions.newBuilder(
                                        com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
                                    ).build()
                                )
                            },
                        )
                    }
                } else {
                    activity.toast(StringResourceIds.str_latest_version_tip)
                }
            }
        }
    }
}
