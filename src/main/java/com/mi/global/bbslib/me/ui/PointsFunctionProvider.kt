/*
 * Serves values and actions for the points-function screen through one zero-argument function,
 * with the action code fixed at construction choosing the branch. Action 0 inflates the screen
 * layout and binds its six child views into a TabPagerBinding. Action 1 computes a height, action
 * 2 builds the three function tab items, and 3, 4 and the rest navigate to the pendant, nickname
 * and background editors. Because invoke returns Any, each caller must cast to what its branch
 * yields: a TabPagerBinding, an Int, an Array of FunTabItem, or Unit.
 */
package com.mi.global.bbslib.me.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.viewbinding.ViewBindings
import com.google.android.material.tabs.TabLayout
import com.mi.global.bbslib.commonbiz.model.FunTabItem
import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics
import com.mi.global.bbslib.commonui.ArrayRes
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CommonTitleBar
import com.mi.global.bbslib.commonui.StringResourceIds
import com.tencent.mmkv.MMKV
import app.databinding.TabPagerBinding
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds
import android.view.View

class PointsFunctionProvider(private val activity: PointsFunctionActivity, private val action: Int) :
    () -> Any {
    override fun invoke(): Any {
        return when (action) {
            0 -> {
                // The layout is inflated with no parent and is not attached, so the returned view
                // is the layout's own root.
                val view = activity.layoutInflater.inflate(LayoutResIds.me_activity_points_fun, null, false)
                // Tracks the view being looked up so a missing one can be reported
                var id = ViewIds.tabLayout
                val tabLayout = ViewBindings.findChildViewById<View>(view, id) as TabLayout?
                if (tabLayout != null) {
                    id = ViewIds.textFunName
                    val textFunName = ViewBindings.findChildViewById<View>(view, id) as CommonTextView?
                    if (textFunName != null) {
                        id = ViewIds.textNeedLevel
                        val textNeedLevel = ViewBindings.findChildViewById<View>(view, id) as CommonTextView?
                        if (textNeedLevel != null) {
                            id = ViewIds.textViewFeature
                            val textViewFeature = ViewBindings.findChildViewById<View>(view, id) as CommonTextView?
                            if (textViewFeature != null) {
                                id = ViewIds.titleBar
                                val titleBar = ViewBindings.findChildViewById<View>(view, id) as CommonTitleBar?
                                if (titleBar != null) {
                                    id = ViewIds.viewpager
                                    val viewpager = ViewBindings.findChildViewById<View>(view, id) as ViewPager2?
                                    if (viewpager != null) {
                                        // This is reached only when all six lookups succeed. The
                                        // root is cast to ConstraintLayout, so any other root type
                                        // throws ClassCastException.
                                        return TabPagerBinding(
                                            view as ConstraintLayout,
                                            tabLayout,
                                            textFunName,
                                            textNeedLevel,
                                            textViewFeature,
                                            titleBar,
                                            viewpager
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // id still holds the first lookup that came back null, so the message names that
                // view. For example, if the first four views are found, it reports titleBar.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
            }
            // The height is 44% of the screen height, truncated: a display 2000 pixels tall gives
            // 880.
            1 -> {
                (getDisplayMetrics(activity).heightPixels * 0.44).toInt()
            }
            2 -> {
                // getOrNull with orEmpty turns a missing array entry into an empty label instead
                // of an index exception.
                val stringArray = activity.resources.getStringArray(ArrayRes.pointsFunBtnName)
                // Tab order follows the string array's order: background, nickname, then pendant,
                // each with the key given as its third argument.
                arrayOf(
                    FunTabItem(
                        activity.getString(StringResourceIds.str_funcation_background),
                        stringArray.getOrNull(0).orEmpty(),
                        "set_background"
                    ),
                    FunTabItem(
                        activity.getString(StringResourceIds.str_nickname),
                        stringArray.getOrNull(1).orEmpty(),
                        "edit_nickname"
                    ),
                    FunTabItem(
                        activity.getString(StringResourceIds.str_funcation_pendant),
                        stringArray.getOrNull(2).orEmpty(),
                        "nickname_pendant"
                    )
                )
            }
            3 -> {
                activity.buildPostcard(
                    "/me/editNickPendant"
                ).navigation()
                // Unit is returned explicitly so every branch yields a value for the Any result.
                Unit
            }
            4 -> {
                // The nickname comes from the default MMKV store; an empty or blank name means no
                // navigation happens.
                val userNick =
                    MMKV.defaultMMKV().getString("key_user_name", "").orEmpty()
                if (userNick.isNotBlank()) {
                    activity.buildPostcard(
                        "/me/editNickname"
                    ).withString("nickName", userNick).navigation()
                }
                Unit
            }
            else -> {
                // Every action code above 4 lands here. The user id is read from the default MMKV
                // store, and a blank id skips navigation.
                val userId =
                    MMKV.defaultMMKV().decodeString("key_user_id", "").orEmpty()
                if (userId.isNotBlank()) {
                    activity.buildPostcard(
                        "/me/changeBackground"
                    ).withString("userId", userId).navigation()
                }
                Unit
            }
        }
    }
}
