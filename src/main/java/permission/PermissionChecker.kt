package permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity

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

    /** True when the app holds the permission. */
    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean = check(context, permission)

    /** Asks the user for the permissions; onGranted runs once every one of them is held. */
    @JvmStatic
    fun request(activity: FragmentActivity, onGranted: Runnable, vararg permissions: String) {
        activity.activityResultRegistry.register("permission.request", ActivityResultContracts.RequestMultiplePermissions()) {
            if (it.values.all { granted -> granted }) onGranted.run()
        }.launch(arrayOf(*permissions))
    }
}
