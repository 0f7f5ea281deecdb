/*
 * Runs QrCodeEncodeCoroutine with the payload on the IO dispatcher, stores the result in qrBitmap,
 * and sets it on qrImage when it is non-null.
 */
package com.mi.global.bbslib.me.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun XfcVerifyQrCodeActivity.loadQrCodeBitmap(payload: String) {
    val result = withContext(Dispatchers.IO) {
        QrCodeEncodeCoroutine(payload, this@loadQrCodeBitmap)(this)
    }
    // Assigned after withContext returns to the caller's context; a null result leaves the image
    // view unchanged.
    qrBitmap = result
    val bitmap = qrBitmap
    if (bitmap != null) {
        val binding = viewBinding
        binding.qrImage.setImageBitmap(bitmap)
    }
}
