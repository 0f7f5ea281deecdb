package systembar

import android.app.Activity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Heights in pixels of an activity's system bars: taken from its window insets once the window is attached,
 * before that from the system's dimensions (no navigation bar where the system shows none).
 */
class SystemBarConfig(activity: Activity) {
    val statusBarHeight: Int
    val navigationBarHeight: Int

    init {
        val insets = ViewCompat.getRootWindowInsets(activity.window.decorView)
        val res = activity.resources
        fun systemDimen(name: String): Int {
            val id = res.getIdentifier(name, "dimen", "android")
            return if (id > 0) res.getDimensionPixelSize(id) else 0
        }
        statusBarHeight = insets?.getInsets(WindowInsetsCompat.Type.statusBars())?.top ?: systemDimen("status_bar_height")
        navigationBarHeight = insets?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: run {
            val shown = res.getIdentifier("config_showNavigationBar", "bool", "android")
            if (shown > 0 && res.getBoolean(shown)) systemDimen("navigation_bar_height") else 0
        }
    }
}
