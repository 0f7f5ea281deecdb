/*
 * Reacts to values posted to the profile screen, with kind selecting the expected type and how the
 * activity's views and state respond. Club lists (0) fill the club picker, choose the profile
 * shown and toggle the empty state. Scanned text (1) is validated and turned into an
 * activity-status request on the view model. A basic response (2) rewrites club statuses using the
 * picker's selection and the activity's checked state. An exception (3) shows a snackbar, a
 * write-off result (4) reports sign-in, and any other kind reads card info. Each branch casts the
 * value, so a mismatched kind throws ClassCastException.
 */
package com.mi.global.bbslib.me.ui

import android.annotation.SuppressLint
import android.view.View
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.XfcCardInfoModel
import com.mi.global.bbslib.commonbiz.model.XfcClubInfoModel
import com.mi.global.bbslib.commonbiz.model.XfcWriteOffResultModel
import com.mi.global.bbslib.commonbiz.utils.ToastUtils
import com.mi.global.bbslib.commonbiz.utils.dp2px
import com.mi.global.bbslib.commonui.StringResourceIds

/**
 * Observer callbacks for XfcProfileActivity, selected by kind
 */
class ProfileActivityHandler(
    val activity: XfcProfileActivity, val kind: Int
) : (Any?) -> Unit {
    @SuppressLint("NotifyDataSetChanged")
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                it as XfcClubInfoModel
                // A missing data or list counts as empty, which takes the else branch and shows
                // the empty layout.
                val dataSet = it.data?.list ?: mutableListOf()
                if (dataSet.isNotEmpty()) {
                    activity.viewBinding.clubInfoLayout.visibility = View.VISIBLE
                    activity.viewBinding.titleBar.rightBtn1.visibility = View.VISIBLE
                    activity.viewBinding.titleBar.rightBtn2.visibility = View.VISIBLE
                    activity.viewBinding.titleBar.rightBtn3.visibility = View.VISIBLE
                    activity.viewBinding.emptyLayout.visibility = View.GONE

                    // The club picker hangs off activity.loadingDialog, and branch 2 later reads
                    // this same sortAdapter and its selectedPosition.
                    val clubView = activity.loadingDialog
                    val adapter = clubView.sortAdapter
                    if (dataSet.isNotEmpty()) {
                        adapter.items.clear()
                        adapter.items.addAll(dataSet)
                        adapter.notifyDataSetChanged()
                    }
                    // The list shows at most three rows of 50dp
                    val count = Math.min(3, dataSet.size)
                    // For example, five clubs give a count of 3 and a 150dp list, and two clubs
                    // give 100dp.
                    if (count > 0) {
                        clubView.rv.layoutParams.height = dp2px(count * 50, clubView.context)
                    } else {
                        clubView.rv.layoutParams.height = dp2px(50, clubView.context)
                    }

                    // A club with status 1 is preferred, otherwise the first club is used, and the
                    // checked state follows whether the chosen club's status is 1.
                    val item = dataSet.firstOrNull { club -> club.status == 1 } ?: dataSet.firstOrNull()
                    item?.let { club ->
                        activity.showProfile(club)
                        activity.lastTime = club.record_id
                        activity.setChecked(club.status == 1)
                    }

                    if (dataSet.size > 1) {
                        activity.viewBinding.switchClubIcon.visibility = View.VISIBLE
                        activity.viewBinding.switchClubText.visibility = View.VISIBLE
                        activity.viewBinding.switchClubDivider.visibility = View.VISIBLE
                    } else {
                        activity.viewBinding.switchClubIcon.visibility = View.GONE
                        activity.viewBinding.switchClubText.visibility = View.GONE
                        activity.viewBinding.switchClubDivider.visibility = View.GONE
                    }

                } else {
                    activity.viewBinding.clubInfoLayout.visibility = View.GONE
                    activity.viewBinding.titleBar.rightBtn1.visibility = View.GONE
                    activity.viewBinding.titleBar.rightBtn2.visibility = View.GONE
                    activity.viewBinding.titleBar.rightBtn3.visibility = View.GONE
                    activity.viewBinding.emptyLayout.visibility = View.VISIBLE
                }
            }
            1 -> {
                // A null value is ignored silently, and a non-null one must pass isXfcUrl or a
                // not-recognized toast is posted.
                val id: String? = it as String?
                if (null != id) {
                    if (!XfcProfileActivity.isXfcUrl(id)) {
                        ToastUtils.postToast(
                            activity,
                            activity.getString(StringResourceIds.str_not_recognized)
                        )
                        return
                    }
                    var param: Pair<Int, String>? = null
                    if (XfcProfileActivity.isXfcUrl(url = id)) {
                        // The parsed query needs at least three entries, an id convertible to Int
                        // and an activity_random value: id=12, activity_random=ab plus one more
                        // entry gives Pair(12, "ab").
                        val query = XfcProfileActivity.parseQuery(queryString = id)
                        val actId = query?.get("id")?.toIntOrNull()
                        val random = query?.get("activity_random")
                        if (query != null && query.size >= 3 && actId != null && random != null) param =
                            Pair(actId, random)
                    }
                    // Any failed condition leaves param null, which posts the same toast and skips
                    // the request.
                    if (param == null) {
                        ToastUtils.postToast(
                            activity,
                            activity.getString(StringResourceIds.str_not_recognized)
                        )
                        return
                    }
                    (activity.viewModel).getActStatus(
                        param.first,
                        param.second
                    )
                }
            }
            2 -> {
                it as BasicModel
                // The dialog is hidden before the code is checked, so it closes on success and
                // failure alike. A non-zero code toasts the response message.
                activity.hideLoadingDialog()
                if (it.code == 0) {
                    val adapter = activity.loadingDialog.sortAdapter
                    val position = adapter.selectedPosition
                    // An out-of-range selectedPosition, such as -1, yields null and leaves every
                    // status and the profile unchanged.
                    val selectedItem =
                        if (position >= 0 && position < adapter.data.size) adapter.data[position] as XfcClubInfoModel.Data.Item else null
                    selectedItem?.let {
                        // Marks the selected item with the box's status (1 checked, 2 not) and every
                        // other item with status 2, which matches the status checked in branch 0.
                        var i = 0
                        for (postData in activity.loadingDialog.sortAdapter.data) {
                            postData as XfcClubInfoModel.Data.Item
                            if (position == i++) {
                                postData.status = if (activity.isChecked) 1 else 2
                            } else {
                                postData.status = 2
                            }
                        }
                        activity.showProfile(it)
                    }
                } else {
                    activity.toast(it.msg)
                }
            }
            3 -> {
                // Every exception gets the same snackbar anchored to the title bar, and its
                // details are not used.
                it as Exception
                activity.showSnackbar(
                    activity.viewBinding.titleBar,
                    activity.getString(StringResourceIds.str_miss_gp_module)
                )
            }
            4 -> {
                it as XfcWriteOffResultModel
                // Only an outer code of 0 reads the nested result: 1 shows a successful sign-in, 3
                // says already checked in, and 2, other codes or a null result say not recognized.
                // A non-zero outer code shows a failed sign-in.
                if (it.code == 0) {
                    val bean = it.result
                    if (null == bean) {
                        ToastUtils.postToast(
                            activity,
                            activity.getString(StringResourceIds.str_not_recognized)
                        )
                    } else {
                        when (bean.code) {
                            1 -> {
                                activity.showSignInResult(true)
                            }
                            2 -> {
                                ToastUtils.postToast(
                                    activity,
                                    activity.getString(StringResourceIds.str_not_recognized)
                                )
                            }
                            3 -> {
                                ToastUtils.postToast(
                                    activity,
                                    activity.getString(StringResourceIds.str_already_checked_in)
                                )
                            }
                            else -> {
                                ToastUtils.postToast(
                                    activity,
                                    activity.getString(StringResourceIds.str_not_recognized)
                                )
                            }
                        }
                    }
                } else {
                    activity.showSignInResult(false)
                }
            }
            else -> {
                it as XfcCardInfoModel
                if (it.code == 0) {
                    // A missing card number becomes an empty string, and a blank number counts as
                    // none, showing the add button and hint instead.
                    val cardNumber = it.data?.card_number ?: ""
                    if (cardNumber.isNotBlank()) {
                        activity.viewBinding.addCardButton.visibility = View.GONE
                        activity.viewBinding.addCardHint.visibility = View.GONE

                        activity.viewBinding.cardNumberLayout.visibility = View.VISIBLE
                        activity.viewBinding.cardNumberText.text = cardNumber
                    } else {
                        activity.viewBinding.addCardButton.visibility = View.VISIBLE
                        activity.viewBinding.addCardHint.visibility = View.VISIBLE

                        activity.viewBinding.cardNumberLayout.visibility = View.GONE
                    }
                } else {
                    // On a non-zero code the hint stays visible while the add button and number
                    // layout are hidden.
                    activity.viewBinding.addCardButton.visibility = View.GONE
                    activity.viewBinding.addCardHint.visibility = View.VISIBLE
                    activity.viewBinding.cardNumberLayout.visibility = View.GONE
                }
            }
        }
    }
}
