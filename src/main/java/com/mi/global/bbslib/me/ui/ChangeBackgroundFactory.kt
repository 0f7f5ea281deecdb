package com.mi.global.bbslib.me.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonbiz.extentions.screenWidth
import com.mi.global.bbslib.commonui.CommonDialog
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.StyleResources
import com.mi.global.bbslib.me.view.UserInfoView
import databinding.ChangeBackgroundBinding
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds

// Lazy values for ChangeBackgroundActivity: view binding, share dialog and level colors.
class ChangeBackgroundFactory(activity: ChangeBackgroundActivity, caseIndex: Int) : Function0<Any> {
    private val caseIndex = caseIndex
    private val activity = activity
    /**
     * caseIndex 0 gives the view binding, 1 a share dialog, any other value an array of three
     * level colors.
     */
    override fun invoke(): Any {
        when(caseIndex) {
            0 -> {
                val s: ChangeBackgroundActivity = activity
                var view: View = s.layoutInflater.inflate(LayoutResIds.me_activity_change_background, null as ViewGroup?, false)
                var i: Int = ViewIds.btnChangeBg
                // i tracks the id being looked up, so on a null result the thrown message names
                // the view that is absent.
                var s1: Any? = ViewBindings.findChildViewById<View>(view, i)
                s1 = s1 as CommonTextView?
                if (s1 != null) {
                    var s2: Any? = s1
                    i = ViewIds.changeDefault
                    s1 = ViewBindings.findChildViewById<View>(view, i)
                    s1 = s1 as CommonTextView?
                    if (s1 != null) {
                        var s3: Any? = s1
                        i = ViewIds.tipsText
                        s1 = ViewBindings.findChildViewById<View>(view, i)
                        s1 = s1 as CommonTextView?
                        if (s1 != null) {
                            var s4: Any? = s1
                            i = ViewIds.topUserInfo
                            s1 = ViewBindings.findChildViewById<View>(view, i)
                            s1 = s1 as UserInfoView?
                            if (s1 != null) {
                                var s5: Any? = s1
                                s1 = ChangeBackgroundBinding(view as NestedScrollView, s2 as CommonTextView, s3 as CommonTextView, s4 as CommonTextView, s5 as UserInfoView)
                                return s1
                            }
                        }
                    }
                }
                // Only reached when one of the four required views is missing from the inflated
                // layout.
                var s6: String = view.getResources().getResourceName(i)
                s1 = NullPointerException("Missing required view with ID: " + s6)
                throw s1
            }
            1 -> {
                var s: CommonDialog = CommonDialog(activity, StyleResources.cuShareDialogStyle)
                return s
            }
            else -> {
                // Index 0, 1 and 2 hold levelColor1, levelColor2 and levelColor3 resolved against
                // the activity, so the order of the sets fixes which level gets which color.
                var intArray: IntArray = IntArray(3)
                var levelColors: IntArray = intArray
                var colorRes: Int = CommonUiColors.levelColor1
                // j is read but not used in the returned array.
                var j: Int = screenWidth
                var color: Int = ContextCompat.getColor(activity, colorRes)
                levelColors.set(0, color)
                colorRes = CommonUiColors.levelColor2
                color = ContextCompat.getColor(activity, colorRes)
                levelColors.set(1, color)
                colorRes = CommonUiColors.levelColor3
                color = ContextCompat.getColor(activity, colorRes)
                levelColors.set(2, color)
                return intArray
            }
        }
    }
}
