package com.mi.global.bbslib.selector.ui

import android.graphics.Bitmap
import com.google.android.gms.internal.mlkit_code_scanner.l8_2
import com.google.android.gms.internal.mlkit_code_scanner.ra_2
import pl.droidsonroids.gif.d_2
import java.io.File
import com.mi.global.bbslib.commonbiz.utils.LogUtil

/**
 * Returns null if any step throws. Frames whose crop yields null are dropped.
 */
internal suspend fun cropGifCoroutine(source: File, activity: CropAvatarActivity) : File? {
    return try {
        val res = activity.resources
        val bitmaps = ra_2.b(source, res)
        val resultBitmaps = ArrayList<Bitmap>()
        val cropViewController = activity.binding.cropView.controller
        bitmaps.forEach {
            val bitmap = l8_2.a(it, cropViewController)
            bitmap?.let {
                resultBitmaps.add(bitmap)
            }
        }
        val gifDrawable = d_2(source)
        val total = gifDrawable.a()
        // The gif's duration is divided by total. For example, 1000 over 20 gives 50.
        val duration = (gifDrawable.duration / total)
        ra_2.a(activity, resultBitmaps, duration.toInt())
    } catch (e: Exception) {
        LogUtil.d("Crop Gif Image", "Crop Error ,Msg is " + e.message)
        null
    }
}
