/*
 * Handles the callbacks of the join-info edit screen, with kind, fixed at construction, choosing
 * between back press, loading flag, loaded form and submit result. Each branch casts p1 to the
 * type it expects, so a value of the wrong type throws ClassCastException. The branches read and
 * write fields the activity shares, such as quitDialog, formId, isSubmitting and listAdapter. They
 * hand dismissals to EditJoinXfcInfoInflater, whose kind 1 posts a refresh event before finishing
 * and whose kind 2 just finishes.
 */
package com.mi.global.bbslib.forum.ui

import android.view.View
import androidx.activity.OnBackPressedCallback
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.ForumEditJoinXfcItemWrapper
import com.mi.global.bbslib.commonbiz.model.JoinXfcFormListModel
import com.mi.global.bbslib.commonbiz.utils.ToastUtils
import com.mi.global.bbslib.commonui.CommonDialog
import com.mi.global.bbslib.commonui.LoadingDialog2
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.commonui.StyleResources
import org.greenrobot.eventbus.EventBus
import app.event.RefreshEvent

class EditJoinXfcInfoHandler(
    private val activity: EditJoinXfcInfoActivity,
    private val kind: Int
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (kind) {
            // Back press: leave when the quit dialog is already showing, otherwise show or build it
            0 -> {
                p1 as OnBackPressedCallback
                if (activity.quitDialog?.isShowing == true) {
                    // Disabling the callback first makes the re-dispatched back press skip this
                    // handler and reach the next one, so the activity leaves instead of coming
                    // back here.
                    p1.isEnabled = false
                    activity.onBackPressedDispatcher.onBackPressed()
                } else if (activity.quitDialog != null) {
                    activity.quitDialog!!.show()
                } else {
                    // Confirming the dialog runs the kind 2 inflater, which just finishes the
                    // activity.
                    val dismissAction = EditJoinXfcInfoInflater(activity, 2)
                    val quitDialog = CommonDialog(activity, StyleResources.cuShareDialogStyle)
                    val content = activity.getString(StringResourceIds.str_quit_xfc_dialog_content)
                    quitDialog.setDialogContent(
                        content, null, true, 0,
                        StringResourceIds.str_dialog_confirm_btn_text, null, View.OnClickListener { dismissAction() })
                    // The new dialog is kept on the activity so that later back presses take the
                    // show or leave branches above.
                    activity.quitDialog = quitDialog
                }
            }
            // Loading state
            1 -> {
                p1 as Boolean
                activity.binding.loadingView.visibility =  if (p1) View.VISIBLE else View.GONE
            }
            // Form items loaded
            2 -> {
                p1 as JoinXfcFormListModel
                // A missing form or id leaves formId at -1.
                activity.formId = p1.formData?.id ?: -1
                val itemList = p1.formData?.itemList
                val sensitiveList = p1.formData?.sensitiveList
                val sensitiveTitle = p1.formData?.sensitiveTitle
                // With nothing to show, the adapter keeps its current list.
                if (itemList.isNullOrEmpty() && sensitiveList.isNullOrEmpty()) return
                val data = mutableListOf<ForumEditJoinXfcItemWrapper>()
                EditJoinXfcInfoActivity.buildItemWrappers(itemList, false)?.let {
                    data.addAll(it)
                }
                // Sensitive entries go after the regular ones, preceded by one extra wrapper
                // holding sensitiveTitle; when buildItemWrappers gives null, neither that header
                // nor any sensitive entry is added.
                EditJoinXfcInfoActivity.buildItemWrappers(sensitiveList, true)?.let {
                    data.add(ForumEditJoinXfcItemWrapper(3, null, null, sensitiveTitle))
                    data.addAll(it)
                }
                activity.listAdapter.setList(data)
            }

            // Submit result
            else -> {
                p1 as BasicModel
                activity.hideLoadingDialog()
                // The flag is cleared before the code is checked, so it is reset whatever the
                // result.
                activity.isSubmitting = false

                if (p1.code == 0) {
                    // The success dialog can't be cancelled, so it is dismissed through its
                    // confirm button, which posts RefreshEvent(false) and finishes the activity.
                    val dismissAction = EditJoinXfcInfoInflater(activity, 1)

                    LoadingDialog2(activity).show(
                        content = activity.getString(StringResourceIds.str_join_success_tips) ,
                        title = activity.getString(StringResourceIds.str_submit_success),
                        cancelable = false,
                        confirmText = StringResourceIds.str_dialog_confirm_btn_text ,
                        tag = "submitSuccess",
                        dismissAction = View.OnClickListener { dismissAction() }
                    )
                } else if (p1.code == 8000012) {
                    // For code 8000012 a RefreshEvent(true) is posted before the toast, and the
                    // screen closes without showing the success dialog.
                    EventBus.getDefault().post(RefreshEvent(true))
                    ToastUtils.postToast(activity, activity.getString(StringResourceIds.str_membership_full))

                    activity.finish()
                } else {
                    ToastUtils.postToast(activity, p1.msg)
                }
            }
        }
    }
}
