/*
 * Packs several unrelated UI helpers into one zero-argument function object. The kind picks which
 * helper runs, and target is cast to the class that helper needs. The helpers read a dialog
 * argument, build an empty-state view, run the system account login check, inflate two view
 * bindings by hand, create a feed adapter, or compute an image width. A target whose type does not
 * match its kind throws ClassCastException. Results come back as Any?, so callers must cast them
 * to the type their kind produces.
 */
package com.mi.global.bbslib.postdetail.ui

import android.content.pm.PackageManager
import android.os.Build
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProposalEditBinding
import bindings.ReportPostBinding
import app.binding.SearchTopicBinding
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics2
import com.mi.global.bbslib.commonui.CommonEditText
import com.mi.global.bbslib.commonui.CommonEmptyView
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CommonTitleBar
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.commonui.utils.SpUtils
import com.mi.global.bbslib.postdetail.adapter.DiscoverListAdapter
import com.xiaomi.passport.accountmanager.XiaomiAccountManager
import kotlinx.coroutines.launch
import app.res3.LayoutIds
import app.res3.ViewIds
import android.view.View
import com.mi.global.bbslib.commonbiz.CommonBaseApplication

class PostDetailUiLambda(
    val target: Any?,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        // Kinds 0 to 6 are matched one by one. Any other value, negative ones included, returns
        // 0.18 of the display width in pixels, truncated; for example, 1080 px gives 194.
        return when (kind) {
            0 -> {
                // A missing arguments bundle gives 0, and Bundle.getInt also returns 0 when the
                // key is absent.
                val operationType = (target as CommentOpDialog).arguments?.getInt("op_type")
                operationType ?: 0
            }
            1 -> {
                val context = target as CommonFeedActivity
                val emptyView = CommonEmptyView(context)
                emptyView.setBackgroundColor(ContextCompat.getColor(context, CommonUiColors.cuMainBgColor))
                emptyView.setImageAndText(DrawableResources.cu_bg_empty_data, StringResourceIds.str_no_posts)
                emptyView
            }
            2 -> {
                val activity = target as LoginMiddleActivity
                // The system account login needs the Xiaomi service package and API 26+
                val systemAccountAvailable = try {
                    // API 33 added the PackageInfoFlags overload, so older releases use the
                    // int-flag form.
                    if (Build.VERSION.SDK_INT >= 33) {
                        activity.packageManager.getPackageInfo("com.xiaomi.xmsf", PackageManager.PackageInfoFlags.of(0))
                    } else {
                        activity.packageManager.getPackageInfo("com.xiaomi.xmsf", 0)
                    }
                    Build.VERSION.SDK_INT >= 26
                } catch (e: PackageManager.NameNotFoundException) {
                    LogUtil.e("AccountUtil", e.message)
                    false
                }
                if (systemAccountAvailable) {
                    XiaomiAccountManager.setup(CommonBaseApplication.getApplication(), true)
                    SpUtils.putBooleanPref(CommonBaseApplication.getApplication(), "pref_login_system", true)
                    val viewModel = activity.loginViewModel()
                    LogUtil.d("LoginViewModel", "getAccountVisibility")
                    viewModel.getAccountVisibility()
                } else {
                    activity.onMiuiAccountUnavailable()
                }
                // Returns Unit because this kind only triggers side effects.
                Unit
            }
            3 -> {
                val activity = target as ProposalEditActivity
                val view = activity.layoutInflater.inflate(LayoutIds.proposal_edit_layout, null, false)
                // id always holds the id currently being looked up, so the exception below names
                // the first view that is missing.
                var id = ViewIds.contentEditText
                val contentEditText = ViewBindings.findChildViewById<View>(view, id) as CommonEditText?
                if (contentEditText != null) {
                    id = ViewIds.postEditCharLengthHint
                    // The char-length hint must be present for inflation to succeed, although the
                    // binding does not keep it.
                    if (ViewBindings.findChildViewById<View>(view, id) as CommonTextView? != null) {
                        id = ViewIds.shortContentDetailTitleBar
                        val titleBar = ViewBindings.findChildViewById<View>(view, id) as CommonTitleBar?
                        if (titleBar != null) {
                            return ProposalEditBinding(view as ConstraintLayout, contentEditText, titleBar)
                        }
                    }
                }
                // Reached when any of the three views is missing. For example, an absent title bar
                // puts shortContentDetailTitleBar's resource name in the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            4 -> SearchTopicBinding.inflate((target as RelationTopicActivity).layoutInflater)
            5 -> {
                val activity = target as ReportPostActivity
                val view = activity.layoutInflater.inflate(LayoutIds.pd_activity_report_post, null, false)
                // Views are checked in the order recycler view, title bar, select title. The first
                // missing one ends the chain and is named in the exception.
                var id = ViewIds.reportRecyclerView
                val recyclerView = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
                if (recyclerView != null) {
                    id = ViewIds.reportTitleBar
                    val titleBar = ViewBindings.findChildViewById<View>(view, id) as CommonTitleBar?
                    if (titleBar != null) {
                        id = ViewIds.text_select_title
                        val selectTitle = ViewBindings.findChildViewById<View>(view, id) as CommonTextView?
                        if (selectTitle != null) {
                            // The constructor order differs from the lookup order: the select
                            // title comes before the title bar.
                            return ReportPostBinding(view as ConstraintLayout, recyclerView, selectTitle, titleBar)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            6 -> {
                val fragment = target as TopicDetailViewPagerFragment
                // The hosting activity must be a CommonBaseActivity, or this cast throws.
                val activity = fragment.requireActivity() as CommonBaseActivity
                DiscoverListAdapter(
                    activity,
                    false,
                    fragment.currentPage,
                    fragment.sourceLocationPage,
                    false,
                    false
                )
            }
            else -> (getDisplayMetrics2((target as FinishImageAdapter).context).widthPixels * 0.18).toInt()
        }
    }
}
