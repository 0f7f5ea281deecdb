/*
 * Reports whether the app may show notifications, and records site switch closures in a dedicated
 * MMKV store that is opened on first use.
 */
package app.push

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import android.content.Context
import com.tencent.mmkv.MMKV
import app.config.FeatureFlags
import com.mi.global.bbslib.headlines.ui.EmptyHolder
import androidx.core.content.ContextCompat

object PushHelper {

    /**
     * Opened lazily on first access, so MMKV has to be initialized before then.
     */
    val cache: MMKV by lazy { MMKV.mmkvWithID("push_ntgl") }

    var extras: Any = EmptyHolder()

    /**
     * 检查系统通知权限
     */
    fun isNotificationEnabled(context: Context): Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // From Android 13 on, the runtime POST_NOTIFICATIONS permission decides. Earlier versions
        // ask whether the app's notifications are enabled.
        ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    } else {
        NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /**
     * 记录该站点的开关已关闭
     */
    fun setSwitchClosed(siteId: String?) {
        if (FeatureFlags.pushAfterBannerClick) {
            // Stores 172800 under "switch_close_" plus the site id, and a null id is written as
            // "switch_close_null". Nothing is stored while pushAfterBannerClick is off.
            cache.encode("switch_close_$siteId", 172800)
        }
    }

}
