/*
 * Holds shared ZXing encode hints and draws a logo in the centre of a QR bitmap that was already
 * generated.
 */
package com.mi.global.bbslib.commonbiz.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.util.EnumMap

object QrCodeEncoderUtils {

    val hints: EnumMap<EncodeHintType, Any?> = EnumMap(EncodeHintType::class.java)

    /**
     * The hints set UTF-8 text, the highest error-correction level so the code still reads with
     * the centre covered, and no quiet-zone margin.
     */
    init {
        hints[EncodeHintType.CHARACTER_SET] = "utf-8" // 字符转码格式
        hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H // 容错率
        hints[EncodeHintType.MARGIN] = 0 // 空白边距
    }

    fun addLogoToQrCode(bitmap: Bitmap, logo: Bitmap?): Bitmap? {
        // A null logo returns the input bitmap itself, not a copy.
        if (logo == null)
            return bitmap
        val qrWidth = bitmap.width
        val qrHeight = bitmap.height
        val logoWidth = logo.width
        val logoHeight = logo.height

        val resultBitmap = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888)
        try {
            //初始化画布绘制的图像到icon上
            val canvas = Canvas(resultBitmap)
            //先把二维码图片画进去
            canvas.drawBitmap(bitmap, 0f, 0f, null)

            //设置缩放
            val scaleFactor = qrWidth * 1.0f / 5 / logoWidth
            // Example: a 500 px QR code and a 200 px logo give a scale of 0.5; the logo is placed
            // centred at 150..350 and shrinks around the centre to 200..300, one fifth of the
            // width.
            canvas.scale(scaleFactor, scaleFactor, (qrWidth / 2).toFloat(), (qrHeight / 2).toFloat())
            canvas.drawBitmap(logo, ((qrWidth - logoWidth) / 2).toFloat(), ((qrHeight - logoHeight) / 2).toFloat(), null)

            canvas.save()
            canvas.restore()
            return resultBitmap
        } catch (e: Exception) {
            LogUtil.e("QRCodeEncoderUtils", "addLogoToQRCode Error,msg is: ${e.message}")
        }
        return null
    }

}
