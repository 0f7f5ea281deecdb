/*
 * Holds event names and keys for user and message refresh events as string constants. Code that
 * matches an event compares against the string value, not the constant's name.
 */
package com.mi.global.shopcomponents.util

class User {
    /**
     * Names and values differ in places. For example, UPDATE_MESSAGE_BADGE holds
     * "updateMessageBadgeView".
     */
    companion object {
        /**
         * 刷新订单列表事件
         */
        const val UpdateUnpaidViewEvent = "UpdateUnpaidViewEvent"

        /**
         * 跳转用户中心唤起登陆弹窗
         */
        const val UserCentralEntranceEvent = "UserCentralEntranceEvent"

        /**
         * 刷新用户信息
         */
        const val REFRESH_USER_INFO = "refresh_user_info"

        /**
         * 消息中心未读状态
         */
        const val CenterMessageAlertEvent = "CenterMessageAlertEvent"

        /**
         * 获取到首页消息的刷新数量
         */
        const val NewPageMessageEvent = "NewPageMessageEvent"

        /**
         * 刷新消息badge
         */
        const val UPDATE_MESSAGE_BADGE = "updateMessageBadgeView"

        /**
         * 判断是否最先登录成功
         */
        const val SYNC_SUCCESS = "sync_success"
    }
}
