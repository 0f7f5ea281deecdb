/*
 * Reacts to the result code carried by a parsed response model. Session-loss and account-deletion
 * codes each launch a coroutine on the application scope that emits an event, and a ban code posts
 * a localized toast. In test builds a second switch shows a developer toast on every call, with a
 * fixed text for known codes and the model's message otherwise. Both switches read the same model,
 * so one code can both emit an event and show a test toast.
 */
package com.mi.global.bbslib.commonbiz.network.util;

import com.mi.global.bbslib.commonbiz.utils.LogUtil;
import com.mi.global.bbslib.commonbiz.AppInitializer;
import com.mi.global.bbslib.commonbiz.CommonBaseApplication;
import com.mi.global.bbslib.commonbiz.model.BasicModel;
import com.mi.global.bbslib.commonbiz.utils.ToastUtils;
import com.mi.global.bbslib.commonui.StringResourceIds;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public abstract class ApiResponseHandler {

    /**
     * Captured once when the class is first initialized, so AppInitializer must already return the
     * application before any member here is touched.
     */
    public static final CoroutineScope applicationScope;

    static {
        applicationScope = AppInitializer.getApplication().getApplicationScope();
    }

    public static void handleResponseCode(BasicModel model) {
        int code = model.getCode();
        CoroutineScope scope = applicationScope;
        switch (code) {
            // Both codes share one handling: a log line, then a fire-and-forget launch with
            // default start, so the event is emitted asynchronously and this method returns
            // without waiting for it.
            case 100002:
            case 100004:
                LogUtil.d("ParserModelUtil", "login lost");
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> EmitEventObjectKt.emitEventObject(c));
                break;
            // Posts the ban toast directly instead of emitting an event; the text comes from
            // string resources, so it follows the app's current locale.
            case 100009:
                int banToast = StringResourceIds.str_be_ban_toast;
                CommonBaseApplication application = AppInitializer.getApplication();
                String message = AppInitializer.getApplication().getString(banToast);
                ToastUtils.postToast(application, message);
                break;
            case 700001:
                LogUtil.d("ParserModelUtil", "delete account wait");
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> EmitEventZeroKt.emitEventZero(c));
                break;
            case 700002:
                LogUtil.d("ParserModelUtil", "delete data done");
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> EmitEventCode700002Kt.emitEventCode700002(c));
                break;
            case 700003:
                LogUtil.d("ParserModelUtil", "delete account done");
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> EmitEventCode700003Kt.emitEventCode700003(c));
                break;
            // Other codes trigger no event, though test builds still toast them below.
            default:
                break;
        }
        // In the test environment every error code is also shown as a toast.
        if (CommonBaseApplication.TEST) {
            // 100002 and 100004 reach both switches, so in test builds they emit the login event
            // and also show a toast.
            switch (model.getCode()) {
                case 100008:
                    showTestToast("\u9519\u8bef\u7801 100008");
                    break;
                case 1010020006:
                    showTestToast("\u79c1\u4fe1\u7528\u6237\u88ab\u62c9\u9ed1");
                    break;
                case 100001:
                    showTestToast("\u53c2\u6570\u9519\u8bef");
                    break;
                case 100002:
                    showTestToast("csrf token \u9a8c\u8bc1\u5931\u8d25");
                    break;
                case 100003:
                    showTestToast("\u64cd\u4f5c\u5931\u8d25");
                    break;
                case 100004:
                    showTestToast("\u767b\u5f55");
                    break;
                case 100005:
                    showTestToast("\u547d\u4e2d\u5173\u952e\u8bcd\uff08\u8bdd\u9898\uff09");
                    break;
                case 100010:
                    showTestToast("\u6ca1\u6709\u7f16\u8f91\u6743\u9650");
                    break;
                case 100011:
                    showTestToast("\u7528\u6237\u540d\u5df2\u7ecf\u88ab\u5360\u7528");
                    break;
                case 100012:
                    showTestToast("\u7528\u6237\u5df2\u7ecf\u4fee\u6539\u8fc7\u7528\u6237\u540d");
                    break;
                case 100013:
                    showTestToast("\u6ca1\u6709\u65b0\u589e\u6743\u9650");
                    break;
                // Any code without a fixed text, a success code included, still toasts with
                // getMsg(), which is why every call toasts in test builds.
                default:
                    showTestToast("\u9519\u8bef:" + model.getMsg());
                    break;
            }
        }
    }

    /**
     * Prefixes the message with a fixed marker and posts it through ToastUtils with the
     * application as context; being public, it also accepts arbitrary text from other callers.
     */
    public static void showTestToast(String message) {
        CommonBaseApplication application = AppInitializer.getApplication();
        ToastUtils.postToast(application, "测试环境接口提示:" + message);
    }
}
