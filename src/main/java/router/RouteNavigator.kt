package router

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The app's entry to the router: the shared ARouter instance, and postcards built on it by path.
 */
object RouteNavigator {

    @JvmStatic
    fun getInstance(): ARouter = ARouter.getInstance()

    @JvmStatic
    fun instance(): ARouter = ARouter.getInstance()

    @JvmStatic
    fun build(path: String): Postcard = ARouter.getInstance().build(path)

    @JvmStatic
    fun inject(target: Any) {
        ARouter.getInstance().inject(target)
    }

    /** A postcard for [path] carrying one string and one boolean extra. */
    @JvmStatic
    fun buildBooleanPostcard(
        path: String,
        stringKey: String,
        stringValue: String?,
        booleanKey: String,
        booleanValue: Boolean,
    ): Postcard = build(path).withString(stringKey, stringValue).withBoolean(booleanKey, booleanValue)
}
