/*
 * Saves remote images and reads small pieces of stored app data. getCachedImageFile makes Coil
 * fetch a URL and returns its disk-cache file, and detectImageType sniffs that file's leading
 * bytes. Then either saveFileToMediaStore or copyFileToDownloadsLegacy writes a copy into
 * Downloads and returns its Uri. The other functions read and write JSON under fixed MMKV keys,
 * read a parcelable from a Bundle by API level, take the first link out of HTML, and guard dialog
 * display.
 */
package com.mi.global.bbslib.commonbiz.extentions

import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.URLSpan
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import coil.Coil
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.google.gson.reflect.TypeToken
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.model.ImageryAwardsUploadInfo
import com.mi.global.bbslib.commonbiz.model.Thread
import com.tencent.mmkv.MMKV
import java.io.File
import java.io.FileInputStream
import okio.buffer
import okio.sink
import okio.source

object ImageSaveHelper {
    /**
     * Executing the request puts the image in Coil's disk cache, and the result's key then finds
     * the entry. Returns null if the load fails, the result has no cache key, or the loader has no
     * disk cache.
     */
    suspend fun getCachedImageFile(context: Context, url: String): File? {
        val loader = Coil.imageLoader(context.applicationContext)
        val request = ImageRequest.Builder(context.applicationContext).apply {
            data(url)
            allowHardware(false)
        }.build()

        val result = loader.execute(request)
        if (result is SuccessResult) {
            val key = result.diskCacheKey ?: return null
            val diskCache = loader.diskCache ?: return null

            val snapshot = diskCache.get(key)
            // The snapshot is closed on leaving use, but the returned File still names the cached
            // data on disk.
            snapshot?.use {
                return it.data.toFile()
            }
        }
        return null
    }

    fun copyFileToDownloadsLegacy(
        context: Context, fileName: String, sourceFile: File, mimeType: String
    ): Uri? {
        val downloadsDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        if (!downloadsDir.exists()) {
            if (!downloadsDir.mkdirs()) {
                return null
            }
        }

        val destFile = File(downloadsDir, fileName)
        val copySuccess = runCatching {
            sourceFile.source().use { inputStream ->
                destFile.sink().buffer().use { output ->
                    output.writeAll(inputStream)
                }
            }
        }
        if (copySuccess.isFailure) {
            destFile.delete() // 复制失败时清理残留文件
        }
        // The scan has a null callback, so the Uri is returned before the media index has picked
        // up the file.
        if (copySuccess.isSuccess) {
            // 通知媒体扫描器更新相册
            MediaScannerConnection.scanFile(
                context,
                arrayOf(destFile.absolutePath),
                arrayOf(mimeType),
                null
            )
            return Uri.fromFile(destFile)
        }
        return null
    }

    fun saveFileToMediaStore(
        context: Context, fileName: String, sourceFile: File, mimeType: String
    ): Uri? {
        val resolver = context.contentResolver
        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, mimeType)
            put(
                MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_DOWNLOADS
            )
            // IS_PENDING 1 keeps the new entry hidden from other apps until the update below sets
            // it back to 0.
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }

        val uri = resolver.insert(
            MediaStore.Downloads.EXTERNAL_CONTENT_URI,
            contentValues
        ) ?: return null

        val copySuccess = runCatching {
            resolver.openOutputStream(uri)?.use { output ->
                FileInputStream(sourceFile).use { input ->
                    input.copyTo(output)
                }
            }
        }
        if (copySuccess.isFailure) {
            resolver.delete(uri, null, null) // 复制失败时删除媒体库条目
            return null
        }

        // 标记文件写入完成
        contentValues.clear()
        contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
        resolver.update(uri, contentValues, null, null)

        return uri
    }

    /**
     * Returns UNKNOWN for a missing or unreadable file or on any read error; otherwise it passes
     * the leading bytes to detectImageTypeFromBytes.
     */
    fun detectImageType(file: File): ImageFormat {
        val cleanPath = File(file.absolutePath) // 规范化路径
        if (!cleanPath.exists() || !cleanPath.canRead()) {
            return ImageFormat.UNKNOWN
        }

        return try {
            FileInputStream(cleanPath).use { fis ->
                // 只读取足够判断类型的头部字节，且不超过文件长度
                val header = ByteArray(minOf(32, cleanPath.length().toInt())).apply {
                    // The header is capped by the file length, so a 10-byte file gives 10 bytes,
                    // and signatures longer than that, like the 12-byte WEBP and HEIC checks,
                    // cannot match.
                    fis.read(this)
                }
                detectImageTypeFromBytes(header)
            }
        } catch (e: Exception) {
            ImageFormat.UNKNOWN // 直接返回未知类型，避免崩溃
        }
    }

    /**
     * Tries each ImageFormat signature in enum order and returns the first one that prefixes the
     * header, so order decides between overlapping signatures. WEBP and HEIC are then matched at
     * fixed offsets; anything else is UNKNOWN.
     */
    fun detectImageTypeFromBytes(headerBytes: ByteArray): ImageFormat {
        for (format in ImageFormat.entries) {
            if (format == ImageFormat.UNKNOWN) continue

            // 检查当前格式的签名
            val signature = format.signature
            // A header shorter than the signature is skipped rather than indexed out of bounds.
            if (headerBytes.size < signature.size) continue

            // 逐字节比较签名
            var match = true
            for (i in signature.indices) {
                if (headerBytes[i] != signature[i]) {
                    match = false
                    break
                }
            }
            if (match) return format
        }

        // 特殊处理WEBP（RIFF前缀 + WEBP标识）
        val riffPrefix = byteArrayOf(0x52, 0x49, 0x46, 0x46)
        val webpIdentifier = byteArrayOf(0x57, 0x45, 0x42, 0x50)
        // riffPrefix must sit at offset 0 and webpIdentifier at offset 8; bytes 4 to 7 are not
        // checked.
        if (headerBytes.size >= 12 && // RIFF格式至少12字节
            (0..3).all { headerBytes[it] == riffPrefix[it] } &&
            (0..3).all { headerBytes[8 + it] == webpIdentifier[it] }) {
            return ImageFormat.WEBP
        }

        // 特殊处理HEIC（ftypheic标识）
        val heicMarker = byteArrayOf(
            0x66, 0x74, 0x79, 0x70,  // ftyp
            0x68, 0x65, 0x69, 0x63   // heic
        )
        // All eight heicMarker bytes are compared at offsets 4 to 11, so any other bytes in that
        // position fall through to UNKNOWN.
        if (headerBytes.size >= 12 && (0..7).all { headerBytes[4 + it] == heicMarker[it] }) return ImageFormat.HEIC

        return ImageFormat.UNKNOWN
    }

    /**
     * Returns null when the key is absent or blank; malformed JSON makes Gson throw, and that
     * exception is not caught here.
     */
    fun getImageryUploadInfo(mmkv: MMKV): ImageryAwardsUploadInfo? {
        val jsonString = mmkv.decodeString("imageryUploadInfo")
        if (!jsonString.isNullOrBlank()) {
            return CommonBaseApplication.gson.fromJson(
                jsonString, object : TypeToken<ImageryAwardsUploadInfo>() {}.type
            )
        }
        return null
    }

    /**
     * On API 33 and up the lookup is typed to CommentItem, so a value of another type gives null.
     * Below that, any Parcelable under the key is returned, so callers must cast the Any? result.
     */
    fun getCommentItem(bundle: Bundle): Any? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return bundle.getParcelable("comment_item", CommentListModel.Data.CommentItem::class.java)
        } else {
            @Suppress("DEPRECATION") return bundle.getParcelable<Parcelable>("comment_item")
        }
    }

    fun getPostDetail(mmkv: MMKV): Thread? {
        val jsonString = mmkv.decodeString("postDetailData")
        if (!jsonString.isNullOrBlank()) {
            return CommonBaseApplication.gson.fromJson(
                jsonString, object : TypeToken<Thread>() {}.type
            )
        }
        return null
    }

    /**
     * 从富文本中获取url
     */
    fun extractUrlFromHtml(html: String): String {
        val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION") Html.fromHtml(html)
        }

        val spannable = SpannableStringBuilder(spanned)
        while (spannable.endsWith("\n")) {
            spannable.delete(spannable.length - 1, spannable.length)
        }
        // Only the first span returned is used; HTML without links gives an empty string, not
        // null.
        val urlSpans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
        return urlSpans.firstOrNull()?.url ?: ""
    }

    /**
     * Null or blank input is ignored, so the value stored earlier is kept rather than cleared.
     */
    fun savePostDetail(mmkv: MMKV, postDataStr: String?) {
        if (!postDataStr.isNullOrBlank()) {
            mmkv.encode("postDetailData", postDataStr)
        }
    }

    /**
     * 安全显示对话框
     * 避免因FragmentManager状态保存后尝试添加Fragment而抛出IllegalStateException
     */
    fun DialogFragment.showDialogSafely(fragmentManager: FragmentManager, tag: String?) {
        // Once the manager's state is saved, the dialog is silently not shown and the caller gets
        // no signal.
        if (fragmentManager.isStateSaved) return
        show(fragmentManager, tag)
    }
}
