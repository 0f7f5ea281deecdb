package com.mi.global.bbslib.account.ui

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelLazy
import com.mi.global.bbslib.account.viewmodel.LoginViewModel
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonui.StringResourceIds

/**
 * Base of the screens that sign the user in or out. It finds out whether the phone's own account
 * can be used (result), otherwise opens the account pages to add an account (error), and hands the
 * signed-in user to the LoginStateListeners (user). The launchers take the results of the add,
 * remove and choose account pages.
 */
abstract class LoginAccountActivity : CommonBaseActivity() {

    val viewModel: LoginViewModel by ViewModelLazy(
        LoginViewModel::class,
        ViewModelStoreProvider(this),
        ViewModelFactoryProvider(this),
        CreationExtrasProvider(null, this),
    )

    val addAccountLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LauncherResultCallback(this, 0))

    val removeAccountLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LauncherResultCallback(this, 1))

    val chooseAccountLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LauncherResultCallback(this, 2))

    fun loginViewModel(): LoginViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        observeData()
    }

    abstract fun initData()

    open fun observeData() {
        viewModel.result.observe(this, FunctionObserverAdapter(0) { AccountResultHandler(this, 0)(it as Result<*>) })
        viewModel.error.observe(this, FunctionObserverAdapter(1) { AccountResultHandler(this, 1)(it as Result<*>) })
        viewModel.user.observe(this, FunctionObserverAdapter(2) { AccountResultHandler(this, 2)(it as Result<*>) })
    }

    /** The phone's own account can be used: its user is loaded and signed in. */
    fun onMiuiAccountAvailable() {
        showLoadingDialog()
        viewModel.getAccountVisibilityUserInfo()
    }

    /** The phone's own account can't be used: the account pages are opened to sign in. */
    fun onMiuiAccountUnavailable() {
        viewModel.addAccount()
    }

    fun onLoginFailed() {
        hideLoadingDialog()
        toast(StringResourceIds.str_login_failed)
        finish()
    }
}
