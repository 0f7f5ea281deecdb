/*
 * Runs the settings page. The adapter reports the title of a tapped row, and initTitleClickEvent
 * matches that title against localized strings to navigate, clear the cache or flip the night-mode
 * value kept in MMKV. The dark-mode switch is redrawn from the stored theme on creation, after
 * each toggle and on theme change. Region and language are opened for a result, and an OK answer
 * from either recreates the page. The activity is registered with AccountSessionManager from
 * onCreate until onDestroy.
 */
package com.mi.global.bbslib.me.ui

import app.adapter.AppSettingsAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.account.util.LoginStateListener
import com.mi.global.bbslib.account.viewmodel.LoginViewModel
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonui.CommonDialog
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.commonui.utils.IconDescriptions
import com.tencent.mmkv.MMKV
import databinding.AppSettingsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

@Route(path = "/me/appSettings")
class AppSettingsActivity : Hilt_AppSettingsActivity(), LoginStateListener {

    val viewModel by viewModels<LoginViewModel>()
    val viewBinding by lazy { AppSettingsBinding.inflate(layoutInflater) }
    /**
     * Built on first use with the activity, in onCreate or by the first updateCheckStatus call,
     * whichever comes first.
     */
    val settingsAdapter by lazy { AppSettingsAdapter(this) }


    override fun initCurrentPage(): String {
        return "user_setup"
    }

    /**
     * Each branch calls getString in order and the first text equal to the title wins; a title
     * that matches none of them does nothing.
     */
    fun initTitleClickEvent(title: String) {
        when (title) {
            getString(StringResourceIds.str_push_message_title) -> {
                buildPostcard("/me/pushNotification").navigation()
            }

            getString(StringResourceIds.str_text_privacy) -> {
                buildPostcard("/me/privacySettings").navigation()
            }

            getString(StringResourceIds.str_setting_rate) -> {
                toGooglePlay()
            }

            getString(StringResourceIds.str_setting_share) -> {
                showFuncNotReadyHint()
            }

            // Feedback is reached only through mustLogin, which is given the handler built with 4.
            getString(StringResourceIds.str_setting_feedback) -> mustLogin(AppSettingsActivityHandler(this, 4))

            getString(StringResourceIds.str_setting_about) -> buildPostcard("/me/about").navigation()
            getString(StringResourceIds.str_setting_cache) -> {
                lifecycleScope.launch {
                    // The app's cache is deleted off the main thread; clearCacheCoroutine2 keeps
                    // the loading dialog up for at least a second, then tells it is cleared.
                    showLoadingDialog()
                    // The two timestamps are held in Ref.LongRef boxes and passed to
                    // clearCacheCoroutine2, end first and start second.
                    val start = Ref.LongRef().apply { element = System.currentTimeMillis() }
                    // listFiles returns null when the directory cannot be read, and the safe call
                    // then skips deletion. Each child is deleted recursively but the cache
                    // directory itself is kept, and failed deletions go unreported.
                    withContext(Dispatchers.IO) { cacheDir.listFiles()?.forEach { it.deleteRecursively() } }
                    val end = Ref.LongRef().apply { element = System.currentTimeMillis() }
                    clearCacheCoroutine2(end, start)
                }
            }

            // Request code 1 is the one onActivityResult checks before recreating the page.
            getString(StringResourceIds.str_setting_region) ->                 // 选择地区
                buildPostcard("/me/changeRegion").navigation(this, 1)

            // Request code 2, which onActivityResult also handles.
            getString(StringResourceIds.str_setting_language) ->                 // 选择操作语言
                buildPostcard("/me/changeLanguage").navigation(this, 2)

            getString(StringResourceIds.str_setting_mode) -> { // 设置黑夜模式
                // Writes 2 under this key on every toggle, before the theme itself is read.
                MMKV.defaultMMKV().encode("config_app_theme_system_change", 2)
                // The stored theme is flipped. YES becomes NO and NO becomes YES, and any other
                // value, including the -1 default when nothing was ever saved, turns night mode
                // on.
                when (MMKV.defaultMMKV().decodeInt("config_app_theme", -1)) {
                    AppCompatDelegate.MODE_NIGHT_YES -> {
                        CommonUtils.setNightMode(this, false)
                        MMKV.defaultMMKV().encode("config_app_theme", AppCompatDelegate.MODE_NIGHT_NO)
                    }

                    AppCompatDelegate.MODE_NIGHT_NO -> {
                        CommonUtils.setNightMode(this, true)
                        MMKV.defaultMMKV().encode("config_app_theme", AppCompatDelegate.MODE_NIGHT_YES)
                    }

                    else -> {
                        CommonUtils.setNightMode(this, true)
                        MMKV.defaultMMKV().encode("config_app_theme", AppCompatDelegate.MODE_NIGHT_YES)
                    }
                }
                // Refreshed after the mode changes, before the switch is redrawn.
                IconDescriptions.refresh()
                // The stored value is read back, so the switch shows 1 only when MODE_NIGHT_YES
                // was saved.
                settingsAdapter.updateCheckStatus(
                    checkedStatus = if (MMKV.defaultMMKV()
                            .decodeInt("config_app_theme", -1) == AppCompatDelegate.MODE_NIGHT_YES
                    ) 1 else 0,
                    tag = getString(StringResourceIds.str_setting_mode)
                )
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the region (1) and language (2) requests are handled, and only an OK result
        // recreates the page; cancelling leaves it unchanged.
        if (requestCode == 1 || requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                runOnUiThread {
                    recreate()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.rootLayout)
        // Paired with removeListener in onDestroy so the manager stops calling back into this
        // activity once it is destroyed.
        AccountSessionManager.addListener(this)
        viewBinding.apply {
            titleBar.setLeftTitle(StringResourceIds.str_title_settings)
            recyclerView.also {
                it.layoutManager = LinearLayoutManager(this@AppSettingsActivity)
                it.adapter = settingsAdapter
            }
        }
        settingsAdapter.apply {
            // Initial switch state: any value other than MODE_NIGHT_YES, including an unset one,
            // shows 0.
            updateCheckStatus(
                checkedStatus = if (MMKV.defaultMMKV()
                        .decodeInt("config_app_theme", -1) == AppCompatDelegate.MODE_NIGHT_YES
                ) 1 else 0,
                tag = getString(StringResourceIds.str_setting_mode)
            )
            // Rows report their title text, not their position, so the dispatch depends on the
            // adapter's titles matching these string resources.
            setOnRecyclerViewItemClickListener { title ->
                initTitleClickEvent(title)
            }
        }
        // The account's removal (sign-out): SwitchCallback's sign-out kind tells the outcome and clears the session.
        viewModel.state.observe(this, Observer { ui.callbacks.SwitchCallback(this, 11)(it) })
    }

    override fun onDestroy() {
        super.onDestroy()
        AccountSessionManager.removeListener(this)
    }

    /**
     * Redraws the switch when the theme changes by another path, using the same rule as onCreate.
     */
    override fun onThemeChanged(isDark: Boolean) {
        super.onThemeChanged(isDark)
        settingsAdapter.updateCheckStatus(
            checkedStatus = if (MMKV.defaultMMKV()
                    .decodeInt("config_app_theme", -1) == AppCompatDelegate.MODE_NIGHT_YES
            ) 1 else 0,
            tag = getString(StringResourceIds.str_setting_mode)
        )
    }

    /**
     * Reading viewBinding inflates it lazily if needed. The visibility change is posted to the UI
     * thread and skipped once the activity is finishing.
     */
    override fun onLoginSuccess(uid: String?, phone: String?, email: String?) {
        val binding: AppSettingsBinding? = viewBinding
        if (binding != null && !isFinishing) {
            runOnUiThread {
                viewBinding.btnLogout.visibility = View.VISIBLE
                viewBinding.btnSwitchAccount.visibility = View.VISIBLE
            }
        }
    }

    override fun onLogout() {
        val binding: AppSettingsBinding? = viewBinding
        if (binding != null && !isFinishing) {
            runOnUiThread {
                viewBinding.btnLogout.visibility = View.VISIBLE
                viewBinding.btnSwitchAccount.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Asks before signing out; confirming removes the account (the answer comes in the view model's
     * state, which clears the session and closes the settings page).
     */
    fun showExitDialog() {
        CommonDialog(this).showTextAlert(getString(StringResourceIds.str_sign_out)) {
            // Confirming runs the handler built with 1.
            AppSettingsActivityHandler(this, 1)()
        }
    }

    fun onInvalidAuthorToken() {
    }

    companion object {
        /**
         * Fixed class name, kept as a constant.
         */
        const val TAG = "AppSettingsActivity"
    }
}
