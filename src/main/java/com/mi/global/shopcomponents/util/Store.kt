/*
 * Holds shared string keys, event names and timing numbers as compile-time constants in a
 * companion object. Because they are const, their values are inlined into callers, so a changed
 * value only takes effect in code that is recompiled.
 */
package com.mi.global.shopcomponents.util

class Store {
    companion object {
        /**
         * 用户主页页面 Tri/活动ID
         */
        const val ACT_ID = "act_id"

        /**
         * 用户主页页面 Tri/锚点位置
         */
        const val LOCATION = "location"

        const val IN_ACT = "in_act"
        const val NOTIFY = "notify"

        const val NOTIFY_CLOSE = "notify_close"
        const val NOTIFY_USER_LOGIN = "notify_user_login"

        const val NOTIFY_USER_LOG_OUT = "notify_user_log_out"

        const val EMERGENCY_NOTIFY = "emergency_notify"

        /**
         * These are plain text, not class references, so renaming a class does not update them.
         */
        const val PAGE_CLASS = "HomePageFragmentNew"

        const val GOODS_ID = "goods_id"

        //商品自定义链接
        const val GOODS_URL = "goods_url"

        //效率tab提供的用于fragment间通信的事件
        const val SET_EFFICIENCY_TITLE_BAR_ALPHA_EVENT = "set_efficiency_title_bar_alpha_event"

        /**
         * user center pull-to-refresh duration
         */
        const val PULL_REFRESH_TIME = 2000

        /**
         * These timing values carry no unit in the code. Callers decide how each number is read.
         */
        const val ANIM_ROCKET_TIME = 1300
        const val ANIM_HOME_TIP_TIME = 4000
        const val ANIM_PAGE_JUMP_TIME = 1300
        const val ANIM_CONTENT_ALPHA_TIME = 1000

        /**
         * 双击模块切换常量
         */
        const val STRING_1 = "1"
        const val STRING_0 = "0"

        /**
         * OrderListActivity name
         */
        const val ORDER_LIST_ACTIVITY = "OrderListActivity"
    }
}
