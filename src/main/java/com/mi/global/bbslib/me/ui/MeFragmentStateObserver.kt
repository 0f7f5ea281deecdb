/*
 * Turns observed values into updates of MeFragment's views and flags, with observerId fixed per
 * instance to pick the expected payload: 0 is user profile data, 1 beta test status, 2 the
 * bootloader step, 3 the xfc manage config, and any other id banner data. Each branch casts t to
 * its own model type, so pairing an instance with the wrong source fails the cast. Branches that
 * touch views read fragment.binding with !!, so they assume the binding is set when invoke runs.
 * Beyond views, the user branch writes UserCache, the home view model's unreadCount and meRedDot,
 * and fragment.isGuestUiShown, while the bootloader branch sets fragment.isLoginPending.
 */
package com.mi.global.bbslib.me.ui

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.ui.binding.LineItemBinding
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.commonbiz.extentions.hide
import com.mi.global.bbslib.commonbiz.model.BetaTestModel
import com.mi.global.bbslib.commonbiz.model.BootloaderConfigModel
import com.mi.global.bbslib.commonbiz.model.MeBannerDataModel
import com.mi.global.bbslib.commonbiz.model.UserDataModel
import com.mi.global.bbslib.commonbiz.model.XfcManageConfigModel
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.commonbiz.utils.NotificationUtils
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonui.StringResourceIds
import app.nick.SpannableTextRenderer
import com.mi.global.bbslib.commonui.utils.CompoundDrawableHelper

/**
 * Implements (Any?) -> Unit so an instance can be passed wherever a plain single-argument observer
 * function is taken; it holds no state besides the fragment and the id.
 */
class MeFragmentStateObserver(
    val fragment: MeFragment,
    val observerId: Int
) : (Any?) -> Unit {

    override fun invoke(t: Any?) {
        when(observerId){
            0 -> { // user live data
                // The nullable cast lets a null value reach the guest path below instead of
                // failing the cast.
                val userInfo  = t as UserDataModel?
                val data = userInfo?.data
                // Profile UI is filled only when the session is logged in, the response code is 0
                // and data is present; every other case, including a null value, falls to
                // setupGuestView.
                if(AccountSessionManager.isLoggedIn()
                    && userInfo != null && userInfo.code == 0 && data != null) {
                    UserCache.saveUserData(data)
                    val binding = fragment.binding!!
                    binding.avatarFrame.loadAvatar(data.head_url, data.avatar_pendant_url)
                    val nickText = SpannableTextRenderer.colorizeText(
                        data.colorfulNick,
                        data.user_name,
                        false
                    )
                    binding.subtitleText.apply {
                        text = nickText
                        contentDescription = fragment.getString(
                            StringResourceIds.str_des_feed_name,
                            data.user_name
                        )
                    }
                    // A null nickPendant passes an empty image string rather than null.
                    CompoundDrawableHelper.setNickPendant(binding.subtitleText, data.nickPendant?.image ?: "", 22, 22)
                    binding.titleText.text = fragment.getString(StringResourceIds.str_days_in_community, data.registered_day)
                    val draftCount = data.announce_draft_cnt
                    (binding.badgeItem.fourthView as LineItemBinding).run {
                        val fourthView = fourthView as CommonTextView
                        val thirdView = thirdView as CommonTextView
                        // The drafts label appears only for a positive count, e.g. 3 shows the
                        // number 3 followed by the drafts string; zero or below hides it.
                        if (draftCount > 0) {
                            fourthView.visibility = View.VISIBLE
                            fourthView.text = "${data.announce_draft_cnt} ${fragment.resources.getString(StringResourceIds.str_me_drafts)}"
                        } else {
                            fourthView.hide()
                        }
                        thirdView.text = "${data.post_cnt}"
                        // thirdView.text is set on the line above and read back here, so this
                        // order keeps the description on secondView in step with the shown count;
                        // each badge row below repeats the same set-then-read order.
                        MeFragment.setContentDescriptionParts(secondView as View, thirdView.text.toString(), (fifthView as CommonTextView).text.toString())
                    }
                    (binding.badgeItem.fifthView as LineItemBinding).run {
                        (thirdView as CommonTextView).text = "${data.comment_count}"
                        MeFragment.setContentDescriptionParts(secondView as View, (thirdView as CommonTextView).text.toString(), (fifthView as CommonTextView).text.toString())
                    }
                    (binding.badgeItem.secondView as LineItemBinding).run {
                        (thirdView as CommonTextView).text = "${data.announce_collection_cnt}"
                        MeFragment.setContentDescriptionParts(secondView as View, (thirdView as CommonTextView).text.toString(), (fifthView as CommonTextView).text.toString())
                    }
                    (binding.badgeItem.firstView as LineItemBinding).run {
                        (thirdView as CommonTextView).text = "${data.coin_cnt}"
                        MeFragment.setContentDescriptionParts(secondView as View, (thirdView as CommonTextView).text.toString(), (fifthView as CommonTextView).text.toString())
                    }
                    (binding.badgeItem.thirdView as LineItemBinding).run {
                        (thirdView as CommonTextView).text = "${data.medal_cnt}"
                        MeFragment.setContentDescriptionParts(secondView as View, (thirdView as CommonTextView).text.toString(), (fifthView as CommonTextView).text.toString())
                    }

                    val levelInfo = data.level_info
                    binding.levelView.run {
                        setLevelInfo(levelInfo)
                        visibility = View.VISIBLE
                    }
                    val text = binding.menuItem4.fourthView as TextView
                    text.visibility = if (data.msg_cnt > 0
                        || data.notice_unread_cnt > 0
                    ) View.VISIBLE else View.GONE
                    val msgNum = data.msg_cnt + data.notice_unread_cnt
                    fragment.getHomeViewModel().unreadCount.value = msgNum
                    fragment.getHomeViewModel().meRedDot.value = data.msg_cnt > 0
                            || data.notice_unread_cnt > 0

                    // The badge text is capped: 5 messages and 3 notices show 8, while 80 and 40
                    // give 120 and show 99+; at 0 the text is left unchanged, but the badge is
                    // already hidden.
                    if (msgNum in 1..99) {
                        text.text = msgNum.toString()
                    } else if (msgNum > 99) {
                        text.text = "99+"
                    }
                    // The footer hides for a null or empty title, and its text is replaced only
                    // when a title exists, so a hidden footer can keep earlier text.
                    binding.footerText.visibility = if (TextUtils.isEmpty(data.user_title)) View.GONE else View.VISIBLE
                    if (!data.user_title.isNullOrEmpty()) {
                        binding.footerText.text = data.user_title
                    }
                    // A true mi_coin_open shows the coin badge row and the medal row's firstView;
                    // false or a missing config hides both, and the coin row's firstView is hidden
                    // either way.
                    if (fragment.isLogin()) {
                        val config = UserCache.getAppConfig()
                        (binding.badgeItem.firstView as LineItemBinding).rootView.visibility = if (config?.data?.mi_coin_open == true) View.VISIBLE else View.GONE
                        ((fragment.binding!!.badgeItem.firstView as LineItemBinding).firstView as View).visibility = View.GONE
                        ((fragment.binding!!.badgeItem.thirdView as LineItemBinding).firstView as View).visibility = if (config?.data?.mi_coin_open == true) View.VISIBLE else View.GONE
                    }
                    // register_status 1 is passed as true, any other value as false.
                    NotificationUtils.syncFcmToken(data.register_status == 1)
                    val menuItem8 = fragment.binding!!.menuItem8
                    // management_tag and new_tag are nullable, so null counts as false;
                    // menuItem8's marker also shows for any positive new_request.
                    menuItem8.rootView.visibility =  if(data.management_tag == true)  View.VISIBLE else View.GONE
                    menuItem8.fourthView.visibility= if(data.new_tag == true || data.new_request > 0) View.VISIBLE else View.GONE
                    fragment.isGuestUiShown = data.activityTag == true
                } else {
                    fragment.setupGuestView()
                }
            }
            1 ->{ // betaTestInfo live data
                val betaData = t as BetaTestModel
                // The elvis binds before ==, so null data counts as 0; menuItem2 shows only for
                // data 1 in the global locale.
                if (betaData.data ?: 0 == 1 && LocaleHelper.isGlobal()) {
                    fragment.binding!!.menuItem2.rootView.visibility = View.VISIBLE
                } else {
                    fragment.binding!!.menuItem2.rootView.visibility = View.GONE
                }
            }
            2 -> { // bootloader live data
                val bootLoaderData = t as BootloaderConfigModel
                // A null status defaults to stepTwo, which hides menuItem1. Unknown values hide it
                // too.
                val status = bootLoaderData.data ?: fragment.stepTwo
                // The step values are read from the fragment and compared by equality; stepOne and
                // stepThree both show menuItem1 and differ only in alpha (1.0 versus 0.4) and in
                // the isLoginPending value they set.
                when (status) {
                    fragment.stepOne -> {
                        fragment.binding!!.menuItem1.rootView.visibility = View.VISIBLE
                        fragment.binding!!.menuItem1.run {
                            thirdView.alpha = 1.0f
                            firstView.alpha = 1.0f
                        }
                        fragment.isLoginPending = true
                    }
                    fragment.stepTwo -> {
                        fragment.binding!!.menuItem1.rootView.visibility = View.GONE
                    }
                    fragment.stepThree -> {
                        fragment.binding!!.menuItem1.rootView.visibility = View.VISIBLE
                        fragment.binding!!.menuItem1.run {
                            thirdView.alpha = 0.4f
                            firstView.alpha = 0.4f
                        }
                        fragment.isLoginPending = false
                    }
                    else -> {
                        fragment.binding!!.menuItem1.rootView.visibility = View.GONE
                    }
                }
            }
            3 -> { // xfc manage config live data
                val data = t as XfcManageConfigModel
                fragment.binding!!.menuItem5.rootView.visibility = if (!data.isShow) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            else -> { // banner data
                val data = t as MeBannerDataModel
                // A non-zero code leaves the banner untouched; with code 0, a null or empty list
                // hides the banner, but setBannerData still receives that list.
                if(data.code == 0){
                    fragment.binding!!.bannerView.visibility = if(data.bannerList.isNullOrEmpty()) View.GONE else View.VISIBLE
                    fragment.binding!!.bannerView.setBannerData(data.bannerList)
                }
            }
        }

    }

}
