/*
 * Bridges JavaScript calls from a WebView page to native navigation, login and analytics for the
 * hosting CommonBaseActivity. Each open* entry takes a JSON string and hands it to a private run*
 * step, which is posted to the UI thread, or wrapped in context.mustLogin for publishing. That
 * step checks a per-action debounce, parses the JSON with Gson through a TypeToken subclass and
 * validates the key field. It then routes with ARouter or LinkManager, tagging the route with
 * currentPage as sourceLocation. The debounce timestamps live in one map shared by every action
 * and keyed by action name, and release() empties it.
 */
package com.mi.global.bbslib.postdetail.util

import android.webkit.JavascriptInterface
import com.alibaba.android.arouter.launcher.ARouter
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.commonbiz.model.OpenPostDetailModel
import com.mi.global.bbslib.commonbiz.model.OpenPostVideoDetailModel
import com.mi.global.bbslib.commonbiz.model.OpenPublishPostModel
import com.mi.global.bbslib.commonbiz.model.OpenShopLinkModel
import com.mi.global.bbslib.commonbiz.model.OpenUserCenterModel
import com.mi.global.bbslib.commonbiz.model.RenovationEventInputData
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.LinkManager
import org.json.JSONObject

open class BaseJsInterface constructor(val context: CommonBaseActivity, val currentPage: String) {
    companion object {
        private const val TAG = "BaseJsInterface"

        /** Opens the publish screen for the page's json (the login-checked step of openPublishPost). */
        fun runPublishPost(jsInterface: BaseJsInterface, json: String) = jsInterface.runPublishPost(json)
    }

    /**
     * One Gson instance, reused by every run* parse.
     */
    val gson = Gson()

    // 记录每个方法最后一次调用时间
    private val methodLastCallTime = mutableMapOf<String, Long>()


    /**
     * 通用防抖方法
     * @param methodName 方法名，用于区分不同方法
     * @param interval 防抖间隔，单位毫秒
     * @return true-需要防抖，跳过执行，false-可以执行方法
     */
    fun isDebounced(methodName: String, interval: Long = 1000L): Boolean {
        // A call inside the window returns true without updating the map, so the window stays
        // anchored at the last accepted call. With the 1000 ms default and a call accepted at
        // 5000, calls at 5600 and 5999 are dropped, and one at 6000 passes and records 6000. A
        // name never seen reads as 0, so its first call passes.
        val currentTime = System.currentTimeMillis()
        val lastCallTime = methodLastCallTime[methodName] ?: 0L

        return if (currentTime - lastCallTime < interval) {
            true
        } else {
            methodLastCallTime[methodName] = currentTime
            false
        }
    }

    //打开帖子详情页
    @JavascriptInterface
    fun openPostDetail(json: String) {
        // @JavascriptInterface methods are invoked on a WebView background thread, so parsing and
        // navigation are posted to the main thread; the debounce check runs there too.
        context.runOnUiThread {
            runPostDetail(json)
        }
    }

    @JavascriptInterface
    fun openPostVideoDetail(json: String) {
        context.runOnUiThread {
            runPostVideoDetail(json)
        }
    }

    //登出
    @JavascriptInterface
    fun loginOut() {
        // Checked on the bridge thread itself rather than after posting to the UI thread.
        if (isDebounced("loginOut")) return
        context.toLogin()
    }

    //登录后打开发布帖子页
    @JavascriptInterface
    open fun openPublishPost(json: String) {
        // Not posted with runOnUiThread; the debounce and parse happen only once the block given
        // to mustLogin runs.
        context.mustLogin {
            runPublishPost(json)
        }
    }

    //打开店铺链接页
    @JavascriptInterface
    fun openShopLink(json: String) {
        context.runOnUiThread {
            runShopLink(json)
        }
    }

    @JavascriptInterface
    fun openUserCenter(json: String) {
        context.runOnUiThread {
            runUserCenter(json)
        }
    }

    @JavascriptInterface
    fun onLogin() {
        // The call time is recorded even when the user turns out to be logged in already, so a
        // second call within a second is dropped either way.
        if (isDebounced("onLogin")) return
        if (!AccountSessionManager.isLoggedIn()) {
            LogUtil.d(TAG, "to Login")
            context.toLogin()
        }
    }

    //记录Javascript的自定义事件，仅用于埋点
    @JavascriptInterface
    fun recordEvent(eventName: String, jsonParam: String?) {
        // Null, empty and unparsable params all become a null object; the event is still tracked
        // by name in every case, with no debounce or thread switch.
        val jsonObject: JSONObject? = try {
            if (jsonParam.isNullOrEmpty()) {
                null
            } else {
                JSONObject(jsonParam)
            }
        } catch (e: Exception) {
            LogUtil.d(TAG, "H5 record event error,msg is ${e.message}")
            null
        }
        AnalyticsTracker.trackEvent(eventName, jsonObject)
    }

    //运行查看帖子详情页
    private fun runPostDetail(json: String) {
        try {
            // Checked before parsing, so a malformed payload still uses up the one-second window
            // for this action.
            if (isDebounced("openPostDetail")) return
            LogUtil.d(TAG, "json is $json")
            val postDetailModel: OpenPostDetailModel =
                gson.fromJson(json, PostDetailTypeToken())
            // A missing or non-positive aid skips navigation silently; nothing is logged.
            val aid = postDetailModel.aid ?: 0L
            if (aid > 0) {
                ARouter.getInstance().build("/post/postDetail")
                    .withBoolean("isFirstPage", false)
                    .withString("sourceLocation", currentPage)
                    .withLong("aid", aid)
                    .navigation()
            }
        } catch (e: Exception) {
            LogUtil.d(TAG, "H5 Open post detail Error,Msg is: ${e.message} ")
        }
    }

    private fun runPostVideoDetail(json: String) {
        try {
            if (isDebounced("openPostVideoDetail")) return
            LogUtil.d(TAG, "json is $json")
            gson.fromJson<OpenPostVideoDetailModel>(
                json, PostVideoDetailTypeToken()
            ).apply {
                val aid = this.aid
                val videoUrl = this.videoUrl

                // Both fields must pass: aid 12 with a blank videoUrl does nothing.
                if (aid > 0 && videoUrl.isNotBlank()) {
                    ARouter.getInstance().build("/post/videoDetail")
                        .withBoolean("isFirstPage", false)
                        .withString("sourceLocation", currentPage)
                        .withLong("aid", aid)
                        .withString("videoUrl", videoUrl)
                        .navigation()
                }
            }
        } catch (e: Exception) {
            LogUtil.d(TAG, "H5 Open post video detail Error,Msg is: ${e.message} ")
        }
    }

    //运行发布帖子页
    private fun runPublishPost(json: String) {
        try {
            if (isDebounced("openPublishPost")) return
            LogUtil.d(TAG, "json is $json")
            val publishPostModel: OpenPublishPostModel =
                gson.fromJson(json, PublishPostTypeToken())
            // contentType falls back to an empty string; activityId and activityTitle pass through
            // as parsed.
            val renovationEventInputData = RenovationEventInputData(
                publishPostModel.activityId,
                publishPostModel.activityTitle,
                publishPostModel.contentType ?: ""
            )
            // isFromRenovationTab is always true here, whatever the payload holds.
            ARouter.getInstance().build("/post/publishShortContent")
                .withBoolean("isFirstPage", false)
                .withString("sourceLocation", currentPage)
                .withBoolean("isVideoPost", publishPostModel.isVideoPost)
                .withBoolean("isFromRenovationTab", true)
                .withParcelable("renovationEventData", renovationEventInputData)
                .navigation()
        } catch (e: Exception) {
            LogUtil.d(TAG, "H5 Open Publish post Error,Msg is: ${e.message}")
        }
    }

    //运行链接跳转页
    private fun runShopLink(json: String) {
        try {
            if (isDebounced("openShopLink")) return
            LogUtil.d(TAG, "json is $json")
            val shopLinkModel: OpenShopLinkModel =
                gson.fromJson(json, ShopLinkTypeToken())
            // A null or blank link is ignored; otherwise LinkManager gets the activity, the link,
            // currentPage and false.
            val link = shopLinkModel.link ?: ""
            if (link.isNotBlank()) {
                LinkManager.openLink(context, link,currentPage,false)
            }
        } catch (e: Exception) {
            LogUtil.d(TAG, "H5 Open Link Error,Msg is: ${e.message} ")
        }
    }

    //运行用户详情页
    private fun runUserCenter(json: String) {
        try {
            if (isDebounced("openUserCenter")) return
            LogUtil.d(TAG, "json is $json")
            val userCenterModel: OpenUserCenterModel =
                gson.fromJson(json, UserCenterTypeToken())
            // Same rule as the link check: a null or blank userId means no navigation.
            val userId = userCenterModel.userId ?: ""
            if (userId.isNotBlank()) {
                ARouter.getInstance().build("/me/userCenter")
                    .withBoolean("isFirstPage", false)
                    .withString("sourceLocation", currentPage)
                    .withString("userId", userId)
                    .navigation()
            }
        } catch (e: Exception) {
            LogUtil.d(TAG, "H5 Open User center Error,Msg is: ${e.message} ")
        }
    }

    /**
     * Each subclass hands Gson its model's Type for fromJson, one class per model parsed above.
     */
    class PostDetailTypeToken : TypeToken<OpenPostDetailModel>()
    class PostVideoDetailTypeToken : TypeToken<OpenPostVideoDetailModel>()
    class PublishPostTypeToken : TypeToken<OpenPublishPostModel>()
    class ShopLinkTypeToken : TypeToken<OpenShopLinkModel>()
    class UserCenterTypeToken : TypeToken<OpenUserCenterModel>()

    /**
     * 释放资源，清理防抖记录
     */
    fun release() {
        /**
         * After clearing, the next call of every action passes the debounce regardless of timing.
         */
        methodLastCallTime.clear()
    }
}
