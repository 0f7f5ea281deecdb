/*
 * Wraps one follow or stamp request so it can run later as a plain function. Each constructor
 * fixes kind through its parameter list, and invoke casts payload and value back to what that kind
 * needs. Kinds 0 and 1 store a callback on the activity's shared view model and then start the
 * request. Kind 2 may record an analytics event, then hands a follow step to the user-center view
 * model's launch.
 */
package com.mi.global.bbslib.commonbiz.ui

import analytics.EventParams
import com.mi.global.bbslib.commonbiz.model.UserCenterModel
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonbiz.viewmodel.FollowUserBlock
import com.mi.global.bbslib.commonbiz.viewmodel.FollowUserContinuation
import com.mi.global.bbslib.me.ui.UserCenterActivity
import okhttp3.RequestBody
import org.json.JSONObject
import okhttp3.RequestBody.Companion.toRequestBody

// kind selects the action; payload and value hold that action's inputs.
class ViewModelTask : () -> Unit {
    /**
     * Set only by the constructors: 0 for the followUser request, 1 for stampThread and 2 for the
     * user-center follow.
     */
    val kind: Int
    /**
     * Passed on unchanged: as the follow type for kinds 0 and 2, and as stampThread's second
     * argument for kind 1. Kind 2 sends analytics only when it is 1.
     */
    val followType: Int
    val activity: CommonBaseActivity
    val payload: Any?
    val value: Any?

    constructor(followType: Int, activity: UserCenterActivity, payload: UserCenterModel, value: String) {
        // Only this constructor sets kind 2, and its activity must be a UserCenterActivity because
        // invoke casts it back.
        this.kind = 2
        this.followType = followType
        this.activity = activity
        this.payload = payload
        this.value = value
    }

    constructor(activity: CommonBaseActivity, payload: () -> Unit, value: String, followType: Int) {
        this.kind = 0
        this.activity = activity
        this.payload = payload
        this.value = value
        this.followType = followType
    }

    /**
     * The constructors for kinds 0 and 1 differ only in argument order and in value's type: a
     * String user id or a nullable Long aid.
     */
    constructor(value: Long?, activity: CommonBaseActivity, payload: () -> Unit, followType: Int) {
        this.kind = 1
        this.value = value
        this.activity = activity
        this.payload = payload
        this.followType = followType
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                val callback = payload as () -> Unit
                val targetUserId = value as String
                // The callback is set before followUser, so it is ready when the view model
                // replies. It replaces any earlier follow callback.
                activity.commonViewModel.followCallback = callback
                val commonViewModel = activity.commonViewModel
                commonViewModel.followUser(targetUserId, followType)
            }

            1 -> {
                val callback = payload as () -> Unit
                val aid = value as Long?
                aid?.let {
                    activity.commonViewModel.stampCallback = callback
                    activity.commonViewModel.stampThread(it, followType)
                }
            }

            else -> {
                val userActivity = activity as UserCenterActivity
                val userCenter = payload as UserCenterModel
                val targetUserId = value as String
                // Only a follow type of 1 sends the FollowUser event, carrying the user's name,
                // group and follower count.
                if (followType == 1) {
                    val eventParams = EventParams(25)
                    eventParams.put(
                        userCenter.data.user_name,
                        "user_name"
                    )
                    eventParams.put(
                        userCenter.data.group_name,
                        "user_group"
                    )
                    eventParams.put(
                        userCenter.data.follower_cnt,
                        "followers_num"
                    )
                    AnalyticsTracker.trackEvent("FollowUser", eventParams.build())
                }
                // The request body is a JSON object with follow_user_id and follow_type, sent with
                // the shared JSON media type.
                val actionBody = JSONObject()
                        .put("follow_user_id", targetUserId)
                        .put("follow_type", followType).toString().toRequestBody(MediaTypes.jsonMediaType)
                val viewModel = userActivity.userCenterViewModel.value
                val region = UserCache.getCsrfToken()
                val data = userCenter.data
                // The continuation gets the view model, the UserCache token, the body, the user
                // data, its current follow_status and null.
                viewModel.launch(
                    FollowUserContinuation(
                        viewModel,
                        region,
                        actionBody,
                        data,
                        data.follow_status,
                        null
                    )
                )
            }
        }
    }
}
