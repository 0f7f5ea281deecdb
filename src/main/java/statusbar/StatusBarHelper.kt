package statusbar

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * Styles the status bar (and the navigation bar icons) of a screen's window: collect the wanted
 * look in barParams (or through the setters), then apply it with init() or commit(). The bar color
 * is blended toward black by statusBarAlpha; a dark font means dark status bar icons.
 */
class StatusBarHelper private constructor(val activity: Activity, private val window: Window) {

    constructor(activity: Activity) : this(activity, activity.window)

    class BarParams {
        var statusBarColor: Int = Color.TRANSPARENT
        var statusBarDarkFont: Boolean = false
        var statusBarAlpha: Float = 0f
        var fitsSystemWindows: Boolean = false
        var navigationBarDarkIcon: Boolean = false
        var drawBehind: Boolean = true
    }

    /** The same settings seen as the icons' look and the bar's alpha. */
    inner class State {
        var lightIcons: Boolean
            get() = barParams.statusBarDarkFont
            set(value) {
                barParams.statusBarDarkFont = value
            }
        var color: Float
            get() = barParams.statusBarAlpha
            set(value) {
                barParams.statusBarAlpha = value
            }
    }

    val barParams = BarParams()
    val params: BarParams get() = barParams
    val state = State()

    val statusBarHeight: Int get() = getStatusBarHeight(activity)
    val height: Int get() = statusBarHeight

    fun statusBarDarkFont(darkFont: Boolean): StatusBarHelper {
        barParams.statusBarDarkFont = darkFont
        return this
    }

    fun darkFont(darkFont: Boolean) = statusBarDarkFont(darkFont)

    fun setDarkFont(darkFont: Boolean) = statusBarDarkFont(darkFont)

    fun setLightMode(lightMode: Boolean) = statusBarDarkFont(lightMode)

    fun setLightStatusBar(light: Boolean) = statusBarDarkFont(light)

    fun lightStatusBar(light: Boolean) = statusBarDarkFont(light)

    fun navigationBarDarkIcon(darkIcon: Boolean): StatusBarHelper {
        barParams.navigationBarDarkIcon = darkIcon
        return this
    }

    /** Whether the content is laid out under the status bar. */
    fun setDrawBehind(drawBehind: Boolean): StatusBarHelper {
        barParams.drawBehind = drawBehind
        return this
    }

    fun init() {
        window.statusBarColor = ColorUtils.blendARGB(barParams.statusBarColor, Color.BLACK, barParams.statusBarAlpha)
        WindowCompat.setDecorFitsSystemWindows(window, !barParams.drawBehind)
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        controller.isAppearanceLightStatusBars = barParams.statusBarDarkFont
        controller.isAppearanceLightNavigationBars = barParams.navigationBarDarkIcon
        if (barParams.fitsSystemWindows) {
            val content = window.decorView.findViewById<ViewGroup>(android.R.id.content)
            val root: View? = content?.getChildAt(0)
            root?.fitsSystemWindows = true
            root?.requestApplyInsets()
        }
    }

    fun commit() = init()

    companion object {
        @JvmStatic
        fun with(activity: Activity) = StatusBarHelper(activity)

        @JvmStatic
        fun with(fragment: Fragment) = StatusBarHelper(fragment.requireActivity())

        /** A dialog fragment styles its own dialog window when it has one. */
        @JvmStatic
        fun with(fragment: DialogFragment): StatusBarHelper {
            val activity = fragment.requireActivity()
            return StatusBarHelper(activity, fragment.dialog?.window ?: activity.window)
        }

        @JvmStatic
        fun of(activity: Activity) = with(activity)

        @JvmStatic
        fun of(fragment: Fragment) = with(fragment)

        @JvmStatic
        fun of(fragment: DialogFragment) = with(fragment)

        @JvmStatic
        fun from(activity: Activity) = with(activity)

        @SuppressLint("InternalInsetResource", "DiscouragedApi")
        @JvmStatic
        fun getStatusBarHeight(context: Context): Int {
            val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
        }

        @JvmStatic
        fun getStatusBarHeight(fragment: Fragment) = getStatusBarHeight(fragment.requireContext())

        /** Whether the system can draw dark status bar icons (API 23 and up). */
        @JvmStatic
        fun isSupportStatusBarDarkFont(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }
}
