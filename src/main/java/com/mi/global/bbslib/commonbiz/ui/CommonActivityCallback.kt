/*
 * Receives one result value on behalf of a CommonBaseActivity and handles it according to `kind`.
 * Most branches cast the value to a response model, treat code 0 as success, and fire the matching
 * hook on `commonViewModel`; some also show a toast on success or failure. Other branches show or
 * hide the loading dialog, show a growth toast, or delegate to activity methods. The return value
 * is always Unit, and an argument of the wrong type throws ClassCastException.
 */
package com.mi.global.bbslib.commonbiz.ui

import android.view.View
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.EditEmailResultModel
import com.mi.global.bbslib.commonbiz.model.LinkAnalysisModel
import com.mi.global.bbslib.commonbiz.model.ParseDynamicLinkResultModel
import com.mi.global.bbslib.commonbiz.model.ReportResultModel
import com.mi.global.bbslib.commonbiz.model.SuppressResultModel
import com.mi.global.bbslib.commonbiz.model.TaskFinishModel
import com.mi.global.bbslib.commonbiz.utils.ToastUtils
import com.mi.global.bbslib.commonui.StringResourceIds
import entity.LinkPreview

// Observer callback for CommonBaseActivity; [kind] selects which result it handles.
class CommonActivityCallback(
    val activity: CommonBaseActivity,
    val kind: Int,
) : (Any?) -> Any {

    /**
     * Non-success codes are ignored silently unless a branch handles them explicitly.
     */
    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                val result = arg as BasicModel
                // Only code 0 counts as success; any other code does nothing.
                if (result.code == 0) {
                    activity.commonViewModel.onSuccess.invoke()
                }
            }
            1 -> {
                val result = arg as ReportResultModel
                if (result.code == 0) {
                    activity.commonViewModel.onReportSuccess.invoke()
                }
            }
            2 -> {
                val result = arg as BasicModel
                if (result.code == 0) {
                    activity.commonViewModel.onSecondarySuccess.invoke()
                }
            }
            3 -> {
                activity.commonViewModel.onStringResult.invoke(arg as String)
            }
            4 -> {
                // The cast allows null, and a null preview skips the hook.
                val preview = arg as LinkPreview?
                preview?.let { activity.commonViewModel.onLinkPreview.invoke(it) }
            }
            5 -> activity.onTaskFinish(arg as TaskFinishModel)
            6 -> {
                val result = arg as BasicModel
                with(activity) {
                    // Codes other than 0 and 300001 produce no reaction.
                    when (result.code) {
                        0 -> {
                            // `onDeleteDone` is nullable, so nothing happens if it was never set.
                            commonViewModel.onDeleteDone?.invoke(result)
                        }
                        300001 -> {
                            // Builds "hint + space + pageIndex + space + options". For example, a
                            // `pageIndex` of 5 puts " 5 " between the two resource strings.
                            toast(
                                resources.getString(StringResourceIds.str_check_vote_max_hint).plus(" ")
                                    .plus(commonViewModel.pageIndex).plus(
                                        " "
                                    ).plus(resources.getString(StringResourceIds.str_check_vote_max_options))
                            )
                        }
                    }
                }
            }
            7 -> activity.onEmailResult(arg as EditEmailResultModel)
            // Kinds 8 and 9 behave identically and both end in `onDone`.
            8 -> {
                val result = arg as BasicModel
                if (result.code == 0) {
                    activity.commonViewModel.onDone.invoke()
                }
            }
            9 -> {
                val result = arg as BasicModel
                if (result.code == 0) {
                    activity.commonViewModel.onDone.invoke()
                }
            }
            10 -> {
                val result = arg as BasicModel
                if (result.code == 0) {
                    // The hook runs before the confirmation toast.
                    activity.commonViewModel.onMoved.invoke()
                    ToastUtils.showToast(
                        activity,
                        activity.getString(StringResourceIds.str_the_post_has_been_moved)
                    )
                } else {
                    ToastUtils.showToast(
                        activity,
                        activity.getString(StringResourceIds.str_request_failed_please_try_again_later)
                    )
                }
            }
            11 -> {
                val result = arg as SuppressResultModel
                // Success requires code 0 and `suppressStatus` exactly true. A null `result`
                // counts as failure and shows the not-found toast.
                if (result.code == 0 && result.result?.suppressStatus == true) {
                    activity.commonViewModel.onSuppressed.invoke(result.result?.totalScore)
                    activity.toast(StringResourceIds.str_post_suppress)
                } else {
                    activity.toast(StringResourceIds.str_can_t_find_this_post)
                }
            }
            12 -> {
                val result = arg as SuppressResultModel
                if (result.code == 0 && result.result?.suppressStatus == true) {
                    // Same success check as kind 11, with a null `totalScore` passed through when
                    // absent.
                    activity.commonViewModel.onUnsuppressed.invoke(result.result?.totalScore)
                    activity.toast(StringResourceIds.str_post_unsuppress)
                } else {
                    activity.toast(StringResourceIds.str_can_t_find_this_post)
                }
            }
            13 -> {
                val result = arg as BasicModel
                if (result.code == 0) {
                    activity.commonViewModel.onRefreshed.invoke()
                } else {
                    ToastUtils.showToast(
                        activity,
                        activity.getString(StringResourceIds.str_request_failed_please_try_again_later)
                    )
                }
            }
            14 -> {
                val result = arg as LinkAnalysisModel
                // A null or empty url is skipped, even when the code is 0.
                if (result.code == 0 && !result.url.isNullOrEmpty()) {
                    activity.commonViewModel.onLinkAnalyzed.invoke(result.url)
                }
            }
            15 -> {
                // true shows the loading dialog and false hides it.
                if (arg as Boolean) {
                    activity.showLoadingDialog()
                } else {
                    activity.hideLoadingDialog()
                }
            }
            16 -> {
                // The cast allows null; a null result or any non-zero code goes to the failure
                // hook with null.
                val result = arg as ParseDynamicLinkResultModel?
                if (result != null && result.code == 0) {
                    // Either value may be null when `result.result` is null.
                    activity.commonViewModel.onDynamicLink.invoke(
                        result.result?.targetUrl,
                        result.result?.site
                    )
                } else {
                    activity.commonViewModel.onDynamicLinkFailed.invoke(null)
                }
            }
            17 -> {
                activity.onSubscribeClick(arg as View)
            }
            18 -> {
                val growth = arg as Int
                with(activity) {
                    // A growth of zero or less shows nothing.
                    if (growth > 0)
                        toast(
                            HomepageHelpers.concatWithInt(
                                growth,
                                resources.getString(StringResourceIds.str_growth_finish_text1),
                                resources.getString(StringResourceIds.str_growth_finish_text2)
                            )
                        )
                }
            }
            else -> {
                // Every unlisted kind is handled exactly like kind 18 and expects an Int.
                val growth = arg as Int
                with(activity) {
                    if (growth > 0)
                        toast(
                            HomepageHelpers.concatWithInt(
                                growth,
                                resources.getString(StringResourceIds.str_growth_finish_text1),
                                resources.getString(StringResourceIds.str_growth_finish_text2)
                            )
                        )
                }
            }
        }
        // Unit is returned whatever the branch or outcome.
        return Unit
    }
}
