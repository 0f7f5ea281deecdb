/*
 * Wraps each subclass layout in a shared shell with a toolbar, runs a fixed startup sequence, and
 * gates actions behind login. The final onCreate calls setContentView(getLayoutId()), then
 * initView, then loadData(true) if autoRefresh is true. When showToolBar is true, setContentView
 * inflates activity_base and puts the subclass layout into its container. Toolbar taps reach the
 * overridable hooks only after setLeftCommonTitle binds them. The back key and the left toolbar
 * taps default to back(), which finishes. mustLogin runs nextAction only on the community_sdk
 * channel with stored consent and a full session; otherwise it asks for login, showing a consent
 * dialog first when consent is missing.
 */
package com.mi.global.shop.base

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.mi.global.shop.R
import com.mi.global.shop.app.ShopApp
import com.mi.global.shop.widget.CommonToolBar
import com.mi.global.shopcomponents.widget.dialog.CommonSimpleDialog
import com.mi.global.shop.widget.LoadingDialog
import com.xiaomi.elementcell.bean.TrackEventBean
import app.shop.login.ShopLoginManager
import com.mi.global.shop.app.ShopStrings

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Set by setContentView only when showToolBar is true; otherwise it stays null, and every
     * toolbar call here becomes a no-op.
     */
    var toolBar: CommonToolBar? = null
    var rootView: ViewGroup? = null
    var loadingDialog: LoadingDialog? = null

    /**
     * When false, onCreate skips the first loadData(true), so the subclass must start loading
     * itself.
     */
    open val autoRefresh = true

    open val showToolBar = true

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun loadData(refresh: Boolean)

    /**
     * Example on community_sdk: with no stored flag, the consent dialog shows; with the flag and a
     * user id, session and token, nextAction runs; with the flag but an empty token, login is
     * requested instead.
     */
    open fun mustLogin(nextAction: () -> Unit, activity: Activity, pageType: String?) {
        var isAuthorizeSyncLogin = false
        if (TextUtils.equals("community_sdk", ShopApp.paramGroup?.appChannel)) {
            // The consent flag lives in private preferences; a missing key reads as false, so the
            // first call shows the dialog.
            isAuthorizeSyncLogin = if (ShopApp.paramGroup?.appChannel == "community_sdk") {
                ShopApp.getInstance().getSharedPreferences("pref_authorize_sync_login", Context.MODE_PRIVATE)
                    .getBoolean("pref_authorize_sync_login", false)
            } else true
            if (isAuthorizeSyncLogin) {
                // Consent alone is not enough: an empty user id or token, or a null session, falls
                // back to a login request.
                if (TextUtils.isEmpty(ShopLoginManager.userId) || ShopLoginManager.session == null || TextUtils.isEmpty(ShopLoginManager.sessionToken)) {
                    isAuthorizeSyncLogin = false
                }
                if (isAuthorizeSyncLogin) {
                    nextAction.invoke()
                } else {
                    ShopLoginManager.onNeedLogin()
                }
            } else {
                // The same event object is handed to both dialog buttons; only pageType varies
                // between calls.
                val trackEvent = TrackEventBean()
                trackEvent.setGaEventName("click")
                trackEvent.setPageType(pageType)
                trackEvent.setB("store")
                trackEvent.setC("access")
                trackEvent.setD(0)
                trackEvent.setE("16719")
                trackEvent.setElementName("access")
                // Consent dialog. The right button keeps the consent, so that the shop's sign-in
                // follows the app's (ShopApp.setLoginData), and starts login. The left button only dismisses,
                // and it cannot be closed by touching outside.
                CommonSimpleDialog.Builder(activity)
                    .setRootLayoutId(R.layout.common_simple_dialog)
                    .setTitle(ShopStrings.getString(activity, R.string.dialog_login_title))
                    .setContent(ShopStrings.getString(activity, R.string.dialog_login_content))
                    .setContentGravity(Gravity.CENTER_HORIZONTAL)
                    .setRightButtonText(ShopStrings.getString(activity, R.string.dialog_login_right))
                    .setRightButtonClickListener(object : Click(trackEvent) {
                        override fun onAntiShake(v: View) {
                            if (ShopApp.paramGroup?.appChannel == "community_sdk") {
                                val editor: SharedPreferences.Editor = ShopApp.getInstance()
                                    .getSharedPreferences("pref_authorize_sync_login", Context.MODE_PRIVATE)
                                    .edit()
                                editor.putBoolean("pref_authorize_sync_login", true)
                                // apply() updates the in-memory preferences at once, so the next
                                // mustLogin call already sees consent, while the disk write
                                // finishes later.
                                editor.apply()
                            }
                            ShopLoginManager.onNeedLogin()
                        }
                    }).setLeftButtonClickListener(object : Click(trackEvent) {
                        override fun onAntiShake(v: View) {

                        }
                    }).setLeftButtonText(ShopStrings.getString(activity, R.string.dialog_login_left)).setLeftButtonClickListener {
                    }.setCanceledOnTouchOutside(false)
                    .build().show()
            }
        } else {
            // Any channel but community_sdk needs no consent: ask for login.
            ShopLoginManager.onNeedLogin()
        }
    }

    /**
     * Overriding this changes the back key and both left toolbar taps at once, since all of them
     * route here.
     */
    open fun back() {
        finish()
    }

    /**
     * Read at the end of setContentView in both branches, so an override sets the navigation bar
     * color for every page.
     */
    open fun showNavigationBarColor(): Int {
        return resources.getColor(R.color.white)
    }

    /**
     * 可重写的 右侧按钮点击监听
     */
    open fun onRightClick(v: View) {

    }

    /**
     * Bound to the toolbar's second right button by setLeftCommonTitle; it does nothing by
     * default.
     */
    open fun onRightSecondClick(v: View) {

    }

    /**
     * 可重写的 左侧图标点击的监听方法
     */
    open fun onLeftCommonImageClick(v: View) {
        back()
    }

    /**
     * 可重写的 点击search的监听方法
     */
    open fun onLeftSearchClick(v: View) {
    }

    /**
     * 可重写的 重写ToolBar左侧文本点击的监听方法
     */
    open fun onLeftCommonClick(v: View) {
        back()
    }

    /**
     * Final so the order cannot change: toolBar and rootView are set before initView, and initView
     * runs before the first loadData.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initView()
        if (autoRefresh) loadData(true)
    }

    /**
     * 这里仅能设置一个container位置
     */
    override fun setContentView(layoutResID: Int) {
        // The subclass layout goes into the one FrameLayout with id container inside
        // activity_base, and the toolbar is looked up from that same root.
        if (showToolBar) {
            // 父布局
            rootView = layoutInflater.inflate(R.layout.activity_base, null, false) as ViewGroup
            // 父布局的paddingTop
            val ll_root = rootView?.findViewById<View>(R.id.ll_root)
            ll_root?.setFitsSystemWindows(true)

            // content 内容
            val contentView = layoutInflater.inflate(layoutResID, null, false)
            val frameLayout = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            // Inflating with a null parent drops the layout's own width and height, so
            // match-parent params are set to make the content fill the container.
            contentView?.layoutParams = frameLayout
            // The cast throws if activity_base lacks a FrameLayout with this id.
            val view = rootView?.findViewById<View>(R.id.container) as FrameLayout
            view.addView(contentView)

            // 设置整个父布局
            window.setContentView(rootView)

            // toolbar view
            toolBar = rootView?.findViewById(R.id.tool_bar)
        } else {
            rootView = layoutInflater.inflate(R.layout.activity_base, null, false) as ViewGroup
            window.setContentView(rootView)
        }
        window.navigationBarColor = showNavigationBarColor()
    }

    /**
     * 设置左侧标题，并绑定 ToolBar 各按钮的点击监听
     */
    fun setLeftCommonTitle(title: String? = null) {
        // Until this is called, toolbar taps never reach the hooks. A null title keeps the current
        // text, and nothing happens when showToolBar is false.
        if (showToolBar) {
            title?.let {
                toolBar?.setLeftCommonTxt(it)
            }
            toolBar?.setLeftCommonImageListener {
                onLeftCommonImageClick(it)
            }
            toolBar?.setLeftSearchListener {
                onLeftSearchClick(it)
            }
            toolBar?.setRightListener {
                onRightClick(it)
            }
            toolBar?.setRightSecondListener {
                onRightSecondClick(it)
            }
        }
    }

    /**
     * One dialog is created lazily and reused for later calls.
     */
    open fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        loadingDialog?.show()
    }

    open fun hideLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * The back key is consumed and routed to back(); returning true stops the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Has no effect when there is no toolbar.
     */
    fun updateShoppingCart(count: Int) {
        toolBar?.setSecondRightText(count)
    }
}
