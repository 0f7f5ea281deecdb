/*
 * Turns a custom-scheme URL into a ready MiCommand. The host names a class in this package that is
 * loaded and instantiated by reflection. The action, params, callback and minv query values are
 * then copied onto it together with the context. Empty input, http or https URLs, an empty host
 * and any failure all give null. If the class is missing, the url inside params is opened before
 * null is returned.
 */
package com.mi.global.shop.command;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import com.mi.global.shop.web.WebActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MiCommandFactory {
    private static final String TAG = "MiCommandFactory";
    public static MiCommand createCommand(Context context, String schemeUrl) {
        Log.i(TAG, "createCommand schemeUrl is: " + schemeUrl);
        if (TextUtils.isEmpty(schemeUrl) || context == null) {
            return null;
        }
        // Ordinary web URLs are not commands, so they give null.
        if (URLUtil.isHttpsUrl(schemeUrl) || URLUtil.isHttpUrl(schemeUrl)) {
            return null;
        }
        try {
            Uri uri = Uri.parse(schemeUrl);
            String scheme = uri.getScheme();
            // host 为命令的类名, 比如: MiEventTrackCommand, MiAccountCommand
            String host = uri.getHost();
            // action 执行对应的命令行, 比如: logGA
            String action = uri.getQueryParameter("action");
            // 执行这个命令的时候需要带入的参数
            String params = uri.getQueryParameter("params");
            // 执行完命令之后的回调, WebView 的情况下回调的是 H5 的某一个函数
            String callback = uri.getQueryParameter("callback");
            String minVersion = uri.getQueryParameter("minv");
            // With an empty host nothing is built and the method falls through to return null.
            if (!TextUtils.isEmpty(host)) {
                // 采用提前约定的命令进行匹配
                Class commandClass = Class.forName("com.mi.global.shop.command." + host);
                // newInstance needs an accessible no-argument constructor, and a class that is not
                // a MiCommand fails the cast; both failures are caught below and end in null.
                MiCommand command = (MiCommand) commandClass.newInstance();
                command.scheme = scheme;
                command.host = host;
                command.action = action;
                command.params = params;
                command.callback = callback;
                command.minVersion = minVersion;
                command.context = context;
                command.commandClass = commandClass;
                Log.i(TAG, "command content: " + command.toString());
                return command;
            }
        } catch (Exception e) {
            // Only a missing class triggers the fallback; other failures return null without
            // opening anything.
            if (e instanceof ClassNotFoundException) {
                // 如果反射找不到命令行, 则容错打开相应的 url 即可
                String params = Uri.parse(schemeUrl).getQueryParameter("params");
                if (!TextUtils.isEmpty(params)) {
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
                            // NEW_TASK allows the start from a non-Activity context.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    } catch (JSONException ignored) {
                    }
                }
            }
        }
        return null;
    }
}
