/*
 * Builds and starts the share chooser for an image URI and reports the outcome to the callback. It
 * first hides the activity's loading dialog and fails at once when there is no URI. Otherwise it
 * aims the share intent at an activity of packageName when one is installed, then starts the
 * chooser with the image and the description. Success is reported once the chooser starts; a
 * missing handler or any other exception is reported as a failure.
 */
package com.mi.global.bbslib.postdetail.util

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.ToastUtils
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.me.view.ContextClickHandler
import com.mi.global.bbslib.postdetail.view.ShareResultReporter

class ShareIntentLauncher(
    private val activity: CommonBaseActivity,
    private val imageUri: Uri?,
    private val shareCallBack: PostStateCallback?,
    private val context: Context,
    private val packageName: String,
    private val description: String
) {
    fun launch() {
        activity.hideLoadingDialog()
        if (imageUri == null) {
            // A non-null shareCallBack must be a ShareResultReporter, because each report site
            // casts it and throws a ClassCastException otherwise.
            shareCallBack?.run {
                (this as ShareResultReporter).reportShareFailure()
            }
            activity.toast(StringResourceIds.alert_error_title)
            return
        }
        val intent = Intent(Intent.ACTION_SEND)
        // shareIntent only serves to ask the package manager which activities accept an image
        // send; the intent actually sent is intent.
        val shareIntent = Intent(Intent.ACTION_SEND, null)
        shareIntent.addCategory(Intent.CATEGORY_DEFAULT)
        shareIntent.type = "image/*"
        val resInfo = context.packageManager.queryIntentActivities(shareIntent, 0)
        // Each matching activity overwrites the component, so the last match wins, and with no
        // match the intent keeps no component. For Twitter and Facebook only the named composer or
        // share-handler activity is accepted; for example, packageName com.facebook.katana targets
        // only its ImplicitShareIntentHandlerDefaultAlias.
        for (resolveInfo in resInfo) {
            val packageInfo = resolveInfo.activityInfo
            if (packageInfo.packageName == packageName) {
                if (packageName == "com.twitter.android") {
                    if (packageInfo.name == "com.twitter.composer.SelfThreadComposerActivity") {
                        intent.component = ComponentName(packageInfo.packageName, packageInfo.name)
                    }
                } else if (packageName == "com.facebook.katana") {
                    if (packageInfo.name == "com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias") {
                        intent.component = ComponentName(packageInfo.packageName, packageInfo.name)
                    }
                } else {
                    intent.component = ComponentName(packageInfo.packageName, packageInfo.name)
                }
            }
        }
        // The grant flags let the receiving app open the FileProvider URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_STREAM, imageUri)
        intent.putExtra(Intent.EXTRA_TEXT, description)
        try {
            context.startActivity(Intent.createChooser(intent, "share"))
            if (context is CommonBaseActivity) {
                context.taskFinish(5, ContextClickHandler(context, 1))
            }
            // Success here means only that startActivity returned without throwing.
            shareCallBack?.run {
                (this as ShareResultReporter).reportShareSuccess()
            }
        } catch (e: ActivityNotFoundException) {
            shareCallBack?.run {
                this.let {
                    val friendlyMessage = context.resources.getString(StringResourceIds.str_install_app)
                    (it as ShareResultReporter).reportShareFailure()
                }
            }
            ToastUtils.showToast(context, context.resources.getString(StringResourceIds.str_install_app))
        } catch (e: Exception) {
            shareCallBack?.run {
                this.let {
                    val friendlyMessage = e.message
                    (it as ShareResultReporter).reportShareFailure()
                }
            }
            LogUtil.e("ShareHelper", e.message)
        }
    }
}
