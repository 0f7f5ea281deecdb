package permission

import android.content.Context
import android.content.pm.PackageManager

/** Runtime permission check of the shop SDK. */
object PermissionChecker {

    /** True when the app holds the permission. */
    @JvmStatic
    fun check(context: Context, permission: String): Boolean {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    /** True when the app holds every one of the permissions. */
    @JvmStatic
    fun hasPermissions(context: Context, vararg permissions: String): Boolean {
        return permissions.all { check(context, it) }
    }
}
