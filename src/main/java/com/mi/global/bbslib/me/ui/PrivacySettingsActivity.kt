/*
 * Shows the privacy settings list (blocked accounts, consent withdrawal, account deletion) and
 * reacts to its rows. Row clicks are dispatched by the row model's type: type 0 opens the blocking
 * list, and type 4 rows go to a shared dispatcher. HomeViewModel's messageData drives the progress
 * dialog and statusData the final dialog, whose buttons both close the screen; each of these
 * LiveData also feeds a PrivacyLogoutHandler. onDestroy clears the confirm dialog's countdown
 * handler and state and dismisses both dialogs.
 */
package com.mi.global.bbslib.me.ui

import app.adapter.AppSettingsAdapter2
import android.os.Bundle
import android.text.SpannableStringBuilder
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbslib.commonbiz.model.AppSettingsModel
import com.mi.global.bbslib.commonbiz.viewmodel.HomeViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.PageViewModel
import com.mi.global.bbslib.commonui.CommonDialog
import com.mi.global.bbslib.commonui.ConfirmDialog
import com.mi.global.bbslib.commonui.ProcessDialog
import databinding.PrivacySettingsBinding
import com.mi.global.bbslib.commonui.R as CommonR

@Route(path = "/me/privacySettings")
class PrivacySettingsActivity: Hilt_PrivacySettingsActivity() {

    companion object {
        const val TAG = "PrivacySettingsActivity"
    }

    private val binding: PrivacySettingsBinding by lazy { PrivacySettingsBinding.inflate(layoutInflater) }

    private val adapter: AppSettingsAdapter2 by lazy { AppSettingsAdapter2() }
    val viewModel: HomeViewModel by viewModels()
    val processAlertDialog : ProcessDialog by lazy { ProcessDialog(this) }
    /**
     * The single ConfirmDialog instance: clearDataDialogLazy hands out this same object, and
     * onDestroy reaches it directly, which creates it there if no row ever asked for it.
     */
    private val clearDataDialogHolder by lazy { ConfirmDialog(this) }
    /** The delete-account confirm dialog, made on first use (the settings list's delete row shows it). */
    val clearDataDialogLazy: Lazy<ConfirmDialog> = lazy { clearDataDialogHolder }
    val accountViewModel by viewModels<PageViewModel>()

    /**
     * Both buttons carry the same "done" text and both callbacks call finish(), so any choice
     * closes the screen.
     */
    fun showClearAccountDataDoneDialog() {
        val dialog = CommonDialog(this, CommonR.style.cuShareDialogStyle)
        val doneText = CommonR.string.str_txt_done
        dialog.showAlert(
            SpannableStringBuilder(getString(CommonR.string.str_delete_account_done)),
            getString(CommonR.string.str_deleted),
            false,
            doneText,
            doneText,
            { finish() },
            { finish() }
        )
    }

    override fun initCurrentPage(): String {
        return "setup_privacy"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)

        with(binding) {
            titleBar.setLeftTitle(CommonR.string.str_text_privacy)
            val layoutManager = LinearLayoutManager(this@PrivacySettingsActivity)
            recyclerView.run {
                this.layoutManager = layoutManager
                this.adapter = this@PrivacySettingsActivity.adapter
            }

            val list = ArrayList<AppSettingsModel>()
            list.add(AppSettingsModel(CommonR.mipmap.ic_setting_block, getString(CommonR.string.str_blocked_account), "", 0))
            // A type 2 row with no icon or text; the click handler has no case for type 2, so
            // tapping it does nothing.
            list.add(AppSettingsModel(0,"", "", 2))
            list.add(AppSettingsModel(CommonR.drawable.icon_with_drawal, getString(CommonR.string.str_withdrawal_consent_title), getString(CommonR.string.str_withdrawal_consent_content), 4))
            list.add(AppSettingsModel(CommonR.drawable.icon_account, getString(CommonR.string.str_delete_account_title), getString(CommonR.string.str_delete_account_content), 4))

            // Replaces the adapter's whole list and redraws it; clearing first keeps a repeated
            // call from duplicating rows.
            adapter.run {
                items.clear()
                items.addAll(list)
                notifyDataSetChanged()
            }
            adapter.setOnItemClickListener { _, view, position ->
                when(adapter.getItem(position)?.type) {
                    0 -> {
                        // The blocking list gets this page's own name ("setup_privacy") as its
                        // source location.
                        RouterServiceHelper.navigation(RouterServiceManager.router(RouterConstants.ACTION_ME_BLOCKING_LIST)
                            .withString("source_location", getCurrentPage()))
                    }
                    // Both type 4 rows share this branch; the dispatcher tells consent withdrawal
                    // from account deletion by the row's title and shows that row's dialog.
                    4 -> ListenerDispatcher(this@PrivacySettingsActivity, 5).onItemClick(adapter, view, position)
                }
            }

            viewModel.run {

                // messageData and statusData each get two observers here; LiveData hands every
                // value to both, so one value can toggle the progress dialog and also reach a
                // PrivacyLogoutHandler. Only an exact true shows the dialog; false or null
                // dismisses it.
                messageData.observe(this@PrivacySettingsActivity) { loading ->
                    if (loading == true) processAlertDialog.show() else processAlertDialog.dismiss()
                }

                // Only an exact true opens the done dialog; a false or null status leaves the
                // screen as it is.
                statusData.observe(this@PrivacySettingsActivity) { done ->
                    if (done == true) showClearAccountDataDoneDialog()
                }

                // The withdrawal's answer (FetchBasicCoroutine signed in, loadLiveData signed out): accepted, the
                // user is signed out and the done dialog shows; else the server's message, or the screen closes.
                messageData.observe(this@PrivacySettingsActivity) { PrivacyLogoutHandler(this@PrivacySettingsActivity, 0)(it) }
                statusData.observe(this@PrivacySettingsActivity) { PrivacyLogoutHandler(this@PrivacySettingsActivity, 1)(it) }
            }

        }
    }

    /**
     * Touching processAlertDialog and clearDataDialogHolder here builds them if they were never
     * used. removeCallbacksAndMessages(null) drops every pending message on the countdown's
     * handler, and the reset fields leave no callback or count behind.
     */
    override fun onDestroy() {
        super.onDestroy()
        processAlertDialog.dismiss()
        clearDataDialogHolder.countDownHelper.run {
            handler.removeCallbacksAndMessages(null)
            isRunning = false
            callback = null
            count = 0
        }
        clearDataDialogHolder.dialog.dismiss()
    }
}
