package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.ImagesUploadModel
import com.mi.global.bbslib.commonbiz.model.SuppressResultModel
import okhttp3.MultipartBody

/** Follows or unfollows a user, depending on followType. */
suspend fun LinkPreviewRepoHolder.followUser(userId: String, followType: Int, token: String): BasicModel =
    FollowUser(userId, followType, this, token)()

/** Sets or clears the suppress status of a thread. */
suspend fun LinkPreviewRepoHolder.suppressThread(isSuppress: Boolean, aid: Long): SuppressResultModel =
    UpdateSuppressStatus(this, isSuppress, aid)()

/** Moves a thread to another board and topics. */
suspend fun LinkPreviewRepoHolder.moveThread(newTopicIds: LongArray, aid: Long, newBordId: Long, token: String): BasicModel =
    moveTopicsCoroutine(newTopicIds, aid, newBordId, token)

/** Uploads image files. */
suspend fun LinkPreviewRepoHolder.uploadFiles(files: List<MultipartBody.Part>): ImagesUploadModel =
    UploadImages(this, files)()
