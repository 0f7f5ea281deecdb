/*
 * Produces, on each invoke call, one of three values for a ChangeBackgroundActivity, picked by the
 * caseIndex fixed at construction. Case 0 inflates the change-background layout and wraps its
 * required children in a ChangeBackgroundBinding. Case 1 builds a share-styled CommonDialog. Every
 * other index resolves three level colors into an IntArray. Nothing is cached, so each call
 * inflates, constructs or resolves afresh, and the caller must cast the Any result to the type of
 * its case.
 */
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
    /**
     * Selects the branch of invoke: 0 gives the binding, 1 the dialog, and any other value,
     * negative ones included, the color array.
     */
    private val caseIndex = caseIndex
    private val activity = activity
    override fun invoke(): Any {
        when(caseIndex) {
            0 -> {
                // A null parent with attachToRoot false returns the layout root itself, not
                // attached to any parent.
                var view: View = activity.layoutInflater.inflate(LayoutResIds.me_activity_change_background, null as ViewGroup?, false)
                var id: Int = ViewIds.btnChangeBg
                // The id being looked up is kept, so on a null result the thrown message names
                // the view that is absent.
                var found: Any? = ViewBindings.findChildViewById<View>(view, id)
                // The nullable cast lets a missing view stay null for the check below, while a
                // view of another type throws ClassCastException.
                found = found as CommonTextView?
                if (found != null) {
                    var btnChangeBg: Any? = found
                    id = ViewIds.changeDefault
                    found = ViewBindings.findChildViewById<View>(view, id)
                    found = found as CommonTextView?
                    if (found != null) {
                        var changeDefault: Any? = found
                        id = ViewIds.tipsText
                        found = ViewBindings.findChildViewById<View>(view, id)
                        found = found as CommonTextView?
                        if (found != null) {
                            var tipsText: Any? = found
                            id = ViewIds.topUserInfo
                            found = ViewBindings.findChildViewById<View>(view, id)
                            found = found as UserInfoView?
                            if (found != null) {
                                var topUserInfo: Any? = found
                                // The layout root must be a NestedScrollView or this cast throws;
                                // the children are passed by position, so their order must match
                                // the constructor's parameters.
                                found = ChangeBackgroundBinding(view as NestedScrollView, btnChangeBg as CommonTextView, changeDefault as CommonTextView, tipsText as CommonTextView, topUserInfo as UserInfoView)
                                return found
                            }
                        }
                    }
                }
                // Reached only after a lookup returned null. If, say, tipsText is absent, id still
                // equals ViewIds.tipsText, so the message names that view in getResourceName's
                // package:type/entry form.
                var resourceName: String = view.getResources().getResourceName(id)
                found = NullPointerException("Missing required view with ID: " + resourceName)
                throw found
            }
            1 -> {
                return CommonDialog(activity, StyleResources.cuShareDialogStyle)
            }
            else -> {
                // Slots 0, 1 and 2 hold levelColor1, levelColor2 and levelColor3, each resolved
                // through the activity so that theme-dependent color resources follow its theme.
                var levelColors: IntArray = IntArray(3)
                var colorRes: Int = CommonUiColors.levelColor1
                var j: Int = screenWidth
                var color: Int = ContextCompat.getColor(activity, colorRes)
                levelColors.set(0, color)
                colorRes = CommonUiColors.levelColor2
                color = ContextCompat.getColor(activity, colorRes)
                levelColors.set(1, color)
                colorRes = CommonUiColors.levelColor3
                color = ContextCompat.getColor(activity, colorRes)
                levelColors.set(2, color)
                return levelColors
            }
        }
    }
}
