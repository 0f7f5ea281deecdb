/*
 * Encodes a string as a square QR code bitmap inside a coroutine, sized to the activity's
 * imageWidth on both sides. The ZXing bit matrix is turned into a black-and-white pixel array,
 * copied into an ARGB bitmap, and passed to the shared logo step. Any exception is logged and
 * yields null.
 */
package com.mi.global.bbslib.me.ui

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.mi.global.bbslib.commonbiz.utils.QrCodeEncoderUtils
import kotlinx.coroutines.CoroutineScope
import com.mi.global.bbslib.commonbiz.utils.LogUtil

class QrCodeEncodeCoroutine(
    private val content: String,
    private val activity: XfcVerifyQrCodeActivity
) : suspend (CoroutineScope) -> Bitmap? {

    override suspend fun invoke(scope: CoroutineScope): Bitmap? {
        val hints = QrCodeEncoderUtils.hints
        val imageSize = activity.imageWidth
        return try {
            val result: BitMatrix = QRCodeWriter().encode(
                content,
                BarcodeFormat.QR_CODE,
                imageSize,
                imageSize,
                hints
            )
            val pixels = IntArray(imageSize * imageSize)
            for (y in 0 until imageSize) {
                for (x in 0 until imageSize) {
                    if (result.get(x, y)) {
                        // Row-major index: with imageSize 300, module (x=2, y=1) lands at 1*300+2
                        // = 302, which matches the stride of imageSize given to setPixels below.
                        pixels[y * imageSize + x] = Color.BLACK
                    } else {
                        pixels[y * imageSize + x] = Color.WHITE
                    }
                }
            }
            val qrCodeRawBitmap = Bitmap.createBitmap(
                imageSize,
                imageSize,
                Bitmap.Config.ARGB_8888
            )
            qrCodeRawBitmap.setPixels(pixels, 0, imageSize, 0, 0, imageSize, imageSize)
            // The value returned by the logo step becomes the coroutine's result.
            QrCodeEncoderUtils.addLogoToQrCode(qrCodeRawBitmap, null)
        } catch (e: Exception) {
            LogUtil.d("QRCodeEncoderUtils", "EncodeQRCode Error,msg is: " + e.message)
            null
        }
    }
}
