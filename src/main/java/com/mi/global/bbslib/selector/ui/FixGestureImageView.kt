/*
 * Wraps the gesture image view's drawing so that an exception thrown while drawing is caught
 * instead of crashing, and skips that frame. Only the first such exception is sent to Crashlytics.
 */
package com.mi.global.bbslib.selector.ui

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.alexvasilkov.gestures.views.GestureImageView
import com.mi.global.bbslib.commonbiz.utils.CrashlyticsUserKeys

class FixGestureImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    GestureImageView(context, attrs) {

    override fun draw(canvas: Canvas) {
        try {
            super.draw(canvas)
        } catch (e: Exception) {
            if (isReport.not()) {
                isReport = true
                val cropMessage = "Crop Image load image error,msg is : ${e.message} "
                val cautiousException = Throwable(
                    cropMessage, e
                )
                CrashlyticsUserKeys.firebaseCrashlytics?.recordException(cautiousException)
            }
        }
    }

    companion object {
        /**
         * Shared by every instance, so at most one report is sent per process.
         */
        private var isReport = false
    }
}
