/*
 * Receives Mi Push SDK callbacks, keeps the latest topic, alias, account, registration id and
 * accept-time values in fields, and hands notification clicks and pass-through payloads to one
 * shared PushHandler as Message objects. Pass-through payloads whose alias does not contain the
 * signed-in user id are not dispatched; instead an unset-alias command may be sent. Each command
 * result also rebuilds the companion TOPIC from the current region. PushHandler parses the payload
 * as JSON and, for type_id "1", routes to the splash or main page with the "url" value as pushUrl.
 */
package com.mi.global.bbslib.commonbiz.reciever

import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.tencent.mmkv.MMKV
import com.xiaomi.mipush.sdk.MiPushClient
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver
import org.json.JSONException
import org.json.JSONObject
import com.mi.global.bbslib.commonbiz.utils.AppSettings
import com.mi.global.bbslib.account.util.AccountSessionManager

class BBSPushMsgReceiver : PushMessageReceiver() {
    /**
     * Set only by the callbacks below; as lateinit fields, each stays uninitialised until its
     * first callback or successful command arrives.
     */
    private lateinit var mAlias: String
    private lateinit var mAccount: String
    private lateinit var mStartTime: String
    private lateinit var mEndTime: String
    private lateinit var mTopic: String
    private lateinit var mRegId: String


    /**
     * A non-empty topic takes precedence, so the alias is recorded only when the message carries
     * no topic.
     */
    override fun onNotificationMessageArrived(context: Context?, miPushMessage: MiPushMessage?) {
        if (miPushMessage != null) {
            if (!TextUtils.isEmpty(miPushMessage.topic)) {
                mTopic = miPushMessage.topic
            } else if (!TextUtils.isEmpty(miPushMessage.alias)) {
                mAlias = miPushMessage.alias
            }
        }
    }


    override fun onNotificationMessageClicked(context: Context?, miPushMessage: MiPushMessage?) {
        // Returns early when either the message or its content is null, so nothing reaches the
        // handler in that case.
        var content = miPushMessage?.content ?: return
        if (!TextUtils.isEmpty(miPushMessage!!.topic)) {
            mTopic = miPushMessage!!.topic
        } else if (!TextUtils.isEmpty(miPushMessage!!.alias)) {
            mAlias = miPushMessage!!.alias
        }
        val msg = Message.obtain()
        // For messages not flagged as notified, obj stays null and the handler receives an empty
        // Message.
        if (miPushMessage.isNotified) {
            msg.obj = content
        }

        pushHandler.sendMessage(msg)
    }


    override fun onReceivePassThroughMessage(context: Context?, miPushMessage: MiPushMessage?) {
        var content: String? = miPushMessage?.content ?: return

        if (!TextUtils.isEmpty(miPushMessage!!.topic)) {
            mTopic = miPushMessage!!.topic
        } else if (!TextUtils.isEmpty(miPushMessage!!.alias)) {
            mAlias = miPushMessage!!.alias
        }

        val alias: String = miPushMessage.alias
        val userId: String = AccountSessionManager.userId
        // the alias does not belong to the current user, so it is removed instead of handled
        if (!TextUtils.isEmpty(alias) && !TextUtils.isEmpty(
                userId
            ) && !alias.contains(
                userId
            )
        ) {
            val application = CommonBaseApplication.instance()
            // The unset-alias command is skipped when SettingsStore reports "unsetAlias" as
            // restricted, but the method still returns, so the payload is dropped either way.
            if (!SettingsStore.getInstance(application).isRestricted("unsetAlias")) {
                MiPushClient.setCommand(
                    application, MiPushClient.COMMAND_UNSET_ALIAS, alias, null
                )
            }
            return
        }

        val msg = Message.obtain()
        msg.obj = content
        pushHandler.sendMessage(msg)
    }


    override fun onCommandResult(context: Context?, miPushCommandMessage: MiPushCommandMessage?) {
        var command = miPushCommandMessage!!.command
        var region = AppSettings.region
        var lanRegions = AppSettings.specialRegions
        run {
            lanRegions.forEach {
                // This compares AppSettings.region, not the local copy, so one match among the
                // special regions is enough to switch the topic to "arab".
                if (!TextUtils.isEmpty(AppSettings.region) && AppSettings.region.equals(
                        it,
                        ignoreCase = true
                    )
                ) {
                    region = "arab"
                }
            }
            // Worked cases: region "gb" gives "globalcommunity_uk", region "in" that matches no
            // special region gives "globalcommunity_in", and any special-region match gives
            // "globalcommunity_arab".
            TOPIC = "globalcommunity_${if ("gb".equals(region, ignoreCase = true)) "uk" else region}"
        }
        val arguments: List<String> = miPushCommandMessage.commandArguments
        // Missing arguments become null; the success branches below apply !! to them, so a zero
        // result code requires the SDK to have supplied the arguments.
        val cmdArg1 = if (arguments.isNotEmpty()) arguments[0] else null
        val cmdArg2 = if (arguments.size > 1) arguments[1] else null
        if ("register" == command) {
            // Only a zero result code updates state; any other code leaves every field unchanged.
            if (miPushCommandMessage.resultCode == 0L) {
                mRegId = cmdArg1!!
                // The registered flag is set before sync and report(1) are called.
                PushRegistry.isRegistered = true
                PushRegistry.sync()
                PushRegistry.report(1)
            }
        } else if ("set-alias" == command) {
            if (miPushCommandMessage.resultCode == 0L) {
                mAlias = cmdArg1!!
            }
        } else if ("unset-alias" == command) {
            if (miPushCommandMessage.resultCode == 0L) {
                mAlias = cmdArg1!!
            }
        } else if ("set-account" == command) {
            if (miPushCommandMessage.resultCode == 0L) {
                mAccount = cmdArg1!!
            }
        } else if ("unset-account" == command) {
            if (miPushCommandMessage.resultCode == 0L) {
                mAccount = cmdArg1!!
            }
        } else if ("subscribe-topic" == command) {
            if (miPushCommandMessage.resultCode == 0L) {
                mTopic = cmdArg1!!
            }
        } else if ("unsubscibe-topic" == command) {
            if (miPushCommandMessage.resultCode == 0L) {
                mTopic = cmdArg1!!
            }
        } else if ("accept-time" == command) {
            if (miPushCommandMessage.resultCode == 0L) {
                mStartTime = cmdArg1!!
                mEndTime = cmdArg2!!
            }
        }
    }


    /**
     * Records only the registration id on success and, unlike onCommandResult, leaves PushRegistry
     * and TOPIC untouched.
     */
    override fun onReceiveRegisterResult(
        context: Context?,
        miPushCommandMessage: MiPushCommandMessage?,
    ) {
        var command = miPushCommandMessage!!.command
        var arguments: List<String> = miPushCommandMessage.commandArguments
        var cmdArg1 = if (arguments.isNotEmpty()) arguments.get(0) else null
        if ("register" == command) {
            if (miPushCommandMessage.resultCode == 0L) {
                mRegId = cmdArg1!!
            }
        }
    }


    companion object {
        private const val TOPIC_PREF = "globalcommunity"
        /**
         * Starting value from the region code, overwritten on every onCommandResult call.
         */
        private var TOPIC = TOPIC_PREF + "_" + AppSettings.getRegionCode()
        /**
         * Resolved once when the companion is first initialised, so every receiver instance posts
         * to the same application-owned handler.
         */
        private val pushHandler: PushHandler = CommonBaseApplication.instance().pushHandler
    }

    class PushHandler : Handler() {
        override fun handleMessage(msg: Message) {
            // Payloads that are not valid JSON become null and are ignored.
            val jsonObject: JSONObject? = try {
                JSONObject(msg.obj as String)
            } catch (e: JSONException) {
                null
            }
            if (jsonObject == null) return
            // Only type_id "1" leads to navigation; every other type is dropped.
            val typeIdStr = jsonObject.optString("type_id")
            if ("1" == typeIdStr) {
                val articleId = jsonObject.optString("url")
                val region = AppSettings.region
                if (!TextUtils.isEmpty(region) && "oc" == region) {
                }
                // the splash page is opened first while the privacy policy is not yet agreed
                val canSkip = MMKV.defaultMMKV().decodeBool("privacy_policy_agree", false)
                if (!canSkip) {
                    ARouter.getInstance().build("/headlines/splash").withString("pushUrl", articleId)
                        .navigation()
                } else {
                    ARouter.getInstance().build("/app/mainPage")
                        .withString("pushUrl", articleId)
                        .navigation()
                }
            }
        }
    }
}
