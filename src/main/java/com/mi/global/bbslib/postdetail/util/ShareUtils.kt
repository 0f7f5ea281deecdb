/*
 * Sharing helpers: saving an image from a path as a PNG in MediaStore and returning its content
 * Uri, form-encoding text as UTF-8, and sending plain text to one chosen app through a chooser.
 * saveImageToUri derives the file name and runs the load and write on Dispatchers.IO. shareText
 * reports the outcome to a ShareResultListener, and a failed image load or store surfaces as
 * FileNotFoundException.
 */
package com.mi.global.bbslib.postdetail.util

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.ToastUtils
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.me.view.ContextClickHandler
import coil.imageLoader
import coil.request.ImageRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.FileNotFoundException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

object ShareUtils {
    private const val SHARE_TAG = "ShareHelper"

    /**
     * The file name is CommonUtils.toFileName(path) plus ".png"; loading, compressing and writing
     * all run inside withContext(Dispatchers.IO).
     */
    suspend fun saveImageToUri(path: String, mContext: Context): Uri {
        val fileName = CommonUtils.toFileName(path) + ".png"
        return withContext(Dispatchers.IO) {
            saveImage(mContext, path, fileName)
        }
    }

    /**
     * Loads the image at path and stores it as a PNG named fileName among the device's pictures;
     * the picture's content Uri can be handed to other apps.
     */
    private suspend fun saveImage(context: Context, path: String, fileName: String): Uri {
        // Hardware bitmaps are disabled so the loaded drawable is backed by a software bitmap
        // whose pixels can be compressed below.
        val request = ImageRequest.Builder(context).data(path).allowHardware(false).build()
        val drawable = context.imageLoader.execute(request).drawable
            ?: throw FileNotFoundException("no image at $path")
        // The result is assumed to be a BitmapDrawable; any other drawable type makes the cast
        // throw ClassCastException.
        val bitmap = (drawable as BitmapDrawable).bitmap
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        }
        val resolver = context.contentResolver
        // A null Uri from insert becomes an exception, so callers receive either a Uri or an
        // exception, never null.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: throw FileNotFoundException("cannot store $fileName")
        // use closes the stream after compression; the quality value 100 has no effect on PNG,
        // which is lossless.
        resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return uri
    }

    /**
     * URLEncoder does form encoding, so a space becomes "+". UTF-8 is a charset every Java
     * platform must support, and the catch only turns the checked exception into an unchecked one.
     */
    fun urlEncode(url: String): String {
        return try {
            URLEncoder.encode(url, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            throw RuntimeException("URLEncoder.encode() failed for $url")
        }
    }

    /**
     * With a null activity nothing happens, and no callback is invoked.
     */
    fun shareText(activity: FragmentActivity?, url: String?, packageName: String, callback: ShareResultListener?) {
        if (activity == null) return

        val targetShareIntent = Intent(Intent.ACTION_SEND)
        val intent = Intent(Intent.ACTION_SEND)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.type = "text/plain"
        // Of the apps that accept plain-text SEND, the last one whose package equals packageName
        // is set as the component. If none match, the intent has no component and the chooser
        // lists every app.
        val resInfo = activity.packageManager.queryIntentActivities(intent, 0)
        for (info in resInfo) {
            if (info.activityInfo.packageName == packageName) {
                targetShareIntent.component =
                    ComponentName(info.activityInfo.packageName, info.activityInfo.name)
            }
        }

        targetShareIntent.type = "text/plain"
        // url may be null, in which case EXTRA_TEXT is put as null.
        targetShareIntent.putExtra(Intent.EXTRA_TEXT, url)
        try {
            if (activity is CommonBaseActivity) {
                // This step runs only for a CommonBaseActivity and always before the chooser
                // opens.
                activity.taskFinish(5, ContextClickHandler(activity, 1))
            }
            activity.startActivity(Intent.createChooser(targetShareIntent, "share"))

            // Success is reported as soon as the chooser starts, not when the user actually
            // finishes sharing.
            callback?.reportShareSuccess()
        } catch (e: ActivityNotFoundException) {
            // When no activity can handle the intent, failure is reported and the str_install_app
            // string is shown as a toast.
            callback?.reportShareFailure()
            ToastUtils.showToast(
                activity,
                activity.resources.getString(StringResourceIds.str_install_app)
            )
        } catch (e: Exception) {
            // Any other exception counts as failure and is logged with its message.
            callback?.reportShareFailure()
            LogUtil.e(SHARE_TAG, e.message)
        }
    }
}
