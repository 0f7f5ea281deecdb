/*
 * Reads a finished imagery-awards upload on the IO dispatcher, gathers its photos, description and
 * the sender's details, and passes them to publish under the topic id stored in MMKV.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.ImageryAwardsUploadInfo
import com.mi.global.bbslib.commonbiz.utils.AppSettings
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PostPublishViewModel.submitImageryAwards() {
    // A null upload info ends the function early, so nothing is published.
    val infoModel = withContext(Dispatchers.IO) { ImageryUploadInfoCoroutine() }
            as ImageryAwardsUploadInfo? ?: return
    // Keeps photo info only from uploads whose result and photoInfo are both non-null; three
    // uploads with one missing result give two entries.
    var photoInfoList = infoModel.getUploadResultInfo()
            ?.filter { it.result != null }
            ?.mapNotNull { it.result?.photoInfo }
    val imageryAwardsTopicId = MMKV.defaultMMKV().decodeString("imagery_awards_token", "") ?: ""
    // Publishing needs at least one photo and a stored topic id, otherwise the function ends
    // silently.
    if (!photoInfoList.isNullOrEmpty() && imageryAwardsTopicId.isNotEmpty()) {
        val submitInfo = UserCache.getImagerySubmitInfo()

        // Prefers the saved submission nickname and falls back to the stored user name when it is
        // null or blank.
        var userNickName = if (!submitInfo?.nickName.isNullOrBlank()) {
            submitInfo?.nickName ?: ""
        } else {
            MMKV.defaultMMKV().getString("key_user_name", "") ?: ""
        }
        val userEmail = submitInfo?.email ?: ""
        val userMessage = infoModel.getDescription() ?: ""
        val userLocal = AppSettings.locale ?: ""
        publish(
            photoList = photoInfoList,
            sourceLocation = "",
            description = userMessage,
            nickName = userNickName,
            email = userEmail,
            language = userLocal,
            topic = imageryAwardsTopicId
        )
    }
}
