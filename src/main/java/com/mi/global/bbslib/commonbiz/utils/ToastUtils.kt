/*
 * Shows short toasts and snackbars. Every toast entry point ends in postToast, which skips null or
 * blank text. It then shows the toast on the UI thread of the activity behind the context, if one
 * is found and not finishing. Otherwise it posts the toast to a main-looper handler that is
 * created on first use. showSnackbar styles a Material snackbar attached to the given view.
 */
package com.mi.global.bbslib.commonbiz.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.R
import com.mi.global.bbslib.commonui.CommonTextView
import activityutil.ContextUtils
import com.google.android.material.snackbar.Snackbar
import compat.ResourceColors

abstract class ToastUtils {

    companion object {
        @JvmField
        val mainHandler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }

        @JvmStatic
        fun findActivity(context: Context?): Activity? {
            val activity = when (context) {
                is Activity -> context
                is ContextWrapper -> ContextUtils.getActivity(context)
                else -> null
            }
            // A finishing activity counts as absent, so its toast goes through the main handler
            // instead.
            return if (activity == null || activity.isFinishing) null else activity
        }

        @JvmStatic
        fun showToastResId(id: Int, context: Context) {
            postToast(context, context.getString(id))
        }

        @JvmStatic
        fun showToast(context: Context, text: String?) {
            postToast(context, text)
        }

        /** The string resource [id] as a toast (same as showToastResId). */
        @JvmStatic
        fun showToast(id: Int, context: Context) {
            showToastResId(id, context)
        }

        @JvmStatic
        fun showSnackbar(
            view: CommonTextView,
            message: String,
            messageTextColor: Int,
            backgroundColor: Int
        ) {
            Snackbar.make(view, message, Snackbar.LENGTH_SHORT).run {
                this.view.run {
                    // Reaches into the snackbar layout's own text view to allow up to five lines
                    // and set its color. Both colors are resolved through ResourceColors.getColor
                    // with the view's resources.
                    findViewById<TextView>(R.id.snackbar_text).run {
                        maxLines = 5
                        setTextColor(ResourceColors.getColor(view.resources, messageTextColor))
                    }
                    setBackgroundTintList(ColorStateList.valueOf(ResourceColors.getColor(view.resources,backgroundColor)))
                }
                show()
            }
        }

        @JvmStatic
        fun postToast(context: Context, text: String?) {
            if (text.isNullOrBlank()) return
            // runOnUiThread returns Unit, so the run block after ?: only executes when no usable
            // activity was found.
            findActivity(context)?.runOnUiThread({
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
            }) ?: run {
                mainHandler.value.post {
                    Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
