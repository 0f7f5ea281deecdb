package router

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Navigation by ARouter path: builds the postcard for a route and fills a screen's
 * @Autowired fields from its extras, handing both on to ARouter.
 */
object RouteNavigator {

    @JvmStatic
    fun getInstance(): RouteNavigator = this

    @JvmStatic
    fun instance(): RouteNavigator = this

    /** The postcard for [path]; callers add extras with the with* calls and then navigate. */
    @JvmStatic
    fun build(path: String): Postcard = ARouter.getInstance().build(path)

    /** The same as build (the name the click groups use). */
    @JvmStatic
    fun buildPostcard(path: String): Postcard = build(path)

    /** Fills the @Autowired fields of [thiz] from its intent or arguments. */
    @JvmStatic
    fun inject(thiz: Any) {
        ARouter.getInstance().inject(thiz)
    }

    @JvmStatic
    fun injectIntentExtras(thiz: Any) = inject(thiz)
}
