/*
 * Runs one click or navigation action for a MeFragment, chosen by the caseIndex fixed at
 * construction, and always returns Unit. Most cases build a route through the fragment's
 * buildPostcard and call navigation() on it, some after adding string or boolean extras. Case 10
 * reloads and case 11 clears the home view model's profile data, and case 0 defers case 2 behind
 * the fragment's login check. Each instance holds one case, so every clickable item needs its own
 * instance.
 */
package com.mi.global.bbslib.me.ui

import analytics.EventParams
import com.tencent.mmkv.MMKV
import com.alibaba.android.arouter.facade.Postcard
import com.mi.global.bbslib.commonbiz.model.UserDataModel
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker

// Click and navigation actions of MeFragment, chosen by caseIndex.
class MeFragmentActionFactory(fragment: MeFragment, caseIndex: Int) : Function0<Unit> {
    /**
     * Values 0 to 17 pick explicit branches; any other value, negative ones included, opens the
     * management list.
     */
    private val caseIndex = caseIndex
    private val fragment = fragment
    override fun invoke(): Unit {
        when(caseIndex) {
            0 -> {
                // The callback builds a new factory for case 2, so the tracking event and the
                // growth-plan navigation happen only if mustLogin invokes it.
                this@MeFragmentActionFactory.fragment.mustLogin({
                    MeFragmentActionFactory(this@MeFragmentActionFactory.fragment, 2).invoke()
                })
                return Unit
            }
            1 -> {
                this@MeFragmentActionFactory.fragment.buildPostcard("/me/bootloader").navigation()
                return Unit
            }
            2 -> {
                var eventParams: EventParams = EventParams(25)
                eventParams.addParam("task cards", "source_location")
                // The event is sent before navigation is requested.
                AnalyticsTracker.trackEvent("TasksCards", eventParams.build())
                this@MeFragmentActionFactory.fragment.buildPostcard("/post/growthPlanNew").navigation()
                return Unit
            }
            3 -> {
                this@MeFragmentActionFactory.fragment.buildPostcard("/me/messages").navigation()
                return Unit
            }
            4 -> {
                this@MeFragmentActionFactory.fragment.buildPostcard("/me/userCenter").navigation()
                return Unit
            }
            5 -> {
                this@MeFragmentActionFactory.fragment.buildPostcard("/me/avatarPendant").navigation()
                return Unit
            }
            6 -> {
                // The replies screen lists the user that its extra key_user_id names: the signed-in one.
                this@MeFragmentActionFactory.fragment.buildPostcard("/me/replies").withString("key_user_id", MMKV.defaultMMKV().decodeString("key_user_id", "")).navigation()
                return Unit
            }
            7 -> {
                var eventParams: EventParams = EventParams(25)
                eventParams.put("Tasks", "name")
                this@MeFragmentActionFactory.fragment.buildPostcard("/post/growthTask").navigation()
                return Unit
            }
            8 -> {
                var buildPostcard: Postcard = this@MeFragmentActionFactory.fragment.buildPostcard("/me/myFavorites")
                // profileData may hold null, either before any load or after case 11 clears it,
                // and its data may be null too; in every such case str stays null.
                var userDataModel: UserDataModel? = this@MeFragmentActionFactory.fragment.getHomeViewModel().profileData.value as UserDataModel?
                var str: String? = null
                if (userDataModel != null) {
                    var data: UserDataModel.Data? = userDataModel.data
                    if (data != null) {
                        str = data.old_favor_link
                    }
                }
                // oldFavorLink is always put on the route, with a null value when no profile data
                // is available.
                buildPostcard.withString("oldFavorLink", str).navigation()
                return Unit
            }
            9 -> {
                this@MeFragmentActionFactory.fragment.buildPostcard("/me/badgePage").navigation()
                return Unit
            }
            10 -> {
                // Only calls loadData; nothing from it is returned to the caller.
                this@MeFragmentActionFactory.fragment.getHomeViewModel().loadData()
                return Unit
            }
            11 -> {
                // Clearing the value makes a later case 8 pass a null oldFavorLink until profile
                // data is set again.
                this@MeFragmentActionFactory.fragment.getHomeViewModel().profileData.value = null
                return Unit
            }
            12 -> {
                this@MeFragmentActionFactory.fragment.buildPostcard("/me/post").navigation()
                return Unit
            }
            13 -> {
                this@MeFragmentActionFactory.fragment.buildPostcard("/me/draft").navigation()
                return Unit
            }
            14 -> {
                this@MeFragmentActionFactory.fragment.buildPostcard("/me/editProfile").navigation()
                return Unit
            }
            15 -> {
                this@MeFragmentActionFactory.fragment.buildPostcard("/bbs/recruit/view/UserRecruitCenterActivity").navigation()
                return Unit
            }
            16 -> {
                this@MeFragmentActionFactory.fragment.buildPostcard("/me/editAvatar").navigation()
                return Unit
            }
            17 -> {
                this@MeFragmentActionFactory.fragment.buildPostcard("/me/xfcProfile").navigation()
                return Unit
            }
            else -> {
                // isCanManagement carries the fragment's isGuestUiShown value as read at the
                // moment this case runs.
                this@MeFragmentActionFactory.fragment.buildPostcard("/me/xfcManagementList").withBoolean("isCanManagement", this@MeFragmentActionFactory.fragment.isGuestUiShown).navigation()
                return Unit
            }
        }
    }
}
