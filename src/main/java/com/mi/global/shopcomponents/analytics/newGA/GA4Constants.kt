/*
 * Holds the fixed strings for GA4 analytics, grouped in nested objects: event names, event and
 * ecommerce parameter keys, tip values, page paths, page types and user-property keys. Most
 * members are compile-time constants. GA4RunningConstant holds mutable vars and UTM_PARAM is a
 * mutable list, so both are shared, process-wide state of this singleton object that any caller
 * can change.
 */
package com.mi.global.shopcomponents.analytics.newGA

object GA4Constants {

    /**
     * The array holds the same strings as the three CustomEvent members, page_view, click and
     * expose. The reference is val, but the array's slots can still be reassigned.
     */
    val customArrayEvent = arrayOf(CustomEvent.PAGE_VIEW, CustomEvent.CLICK, CustomEvent.EXPOSE)

    // 公共参数 Params
    object PublicParameter{

        const val LAST_SOURCE = "lastsource"

        //页面类别
        const val PAGE_CLASS = "page_class"

        // These seven keys match the first seven entries of UTM_PARAM below. UTM_PARAM is built
        // from literals rather than from these constants, so renaming one does not update the
        // other.
        const val UTM_CAMPAIGN = "utm_campaign"
        const val UTM_CHANNEL = "utm_channel"
        const val UTM_CONTENT = "utm_content"
        const val UTM_MEDIUM = "utm_medium"
        const val UTM_SOURCE = "utm_source"
        const val UTM_TERM = "utm_term"
        const val UTM_TYPE = "utm_type"

    }

    // 自定义事件名称
    object CustomEvent {

        const val PAGE_VIEW = "page_view"

        const val CLICK = "click"

        const val EXPOSE = "expose"

        const val PERFORMANCE = "performance"

        const val VIEW = "view"

        const val LOGIN = "login"

        const val LOGOUT = "logout"

        const val SEARCH = "search"

        const val VIEW_PROMOTION = "view_promotion"

        const val VIEW_ITEM_LIST = "view_item_list"

        const val SELECT_PROMOTION = "select_promotion"

        const val SELECT_ITEM = "select_item"

        const val ADD_TO_CART = "add_to_cart"

        const val REMOVE_FROM_CART = "remove_from_cart"

        const val VIEW_CART = "view_cart"

        const val VIEW_VIDEO = "view_video"

    }

    // 公共事件参数
    object BusinessParameter {

        const val PAGE_VERSION = "page_version"
        //  场景
        const val SOURCE = "source"

        const val MODULE_POS = "module_pos"

        const val MODULE_TITLE = "module_title"


        // 行为类型
        const val EVENT_TYPE = "event_type"

        const val CATEGORY_ID = "category_id"

        const val CATEGORY_NAME = "category_name"


        const val ELEMENT_TITLE = "element_title"
        // 按钮标题
        const val BUTTON_NAME = "button_name"


        /**
         * TIP_A to TIP_E are parameter keys. ElementEfficiencyParameter holds the values its
         * comments assign to tipB and tipE.
         */
        const val TIP = "tip"
        const val TIP_A = "tipA"
        const val TIP_B = "tipB"
        const val TIP_C = "tipC"
        const val TIP_C1 = "tipC1"
        const val TIP_D = "tipD"
        const val TIP_E = "tipE"

        const val TAG = "tag"
        /**
         * Pairs with TIP. GA4TipManager.getTipAndRefTip returns a tip and a ref_tip value
         * together.
         */
        const val REF_TIP = "ref_tip"

        const val ALG_GROUP = "alg_group"

        const val ALG_VER = "alg_ver"

        const val ALG = "alg"

        const val LOCATION = "location"

        const val CITY = "city"

        // 币种
        const val CURRENCY = "currency"

        // 模板href链接
        const val LINK = "link"

        // 加购件数(自定义)
        const val GOODS_COUNT = "goods_count"

        // 商品库存
        const val STOCK = "stock"

        // 商品ID
        const val SPU_ID: String = "spu_id"

        const val SEARCH_TYPE = "search_type"

        // 搜索词
        const val SEARCH_WORD = "search_word"

        // 搜索结果
        const val SEARCH_RESULT = "search_result"

        // 搜索结果（数量）
        const val SEARCH_RESULT_NUM = "search_result_num"

        // order_id
        const val ORDER_ID: String = "order_id"

        // order_status
        const val ORDER_STATUS: String = "order_status"

        // payment_type
        const val PAYMENT_TYPE: String = "payment_type"

        const val GOODS_ID: String = "goods_id"

        const val ASSET_ID: String = "asset_id"

        /**
         * This key is separate from STOCK ("stock"), so each must be set under its own key.
         */
        const val IN_STOCK = "in_stock"

        const val PRODUCT_ID: String ="product_id"

        const val EXP_ID: String ="exp_id"

        const val PRODUCT_NAME = "product_name"

        const val PRODUCT_TYPE = "product_type"

        const val COMMODITY_ID = "commodity_id"

        const val STYLE = "style"

        const val ASSET_LINK = "asset_link"

        const val TYPE = "type"

        const val MODEL = "model"

        const val PRICE = "price"
        // dynamic link ID
        const val DYNAMIC_LINK_ID: String = "dynamic_link_link_id"

        const val PAGE_TYPE = "page_type"

        /**
         * This value is "perf", while CustomEvent.PERFORMANCE is "performance". The two share a
         * name across objects, so always qualify it by its enclosing object.
         */
        const val PERFORMANCE = "perf"

        // comment
        const val COMMENT_TOTAL: String = "commentNbrofTotal"
        // comment grouping_name
        const val GROUPING_NAME: String = "grouping_name"

        const val VERSION = "version"


        const val PARENT_CATEGORY_ID = "parent_category_id"

        /**
         * 根目录类别名称
         */
        const val PARENT_CATEGORY_NAME: String = "parent_category_name"


        // 事件名称
        const val EVENT_NAME = "event_name"


        const val TITLE = "title"

        const val IMAGE_URL = "image_url"

        // 页面来源
        const val PAGE_REFERRER = "page_referrer"

        const val UTM = "utm"

        // 页面标记
        const val PAGE = "page"

        // 用户登录状态
        const val LOGIN_STATUS = "login_status"

        // 元素名称
        const val ELEMENT_NAME = "element_name"

    }

    // 电商通用参数
    object EcommerceParameter {

        const val PROMO_PRICE: String = "promo_price"


        const val PROMO_CODE: String = "promo_code"

        const val ITEM_CATEGORY2: String = "item_category2"

        /**
         * 订单现金抵扣金额
         */
        const val TR_PROMO_PRICE: String = "tr_promo_price"

        /**
         * 订单优惠码
         */
        const val TR_PROMO_CODE: String = "tr_promo_code"
        // coupon_id
        const val COUPON_ID: String = "coupon_id"


    }

    /**
     * Tip 效能需要的对应TipA,TipB等值
     */
    object ElementEfficiencyParameter {
        /**
         * tipB 值 ，用户多次曝光
         */
        const val POSITION_B = "107"

        /**
         * tipE 值，点击
         */
        const val POSITION_E_CLICK = "16719"

        /**
         * tipE 值，曝光
         */
        const val POSITION_E_EXPOSE = "16756"

    }



    /**
     * These are slash paths, with settings pages nested under /user/setting. PageType holds the
     * matching underscore form, for example "/user/setting/switchregion" here against
     * "user_setting_switchregion" there. PRODUCT_LIST keeps its hyphen in both.
     */
    object Page {
        const val PHONE: String = "/phone"
        const val CART: String = "/cart"
        const val SETTING: String = "/user/setting"
        const val SETTING_ABOUT: String = "/user/setting/about"
        const val SETTING_REGION: String = "/user/setting/switchregion"
        const val SETTING_PERMISSION: String = "/user/setting/permission"
        const val SETTING_NOTIFICATION: String = "/user/setting/notification"
        const val STORE: String = "/store"
        const val USER: String = "/user"
        const val SEARCH_RESULT = "/search_result"
        const val CATEGORY = "/category"
        const val DISCOVER = "/discover"
        const val PRODUCT_LIST= "/product-list"
        const val COMMENT_MY_REVIEW = "/comment/myreview"
        const val COMMENT_POST_REVIEW = "/comment/postreview"

    }

    /**
     * GA4TipManager starts its last page type as the literal "store". That equals STORE here, but
     * it does not refer to this constant.
     */
    object PageType {
        const val SPLASH: String = "open_page"
        const val USER: String = "user"
        const val SETTING: String = "user_setting"
        const val STORE: String = "store"
        const val MESSAGE: String = "user_message"
        /**
         * This value, "user_notification-preference", differs from SETTING_NOTIFICATION,
         * "user_setting_notification". The two are distinct page types.
         */
        const val NOTIFICATION: String = "user_notification-preference"
        const val SWITCH_LANGUAGE: String = "user_switch_language"

        const val CART = "cart"
        const val CATEGORY = "category"

        const val PHONE: String = "phone"
        const val SEARCH: String = "search"
        const val SEARCH_RESULT: String = "search_result"
        const val PRODUCT_LIST: String = "product-list"
        const val DISCOVER: String = "discover"
        const val SETTING_ABOUT: String = "user_setting_about"
        const val SETTING_PERMISSION: String = "user_setting_permission"
        const val SETTING_NOTIFICATION: String = "user_setting_notification"
        const val SETTING_REGION: String = "user_setting_switchregion"
        const val DISCOVER_VIDEO: String = "discover_video"
        const val CHECKOUT: String = "checkout"
        const val HOME = "home"
        const val COMMENT_MY_REVIEW = "comment_myreview"
        const val COMMENT_POST_REVIEW = "comment_postreview"

    }


    // 用户特征
    object UserProperty {

        /**
         * These are user-property keys, kept apart from the event parameter keys above.
         */
        const val UNIQUE_ID: String = "unique_id"
        const val APP_KEY: String = "app_key"
        const val APP_PLATFORM: String = "app_platform"
        const val IMEI: String = "imei"
        const val APP_ID: String = "app_id"
        const val PKG: String = "pkg"
        const val LANGUAGE: String = "language"
        const val SITE_COUNTRY: String = "site_country"
        const val SID: String = "sid"
        const val TZ: String = "tz"
        const val MFRS: String = "mfrs"
        const val GAID: String = "gaid"
        const val M_USERID: String = "muserid"
        const val G_USERID: String = "guserid"
        const val INSTANCE_ID: String = "instance_id"
        const val INSTALL_SOURCE: String = "install_source"
        const val OT_UA: String = "ot_ua"
        const val UID_TYPE: String = "uid_type"
        const val BUILD = "build"
        const val ABTEST_GROUP = "abtest_group"

    }


    /**
     * These vars are plain global state with no synchronization here. Every one starts as an empty
     * string, and a reader sees whatever value was last written from any thread.
     */
    object GA4RunningConstant {

        /**
         * Only this field is nullable, so readers must handle null even though it starts as "".
         */
        var GA_CLIENT_ID: String? = ""

        var GA_SESSION_ID = ""

        var USER_PROPERTY_INSTANCE_ID = ""

        var PRE_PAGE_TYPE = ""

        var PRE_REF_TIP = ""

    }

    /**
     * Numeric defaults are zero of each type. defaultS and requiredDefaultS hold the same string
     * "undefined".
     */
    object GA4DefaultValue {
        const val defaultF: Float = 0f
        const val defaultD: Double = 0.0
        const val defaultL: Long = 0
        const val defaultI = 0
        const val defaultS = "undefined"
        // 针对某些参数不能为空或者没有默认值
        const val requiredDefaultS: String = "undefined"
    }

    /**
     * UTM参数
     */
    val UTM_PARAM = mutableListOf(
        "utm_campaign",
        "utm_channel",
        "utm_content",
        "utm_medium",
        "utm_source",
        "utm_term",
        "utm_type",
        "req_from"
    )

    /**
     * UTM参数 对齐至PBI的key
     */
    val UTM_PBI_MAP: Map<String, String> = hashMapOf(
        "utm_campaign" to "campaign",
        "utm_content" to "content",
        "utm_medium" to "medium",
        "utm_source" to "source",
        "utm_term" to "term"
    )

    /**
     * UTM_PBI_MAP above maps five utm_ keys by dropping the prefix, for example utm_source to
     * source. utm_channel, utm_type and req_from from UTM_PARAM have no entry in the map.
     */
    const val PBI_EVENT_NAME = "campaign_details"
}
