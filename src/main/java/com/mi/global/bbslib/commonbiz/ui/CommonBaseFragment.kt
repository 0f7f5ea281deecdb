/*
 * Base fragment that records which page it is and which page led to it, and offers login gating,
 * toasts, a loading dialog and route building. onCreate resolves the page names from the hosting
 * activity, a parent CommonBaseFragment and the arguments. It then loads the saved theme mode,
 * which onConfigurationChanged compares against before refreshing skinned views. The fragment
 * registers itself for accessibility state changes in onViewCreated and unregisters in
 * onDestroyView, which also empties the skin manager's view lists.
 */
package com.mi.global.bbslib.commonbiz.ui

import android.Manifest
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.commonbiz.utils.MimeTypeUtils
import com.mi.global.bbslib.commonbiz.utils.ToastUtils
import com.mi.global.bbslib.commonui.LoadingDialog3
import com.mi.global.bbslib.commonui.StyleResources
import com.mi.global.bbslib.commonui.StringResourceIds
import com.tencent.mmkv.MMKV
import skin.FragmentSkinManager

open class CommonBaseFragment : Fragment(),AccessibilityManager.AccessibilityStateChangeListener {
    companion object{
        /**
         * Chosen in toLogin by SDK level: from API 26 only READ_PHONE_STATE is asked for; below it
         * GET_ACCOUNTS is asked for too.
         */
        private val PERMISSIONS_API26_ABOVE = arrayOf(
            Manifest.permission.READ_PHONE_STATE
        )

        private val PERMISSIONS_BELOW_API26 = arrayOf(
            Manifest.permission.GET_ACCOUNTS, Manifest.permission.READ_PHONE_STATE
        )
    }
    /**
     * Created on the first show or hide; requireContext means that call must happen while
     * attached.
     */
    private val commonLoadingDialog by lazy { LoadingDialog3(requireContext(), StyleResources.cuShareDialogStyle) }

    // Filled from the activity first; the incoming page arguments have higher priority than the activity
    var sourceLocationPage: String = ""

    /**
     * Empty by default; onCreate fills it from the activity, a parent fragment or the currentPage
     * argument, in rising priority.
     */
    var currentPage: String = ""

    open fun updatePage() {
        LogUtil.d("CommonBaseFragment","updatePage")
    }

    /**
     * Read in onCreate by child CommonBaseFragments and BaseDialogFragments so they inherit this
     * page.
     */
    val curPage : String
        get() = currentPage

    val sourcePage : String
        get() = sourceLocationPage


    /**
     * Passes this fragment's page as sourceLocation, the same key onCreate reads back from its
     * arguments.
     */
    fun buildPostcard(path: String): Postcard {
        return ARouter.getInstance()
            .build(path)
            .withString("sourceLocation", currentPage)
    }
    /**
     * Same as above, but with an explicit source instead of currentPage.
     */
    fun buildPostcard(path: String, sourceLocation: String): Postcard {
        return ARouter.getInstance()
            .build(path)
            .withString("sourceLocation", sourceLocation)
    }

    val fragmentSkinManager: FragmentSkinManager by lazy { FragmentSkinManager() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initPage()
    }

    open fun initPage() {
        LogUtil.d("CommonBaseFragment","initPage")
    }

    // 1 = day mode, 2 = night mode
    private var currentMode = 1


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only the night bits of uiMode are compared; UI_MODE_NIGHT_UNDEFINED matches neither
        // branch and changes nothing.
        when (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> {
                LogUtil.d(javaClass.simpleName, "newConfig:UI_MODE_NIGHT_NO:${javaClass.simpleName}")

                // Refreshes only on a real switch. With currentMode 2, a day config refreshes
                // skins, calls onThemeChanged(false) and sets 1; a second day config then does
                // nothing.
                if (currentMode != 1) {
                    fragmentSkinManager.refreshAll()
                    onThemeChanged(false)
                    currentMode = 1
                }
            }

            Configuration.UI_MODE_NIGHT_YES -> {
                LogUtil.d(javaClass.simpleName,"newConfig:UI_MODE_NIGHT_YES:${javaClass.simpleName}")

                if (currentMode != 2) {
                    fragmentSkinManager.refreshAll()
                    onThemeChanged(true)
                    currentMode = 2
                }
            }
        }
    }

    /**
     * Hook for subclasses, called after the skins are refreshed, with true for night.
     */
    open fun onThemeChanged(isNight: Boolean) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Priority from lowest to highest: activity page, parent CommonBaseFragment page,
        // currentPage argument. E.g. "A", "B" and a blank argument give "B".
        var curPage = ""
        if (activity is CommonBaseActivity) {
            val activity = activity as CommonBaseActivity
            curPage = activity.getCurPage()
            this.sourceLocationPage = activity.getSourcePage()
            if (parentFragment != null && parentFragment is CommonBaseFragment) {
                val parentFragment = parentFragment as CommonBaseFragment
                curPage = parentFragment.curPage
            }
        }
        if (curPage.isNotBlank()) {
            currentPage = curPage

        }
        val arguments: Bundle? = arguments
        if (arguments != null) {
            val curPage: String? = arguments.getString("currentPage", "")
            if (!curPage.isNullOrBlank()) {
                currentPage = curPage
            }
            // Overrides the activity's source page only when the argument is non-blank.
            val sourceLocationPage: String? = arguments.getString("sourceLocation", "")
            if (!sourceLocationPage.isNullOrBlank()) {
                this.sourceLocationPage = sourceLocationPage
            }
        }
        // Runs after both names are resolved. The theme mode is read from MMKV afterwards; a
        // missing key yields -1, which matches neither 1 nor 2, so the first day or night
        // configuration change refreshes the skins.
        updatePage()
        // Restore saved theme mode
        currentMode = MMKV.defaultMMKV().decodeInt("config_app_theme", -1)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the views registered with the skin manager so they are not held beyond the view's
        // life.
        fragmentSkinManager.recyclerViews.clear()
        fragmentSkinManager.skinViews.clear()

        (requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager)
            .removeAccessibilityStateChangeListener(this)
    }

    /**
     * The body is empty here; subclasses override it to react to accessibility being turned on or
     * off.
     */
    override fun onAccessibilityStateChanged(enabled: Boolean) {
    }

    /**
     * The listener added here is removed in onDestroyView, so there is one registration per view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager)
            .addAccessibilityStateChangeListener(this)
    }

    fun isLogin(): Boolean = AccountSessionManager.isLoggedIn()


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        MimeTypeUtils.onRequestPermissionsResult(requireContext(), requestCode, permissions, grantResults)
    }

    /**
     * Runs action only when a session exists; otherwise it starts the login flow, and the action
     * is not run afterwards.
     */
    fun mustLogin(action: () -> Any?) {
        if (!isLogin()) {
            toLogin()
        } else {
            action()
        }
    }

    fun toLogin() {
        val permsToRequest = if (Build.VERSION.SDK_INT >= 26) {
            PERMISSIONS_API26_ABOVE
        } else {
            PERMISSIONS_BELOW_API26
        }
        val showPermsMsg: String = getString(StringResourceIds.str_permission_device_info)
        // The login route is opened only from onGranted; the OK button text switches for Spanish.
        MimeTypeUtils.requestPermissionsWithDialog(
            ok = if (LocaleHelper.isSpanishLanguage()) { StringResourceIds.str_dialog_ok_show } else { StringResourceIds.str_dialog_ok },
            context = requireActivity(),
            rationaleTip = showPermsMsg,
            onGranted = { ARouter.getInstance().build("/post/login").navigation() },
            permissions = *permsToRequest
        )
    }

    //LoadingDialog
    fun showLoadingDialog() {
        commonLoadingDialog.show()
    }

    /**
     * Does nothing unless the host activity is a CommonBaseActivity; stopShowEmailTimer and
     * showEmailDialog behave the same way.
     */
    fun startShowEmailTimer() {
        (activity as? CommonBaseActivity)?.startEmailTimer()
    }

    fun stopShowEmailTimer() {
        (activity as? CommonBaseActivity)?.stopEmailTimer()
    }

    fun hideLoadingDialog() {
        commonLoadingDialog.hide()
    }

    fun toast(msg :String,gravity:Int = Gravity.BOTTOM,xOffset:Int = 0,yOffset:Int= 50){
        // Does nothing while detached, when activity is null.
        activity?.let {
            ToastUtils.showToast(it, msg)
        }
    }

    /**
     * resources throws when the fragment is detached, unlike the String overload, which just
     * skips.
     */
    fun toast(@StringRes resId: Int) {
        toast(resources.getString(resId))
    }

    //show Email Dialog
    fun showEmailDialog() {
        val activity = activity as? CommonBaseActivity
        activity?.showEmailDialog()

    }

    fun showFuncNotReadyHint() {
        toast(StringResourceIds.function_not_ready)
    }

}
