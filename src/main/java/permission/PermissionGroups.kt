package permission

import android.Manifest

/** The permissions that one explained request asks for together. */
object PermissionGroups {
    @JvmField
    val STORAGE = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
}
