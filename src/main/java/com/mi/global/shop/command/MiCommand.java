/*
 * Base for bridge commands parsed from a scheme URL. The factory fills the public fields; execute
 * looks up the method named by action on the concrete class and invokes it on this instance.
 * Subclasses use login and sendCallback, which report back to the page by loading a javascript:
 * URL that calls the callback with a code object. When action names no declared method but params
 * carry a url, execute opens that url instead.
 */
package com.mi.global.shop.command;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.mi.global.shop.web.WebActivity;
import com.mi.global.shop.web.ShopWebViewClient;

import app.shop.login.ShopLoginManager;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

// command 桥
public class MiCommand {

    public String scheme;
    public String host; // 命令的类名, 比如: MiEventTrackCommand, MiAccountCommand
    public String action; // action 将要执行的命令的实际执行方法
    public String params; // 执行这个命令的时候需要带入的参数
    public String callback; // 执行完命令之后的回调, WebView 的情况下回调的是 H5 的某一个函数
    public String minVersion;
    public WebView webView;
    public Context context;
    /**
     * Concrete class set by the factory; execute looks up action on it and returns at once when it
     * is null.
     */
    public Class commandClass;

    /**
     * 提示登录
     */
    public void login() {
        // Prompts only when signed out, and the prompt requires context to be a WebActivity.
        boolean isLogin = !TextUtils.isEmpty(ShopLoginManager.userId) && ShopLoginManager.session != null && !TextUtils.isEmpty(ShopLoginManager.getSessionToken());
        if (!isLogin) {
            // 未登录, 则提示登录
            ((WebActivity)context).mustLogin(() -> null, (WebActivity)context, ShopWebViewClient.getPageType());
        }
    }

    /**
     * Does nothing without a WebView or a callback name. Example: callback onDone with code 0
     * loads javascript:onDone({"code":0}).
     */
    public final void sendCallback(int code) {
        if (webView != null && !TextUtils.isEmpty(callback)) {
            final JSONObject json = new JSONObject();
            try {
                json.put("code", code);
            } catch (JSONException ignored) {
            }
            String commandCallback = "javascript:" + callback + "(" + json.toString() + ")";
            webView.loadUrl(commandCallback);
        }
    }

    /**
     * 反射调用具体的命令实现
     */
    public synchronized void execute() {
        try {
            if (commandClass == null) {
                return;
            }
            // getDeclaredMethod sees only no-argument methods declared on commandClass itself, so
            // an inherited action such as login on a subclass that does not override it is not
            // found.
            Method method = commandClass.getDeclaredMethod(action);
            // Lets non-public action methods run too.
            method.setAccessible(true);
            method.invoke(this);
        } catch (Exception e) {
            // Exceptions thrown by the action itself arrive wrapped in InvocationTargetException,
            // so the url fallback runs only when the action method is missing.
            if (e instanceof NoSuchMethodException && !TextUtils.isEmpty(params)) {
                // 容错机制, 只要带了 url 参数, 就打开对应的页面
                try {
                    JSONObject json = new JSONObject(params);
                    String url = json.optString("url");
                    if (!TextUtils.isEmpty(url)) {
                        Intent intent = null;
                        if (url.contains("youtube") || url.contains("youtu.be")) {
                            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        } else {
                            intent = new Intent(context, WebActivity.class);
                            intent.putExtra(WebActivity.ARG_PARAM_URL, url);
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                } catch (JSONException ignored) {
                }
            }
        }
    }

    @NonNull
    @Override
    public final String toString() {
        // Lists the parsed fields for logging, leaving out the WebView, context and class.
        return "scheme: " + scheme + ", " +
                "host: " + host + ", " +
                "action: " + action + ", " +
                "params: " + params + ", " +
                "callback: " + callback + ", " +
                "minv: " + minVersion;
    }
}
