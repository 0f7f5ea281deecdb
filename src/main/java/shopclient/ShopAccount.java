package shopclient;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.mi.global.shop.app.ShopApp;

import analytics2.LoginHelper;
import app.common.ShopUtils;
import app.shop.login.LoginSession;
import app.shop.login.ShopLoginManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The shop SDK's view of the login state. A login request runs the callback at once when a session
 * exists, otherwise it asks the host to sign in (after the user's consent where the channel needs it).
 */
public class ShopAccount {
    private final LoginHelper loginHelper;

    public ShopAccount(LoginHelper loginHelper) {
        this.loginHelper = loginHelper;
    }

    public boolean isLogin() {
        return loginHelper.isLoggedIn();
    }

    public boolean isLoggedIn() {
        return loginHelper.isLoggedIn();
    }

    public void login(Function0<Unit> callback, Activity activity) {
        if (loginHelper.isLoggedIn()) {
            callback.invoke();
        } else {
            // asks for the user's consent first where the channel needs it
            loginHelper.runIfLoggedIn(callback::invoke,
                    activity instanceof FragmentActivity ? (FragmentActivity) activity : null);
        }
    }

    public void mustLogin(Function0<Unit> callback, Activity activity) {
        login(callback, activity);
    }

    /**
     * Restores the session that ShopApp.setLoginData cached, when it is complete.
     */
    public void tryInitLoginDataFromCache() {
        Context context = ShopApp.getInstance();
        if (context == null) {
            return;
        }
        String userId = ShopUtils.INSTANCE.getStringPref(context, "mi_global_shop_pref_key_user_id");
        String authToken = ShopUtils.INSTANCE.getStringPref(context, "mi_global_shop_pref_key_auth_token");
        String security = ShopUtils.INSTANCE.getStringPref(context, "mi_global_shop_pref_key_security");
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(authToken) || TextUtils.isEmpty(security)) {
            return;
        }
        String sid = ShopUtils.INSTANCE.getStringPref(context, "mi_global_shop_pref_key_sid");
        ShopLoginManager.INSTANCE.login(userId, new LoginSession(authToken, security, userId, sid));
    }
}
