/*
 * Answers login-state questions and gates actions behind login, with thin wrappers over ShopUtils
 * string preferences. runIfLoggedIn branches on the app channel. In the community_sdk channel it
 * reads a stored sync-login flag and then either runs the action, asks ShopLoginManager for a
 * login, or shows a login dialog. In other channels it goes to ShopLoginManager.onNeedLogin.
 */
package analytics2

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import action.PendingAction
import app.common.ShopUtils
import app.drawable.LayoutIds
import app.drawable.StringIds
import app.shop.login.ShopLoginManager
import com.mi.global.shop.app.ShopApp
import com.mi.global.shop.base.TrackClickListener
import com.mi.global.shopcomponents.widget.dialog.CommonSimpleDialog
import com.xiaomi.elementcell.bean.TrackEventBean
import com.mi.global.shop.app.ShopStrings

class LoginHelper {

    /**
     * Logged in requires all three conditions: a non-empty user id, a non-null session and a
     * non-empty session token. GaTracker applies the same test before storing user ids.
     */
    fun isLoggedIn(): Boolean {
        return !TextUtils.isEmpty(ShopLoginManager.userId) &&
                ShopLoginManager.session != null && !TextUtils.isEmpty(
            ShopLoginManager.sessionToken
        )
    }

    /**
     * Reads and writes go through ShopUtils string preferences under the given key, with no
     * further processing here.
     */
    fun getSecureValue(
        context: Context,
        key: String?,
    ): String? {
        return ShopUtils.getStringPref(context, key)
    }

    fun saveSecureValue(
        context: Context,
        key: String?,
        value: String?,
    ) {
        ShopUtils.putStringPref(context, key, value)
    }

    fun runIfLoggedIn(onLoggedIn: PendingAction, activity: FragmentActivity?) {
        // paramGroup!! throws if paramGroup is null, so this method needs it initialised first.
        if (TextUtils.equals("community_sdk", ShopApp.paramGroup!!.appChannel)) {
            // Inside this branch the channel is already community_sdk, so the value reduces to the
            // pref_authorize_sync_login flag, which reads false when it was never written.
            val isLoginValue = ShopApp.paramGroup?.appChannel != "community_sdk"
                    || ShopApp.getInstance().getSharedPreferences(
                "pref_authorize_sync_login",
                Context.MODE_PRIVATE
            ).getBoolean("pref_authorize_sync_login", false)
            // With the flag set, the action runs only when isLoggedIn is true. Otherwise a login
            // is requested, and the action is neither invoked nor kept here.
            if (isLoginValue) {
                if (isLoggedIn()) {
                    onLoggedIn.invoke()
                } else {
                    ShopLoginManager.onNeedLogin()
                }
                return
            }
            // Without the flag a dialog is shown, and that needs an activity, so a null activity
            // makes the call a no-op.
            if (activity == null) {
                return
            }

            // 构造用于展示的统计对象
            val trackBean = TrackEventBean()
            trackBean.gaEventName = "click"
            trackBean.pageType = "store"
            trackBean.b = "store"
            trackBean.c = "access"
            trackBean.d = 0
            trackBean.e = "16719"
            trackBean.elementName = "access"

            // The dialog cannot be dismissed by touching outside it, so the user has to pick a
            // button. The right button reports trackBean through TrackClickListener with 2.
            CommonSimpleDialog.Builder(activity)
                .setRootLayoutId(LayoutIds.common_simple_dialog)
                .setTitle(ShopStrings.getString(activity, StringIds.dialog_login_title))
                .setContent(ShopStrings.getString(activity, StringIds.dialog_login_content))
                .setContentGravity(Gravity.CENTER_HORIZONTAL)
                .setRightButtonText(ShopStrings.getString(activity, StringIds.dialog_login_right))
                .setRightButtonClickListener(
                    TrackClickListener(
                        trackBean,
                        2
                    )
                )
                .setLeftButtonClickListener(
                    TrackClickListener(
                        trackBean,
                        3
                    )
                )
                .setLeftButtonText(ShopStrings.getString(activity, StringIds.dialog_login_left))
                .setLeftButtonClickListener(View.OnClickListener { })
                .setCanceledOnTouchOutside(false)
                .build()
                .show()
        } else {
            if (ShopApp.paramGroup?.appChannel == "community_sdk") {
                val preferences = ShopApp.getInstance().getSharedPreferences(
                    "pref_authorize_sync_login",
                    Context.MODE_PRIVATE
                )
                val editor = preferences.edit()
                editor.putBoolean("pref_authorize_sync_login", true)
                editor.apply()
            }
            // In other channels a login is requested directly, and onLoggedIn is not run by this
            // method.
            ShopLoginManager.onNeedLogin()
        }
    }
}
