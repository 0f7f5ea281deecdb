/*
 * Maps an integer type to something built or done on each invoke: fragments, adapters, dialogs,
 * network clients, a date format, empty lists or a stored user id. The navigation cases start an
 * ARouter route and return Unit, so callers must know which type yields which result and cast it
 * accordingly. Nothing is cached here, and every case outside 0 to 27 returns the same as 28.
 */
package com.mi.global.bbslib.discover.ui

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import com.alibaba.android.arouter.launcher.ARouter
import com.mi.global.bbslib.commonbiz.AppEnv
import com.mi.global.bbslib.commonbiz.network.util.OkHttpClientHolder
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.fcm.net.FcmApiService
import com.mi.global.bbslib.fcm.net.FcmNetClient
import com.mi.global.bbslib.forum.R as ForumR
import com.mi.global.bbslib.forum.ui.ForumFragment
import com.mi.global.bbslib.headlines.ui.HeadlinesFragment
import com.mi.global.bbslib.me.R as MeR
import com.mi.global.bbslib.me.ui.MeFragment
import com.mi.global.bbslib.me.view.LevelDialog
import com.mi.global.bbslib.postdetail.adapter.FeedbackImageAdapter
import com.mi.global.bbslib.postdetail.adapter.PostDetailAdapter
import com.mi.global.bbslib.postdetail.view.XfcEmailDialog
import com.tencent.mmkv.MMKV
import forum.adapter.ForumBoardAdapter
import forum.adapter.ForumEditJoinAdapter as JoinXfcInfoAdapter
import java.text.SimpleDateFormat
import java.util.Locale
import adapter.CollectedBadgeAdapter as BadgeGroupAdapter
import adapter.CheckInBadgeAdapter as BadgeListAdapter
import app.adapter.BlockedUserAdapter
import app.adapter.CharacterTokenAdapter as DiffListAdapter
import app.adapter.UiTextCellDiffCallback as ItemDiffCallback
import app.adapter.NickPendantAdapter
import app.adapter.PendantAdapter
import app.adapter.SimplePendantAdapter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class DiscoverProvider(val type: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        return when(type) {
            0 -> FollowingFragment()
            1 -> DiscoverFragment()
            2 -> {
                ARouter.getInstance().build("/post/publishShortContent")
                    .withString("sourceLocation", "home_discover")
                    .navigation()
                Unit
            }
            3 -> {
                // Builds a service proxy on the retrofit instance that FcmNetClient already holds.
                FcmNetClient.retrofit.create(FcmApiService::class.java)
            }
            4 -> {
                // In the test env the test host is used. Every other env picks the ru host for the
                // ru region, the ams host for the ams region, and otherwise keeps the default.
                var baseUrl: String = "https://notify.store.example"
                val env = AppEnv.env
                if (env == "protect") {
                    baseUrl = if (LocaleHelper.isRuRegion()) "https://ru-notify.store.example" else (if (LocaleHelper.isAmsRegion()) "https://ams-notify.store.example" else baseUrl)
                } else if (env == "test") {
                    baseUrl = "https://notify-test.store.example"
                } else {
                    baseUrl = if (LocaleHelper.isRuRegion()) "https://ru-notify.store.example" else (if (LocaleHelper.isAmsRegion()) "https://ams-notify.store.example" else baseUrl)
                }
                // For a regionCode of "in" this appends "/in_bbs/". The trailing slash also
                // satisfies Retrofit's rule that a base URL must end with "/".
                baseUrl += "/" + LocaleHelper.regionCode + "_bbs/"
                Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(OkHttpClientHolder.getClient())
                    .addConverterFactory(GsonConverterFactory.create()).build()
            }
            5 -> {
                // The adapter starts empty. Item types 2, 1 and 3 map to the input, select and
                // title row layouts.
                val list = mutableListOf<com.mi.global.bbslib.commonbiz.model.ForumEditJoinXfcItemWrapper>()
                val adapter1 = JoinXfcInfoAdapter(list)
                adapter1.addItemType(2, ForumR.layout.frm_forum_join_input_item)
                adapter1.addItemType(1, ForumR.layout.frm_forum_join_select_item)
                adapter1.addItemType(3, ForumR.layout.frm_forum_join_title_item)
                adapter1
            }
            6 -> XfcEmailDialog()
            7 -> ForumBoardAdapter()
            8 -> ForumFragment()
            9 -> ForumBoardAdapter(true)
            // Returns the same configuration as type 9.
            10 -> ForumBoardAdapter(true)
            // Locale.US keeps the six year-and-month digits in ASCII, whatever the device locale.
            11 -> SimpleDateFormat("yyyyMM", Locale.US)
            12 -> HeadlinesFragment()
            13 -> PostDetailAdapter(null, 7)
            14 -> PendantAdapter(MeR.layout.me_avatar_my_pendant_item).apply {
                // -1 starts the adapter with no pendant selected.
                selectedPosition = -1
                val saturationMatrix = ColorMatrix().apply {
                    // Saturation 1 leaves colors unchanged for normal pendants, while saturation 0
                    // below renders expired pendants in grayscale.
                    setSaturation(1f)
                }
                normalColorFilter = ColorMatrixColorFilter(saturationMatrix)
                val newSaturationMatrix = ColorMatrix().apply {
                    setSaturation(0f)
                }
                expiredColorFilter = ColorMatrixColorFilter(newSaturationMatrix)
            }
            15 -> SimplePendantAdapter(MeR.layout.me_avatar_square_pendant_item)
            16 -> BadgeListAdapter()
            17 -> BadgeGroupAdapter()
            18 -> LevelDialog()
            19 -> DiffListAdapter(ItemDiffCallback).apply {
                // Set while no RecyclerView is attached yet, because setHasStableIds throws once
                // observers are registered.
                setHasStableIds(true)
            }
            // Returns a new instance of the same dialog as type 6.
            20 -> XfcEmailDialog()
            21 -> {
                ARouter.getInstance().build("/headlines/privacyPolicy")
                    .withBoolean("isPolicyNotContent", true).navigation()
                Unit
            }
            22 -> NickPendantAdapter(MeR.layout.me_item_nick_pendant)
            23 -> mutableListOf<Any>()
            // Like type 23, this returns a new empty mutable list.
            24 -> mutableListOf<Any>()
            25 -> FeedbackImageAdapter()
            26 -> MeFragment()
            27 -> BlockedUserAdapter()
            // Returns an empty string when no user id has been stored under this key.
            28 -> MMKV.defaultMMKV().decodeString("key_user_id", "")
            else -> MMKV.defaultMMKV().decodeString("key_user_id", "")
        }
    }
}
