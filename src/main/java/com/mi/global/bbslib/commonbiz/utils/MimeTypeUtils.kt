/*
 * Runs runtime permission requests and checks whether notifications are enabled.
 * requestPermissions and requestPermissionsWithDialog first find the permissions not yet granted
 * and show a CommonDialog rationale. On OK they store onGranted under the activity's class name
 * and ask the system with request code 10001. The host activity must forward its
 * onRequestPermissionsResult here. That handler runs and removes the stored callback on full
 * grant, or on a partial media grant on API 34+, and otherwise offers a dialog that opens the
 * app's settings. The listener map and the visualUserSelected flag are shared between the request
 * methods and that handler.
 */
package com.mi.global.bbslib.commonbiz.utils

import activityutil.ContextUtils
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.mi.global.bbslib.commonui.CommonDialog
import com.mi.global.bbslib.commonui.R

object MimeTypeUtils {

    /**
     * Keyed by the activity's class name, so each activity class has at most one pending callback,
     * and a newer request from the same class replaces the older one.
     */
    @JvmField
    val activityListeners = linkedMapOf<String, () -> Unit>()
    /**
     * Set by the request methods only when API 34+ and READ_MEDIA_VISUAL_USER_SELECTED was
     * requested. It is read and then cleared in onRequestPermissionsResult, so a partial media
     * grant counts only for the request that asked for it.
     */
    @JvmField
    var visualUserSelected = false

    /**
     * Looks up the activity behind the context and runs its stored callback, if any. It then
     * removes the callback so it runs at most once; nothing happens when no activity is resolved.
     */
    fun runAndRemoveListener(context: Context) {
        ContextUtils.getActivity(context)?.let { activity ->
            activityListeners[activity.javaClass.name]?.invoke()
            removeListener(activity)
        }
    }


    /**
     * Reports only whether notifications are enabled for the app. Any exception is logged and
     * treated as false.
     */
    fun hasAllPermissions(context: Context): Boolean {
        return try {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        } catch (e: java.lang.Exception) {
            LogUtil.e("PermissionUtil", "msg:" + e.message)
            false
        }
    }

    /**
     * Picks media permissions by API level. On 34+ each type is paired with
     * READ_MEDIA_VISUAL_USER_SELECTED, on 33 only the type's own permission is returned, and below
     * 33 the storage pair is returned whatever mediaType is. On 33+ an unknown type yields an
     * empty array; for example, "video" on API 33 gives [READ_MEDIA_VIDEO].
     */
    fun getMediaPermissions(mediaType: String): Array<String> =
        when {
            Build.VERSION.SDK_INT >= 34 -> {
                when(mediaType) {
                    "image" -> arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                    )
                    "video" -> arrayOf(
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                    )
                    "audio" -> arrayOf(
                        Manifest.permission.READ_MEDIA_AUDIO,
                        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                    )
                    else -> arrayOf()
                }
            }
            Build.VERSION.SDK_INT >= 33 -> {
                when(mediaType) {
                    "image" -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
                    "video" -> arrayOf(Manifest.permission.READ_MEDIA_VIDEO)
                    "audio" -> arrayOf(Manifest.permission.READ_MEDIA_AUDIO)
                    else -> arrayOf()
                }
            }
            else -> storagePermissions
        }
    @JvmField
    val storagePermissions = arrayOf(
        android.Manifest.permission.READ_EXTERNAL_STORAGE,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Only request code 10001, the code used by both request methods, is handled; any other code
     * is ignored.
     */
    fun onRequestPermissionsResult(
        context: Context,
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        when (requestCode) {
            10001 -> {
                // Counts granted results and compares them with the number of permissions asked.
                // For example, 1 granted out of 2 asked falls through to the partial and denied
                // checks. When the system returns empty arrays for a cancelled request, 0 equals 0
                // and the callback runs.
                var grantedCount = 0

                // 检查权限授予结果
                grantResults.forEach {
                    if (it == PackageManager.PERMISSION_GRANTED) {
                        grantedCount++
                    }
                }

                // 全部授权，执行成功回调
                if (grantedCount == permissions.size) {
                    runAndRemoveListener(context)
                    return
                }

                // 检查用户是否选择了部分媒体文件
                val userSelectedSomePhotos = run {
                    // On API 34+, a user who picks only some photos leaves READ_MEDIA_IMAGES
                    // denied but grants READ_MEDIA_VISUAL_USER_SELECTED. That counts as success
                    // only if the request included it, and the flag is reset whatever the outcome.
                    if (Build.VERSION.SDK_INT >= 34) {
                        if (visualUserSelected &&
                            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                            == PackageManager.PERMISSION_GRANTED) {
                            true
                        } else {
                            false
                        }.also {
                            visualUserSelected = false
                        }
                    } else {
                        false
                    }
                }

                // 如果部分授权，执行成功回调
                if (userSelectedSomePhotos) {
                    runAndRemoveListener(context)
                    return
                }

                // 权限被拒绝，显示提示对话框
                val title =
                    context.getString(R.string.str_permission_rationale_tip)
                // Spanish locales get a different OK string resource.
                val ok =
                    if (LocaleHelper.isSpanishLanguage()) {
                        R.string.str_dialog_ok_show1
                    } else {
                        R.string.str_dialog_ok
                    }
                // On this denial path the pending listener stays in activityListeners; it goes
                // only when a later success or removeListener removes it, or addListener replaces
                // it.
                CommonDialog(context, R.style.cuShareDialogStyle)
                    .showTextAlert(
                        title,
                        null,
                        okRes = ok,
                        okListener = {
                            // Opens this app's page of the system settings.
                            context.startActivity(Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                                Uri.fromParts("package", context.packageName, null)))
                        }
                    )
            }

        }
    }

    /**
     * Replaces any callback already stored for the same activity class.
     */
    fun addListener(activity: Activity, listener: () -> Unit) {
        activityListeners[activity.javaClass.name] = listener
    }

    fun removeListener(activity: Activity) {
        activityListeners.remove(activity.javaClass.name)
    }



    /**
     * Below API 23 this does nothing: no dialog appears and onGranted is not called. If all
     * permissions are already granted, onGranted runs at once and no dialog is shown.
     */
    fun requestPermissions(
        context: Activity,
        permissions: Array<String>,
        rationaleTip: String?,
        cancel: Int?,
        ok: Int?,
        cancelListener: View.OnClickListener?,
        dismiss: () -> Unit,
        onGranted: () -> Unit
    ) {
        // 检查是否有用户可选择的媒体权限
        visualUserSelected = Build.VERSION.SDK_INT >= 34 && permissions.contains(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)

        if (Build.VERSION.SDK_INT >= 23) {
            val deniedList: MutableList<String> = ArrayList()
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    deniedList.add(permission)
                }
            }
            // Only the missing permissions go to the system, so the handler's permissions.size
            // counts just those. For example, asking for [READ_MEDIA_IMAGES,
            // READ_MEDIA_VISUAL_USER_SELECTED] with images already granted sends only the second.
            if (deniedList.isNotEmpty()) {
                val dialog = CommonDialog(context, R.style.cuShareDialogStyle)
                dialog.showTextAlert(
                    rationaleTip.orEmpty(),
                    context.getString(R.string.str_permission_request),
                    cancelRes = cancel ?: R.string.str_dialog_cancel,
                    okRes = ok ?: R.string.str_dialog_ok,
                    cancelListener = cancelListener
                ) {
                    // The callback is stored before the system request, so the result handler can
                    // find it by the activity's class name.
                    addListener(context, onGranted)
                    ActivityCompat.requestPermissions(
                        context,
                        deniedList.toTypedArray(),
                        10001
                    )
                }
                // dismiss is attached to the rationale dialog, not to the system permission
                // prompt.
                dialog.setOnDismissListener {
                    dismiss()
                }
            } else {
                onGranted.invoke()
            }
        }
    }
    /**
     * Follows the same flow as requestPermissions but takes a vararg of permissions and default
     * button texts, and has no cancel listener or dismiss callback.
     */
    fun requestPermissionsWithDialog(
        cancel: Int = R.string.str_dialog_cancel,
        ok: Int = R.string.str_dialog_ok,
        context: Activity,
        rationaleTip: String?,
        onGranted: () -> Unit,
        vararg permissions: String
    ) {
        // 检查是否有用户可选择的媒体权限
        visualUserSelected =
            Build.VERSION.SDK_INT >= 34 && permissions.contains(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)

        if (Build.VERSION.SDK_INT >= 23) {
            val deniedList: MutableList<String> = ArrayList()
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    deniedList.add(permission)
                }
            }
            if (deniedList.isNotEmpty()) {
                CommonDialog(context, R.style.cuShareDialogStyle)
                    .showTextAlert(
                        rationaleTip.orEmpty(),
                        context.getString(R.string.str_permission_request),
                        cancelRes = cancel,
                        okRes = ok
                    ) {
                        addListener(context, onGranted)
                        ActivityCompat.requestPermissions(
                            context,
                            deniedList.toTypedArray(),
                            10001
                        )
                    }
            } else {
                onGranted.invoke()
            }
        }
    }
}
