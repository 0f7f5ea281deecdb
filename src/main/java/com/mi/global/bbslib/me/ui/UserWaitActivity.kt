/*
 * Shows the account-wait screen and picks its action from the errCode extra. Zero waits on a
 * basic-model fetch behind a processing dialog, 700002 reloads live data, and other codes log out
 * and show a deleted-account dialog. Both view-model streams close that dialog and pass their
 * answer to UserWaitCallback. onNewIntent repeats the choice for a screen that is already open.
 */
package com.mi.global.bbslib.me.ui

import android.content.Intent
import android.os.Bundle
import com.mi.global.bbslib.commonbiz.model.BasicModel
import android.text.SpannableStringBuilder
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.commonbiz.viewmodel.fetchBasicModelSuspend
import com.mi.global.bbslib.commonbiz.viewmodel.HomeViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.loadLiveData
import com.mi.global.bbslib.commonui.CommonDialog
import com.mi.global.bbslib.commonui.ProcessDialog
import com.mi.global.bbslib.commonui.R
import app.databinding.SimpleRootBinding
import kotlinx.coroutines.launch
import router.RouteNavigator

@Route(path = "/me/userWait")
class UserWaitActivity : Hilt_UserWaitActivity() {

    private val viewModel: HomeViewModel by viewModels()
    private val binding by lazy {
        SimpleRootBinding.inflate(layoutInflater)
    }

    @Autowired
    @JvmField
    var isFrom: String? = ""

    /**
     * Zero means no code was given, because inject keeps this default when the extra is absent.
     */
    @Autowired
    @JvmField
    var errCode: Int = DEFAULT_VALUE

    /**
     * The dialog is lazy, so it is created on first use; touching it in onDestroy also creates it.
     */
    val processAlertDialog: ProcessDialog by lazy {
        ProcessDialog(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)
        // This must run before the when below, or errCode is still its zero default.
        RouteNavigator.getInstance().inject(this)
        when(errCode) {
            DEFAULT_VALUE -> {
                // A logged-out user gets no dialog, and the screen closes.
                if (AccountSessionManager.isLoggedIn()) {
                    showConfirmDialog()
                    viewModel.launch { viewModel.fetchBasicModelSuspend() }
                } else {
                    if (AccountSessionManager.isLoggedIn()) {
                        AccountSessionManager.logoutClear()
                    }
                    finish()
                }
            }

            700002 -> {
                viewModel.launch { viewModel.loadLiveData() }
            }
            else -> {
                if (AccountSessionManager.isLoggedIn()) {
                    AccountSessionManager.logoutClear()
                }
                showAccountDeletedDialog()
            }
        }

        viewModel.detailData.observe(this, Observer {
            if (processAlertDialog.isShowing) {
                processAlertDialog.dismiss()
            }
            // The wait's answer: accepted, the account's data is cleared here too; else the screen closes.
            UserWaitCallback(this, 0)(it as BasicModel)
        })

        viewModel.statusData.observe(this, Observer {
            if (processAlertDialog.isShowing) {
                processAlertDialog.dismiss()
            }
            // This is handled the same way as the detail stream, with selector 1 instead of 0.
            UserWaitCallback(this, 1)(it as BasicModel)
        })
    }

    private fun showConfirmDialog() {
        // Both buttons only close the dialog; the wait continues until a view-model answer
        // dismisses it.
        processAlertDialog.showMessage(processingMessage(this), R.string.str_txt_done, R.string.str_dialog_ok, {
            processAlertDialog.dismiss()}, confirm@{
            processAlertDialog.dismiss()
        })
    }

    fun showAccountDeletedDialog() {
        val commonDialog = CommonDialog(this, R.style.cuShareDialogStyle)
        val msg = getString(R.string.str_delete_account_done)
        val tipsTitle = getString(R.string.str_deleted)
        val textBtnOk = R.string.str_txt_done
        commonDialog.showAlert(SpannableStringBuilder(msg),
            tipsTitle,
            false, textBtnOk, textBtnOk, {
                commonDialog.dismiss()
            }
        ) cancel@{
            commonDialog.dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the dialog from outliving the destroyed activity's window.
        processAlertDialog.dismiss()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The code is read straight from the new intent rather than through inject, and a missing
        // extra gives zero.
        errCode = intent.getIntExtra("errCode", DEFAULT_VALUE)
        // Zero leaves the screen as it is.
        if (errCode != DEFAULT_VALUE) {
            if (700002 == errCode) {
                viewModel.launch { viewModel.loadLiveData() }
            } else {
                // Unlike onCreate, a code that is neither zero nor 700002 shows the processing
                // dialog here, not the deleted-account dialog.
                showConfirmDialog()
                // lifecycleScope cancels clearData if the activity is destroyed first.
                lifecycleScope.launch { clearData() }
            }
        }
    }

    companion object {
        internal const val DEFAULT_VALUE = 0
    }
}
