/*
 * Passes the app instance id to the page by running callback('id') in the WebView; without a
 * WebView or a callback name it only logs.
 */
package com.mi.global.shop.command;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.ValueCallback;


import com.mi.global.bbslib.commonbiz.utils.LogUtil;
import com.mi.global.shop.app.ShopApp;

import app.common.ShopUtils;

// 处理一些通用且没有办法直接归类的 command
public class MiCommonCommand extends MiCommand {

    /**
     * 传递一个 appInstanceId
     */
    public void getAppInstanceId() {
        // Logs only when ShopUtils.logger is set.
        if (ShopUtils.logger != null) {
            LogUtil.d("ShopSdkUtil",
                    "ShopSDK Log is:\n TAG: " + "MiCommonCommand" + " \n LEVEL: " + Log.DEBUG +
                            " \n Message: " + "getAppInstanceId");
        }
        // Wrapped in single quotes so the script receives a string literal; a null id becomes
        // 'null'.
        String instanceId = "'" + ShopApp.getAppInstanceId() + "'";
        if (webView != null && !TextUtils.isEmpty(callback)) {
            String commandCallback = new StringBuilder("javascript:").append(callback).append("(").append(instanceId).append(")").toString();
            // Runs the script with evaluateJavascript and ignores the value it returns.
            webView.evaluateJavascript(commandCallback, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                }
            });
        }
    }
}
