/*
 * Crops each GIF frame with the crop view's current controller state and saves the results as a
 * new GIF. It returns null if anything throws.
 */
package com.mi.global.bbslib.selector.ui

import android.graphics.Bitmap
import com.alexvasilkov.gestures.utils.CropUtils
import com.mi.global.bbslib.selector.utils.GifUtils
import pl.droidsonroids.gif.GifDrawable
import java.io.File
import com.mi.global.bbslib.commonbiz.utils.LogUtil

internal suspend fun cropGifCoroutine(source: File, activity: CropAvatarActivity) : File? {
    return try {
        val res = activity.resources
        val bitmaps = GifUtils.getFrames(source, res)
        val resultBitmaps = ArrayList<Bitmap>()
        val cropViewController = activity.binding.cropView.controller
        bitmaps.forEach {
            // Frames whose crop returns null are dropped, so the output can have fewer frames than
            // the source.
            val bitmap = CropUtils.crop(it, cropViewController)
            bitmap?.let {
                resultBitmaps.add(bitmap)
            }
        }
        val gifDrawable = GifDrawable(source)
        val total = gifDrawable.numberOfFrames
        // Every frame gets the average delay. For example, 1000 ms over 10 frames gives 100 ms
        // each.
        val duration = (gifDrawable.duration / total)
        GifUtils.saveGif(activity, resultBitmaps, duration.toInt())
    } catch (e: Exception) {
        LogUtil.d("Crop Gif Image", "Crop Error ,Msg is " + e.message)
        null
    }
}
