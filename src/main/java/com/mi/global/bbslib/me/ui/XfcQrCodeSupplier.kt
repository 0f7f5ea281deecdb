/*
 * Yields one of two values for the QR-code screen, chosen by kind. Kind 0 gives a view binding
 * built from a freshly inflated layout; any other kind gives a pixel width taken from the display
 * metrics. The return type is Any, so callers must cast to whatever their kind yields.
 */
package com.mi.global.bbslib.me.ui

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics2
import com.mi.global.bbslib.commonui.CommonLoadingView
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CommonTitleBar
import com.mi.global.bbslib.me.R
import app.databinding.XfcQrCodeBinding
import android.view.View

class XfcQrCodeSupplier(val activity: XfcVerifyQrCodeActivity, val kind: Int) :
    Function0<Any> {
  override fun invoke(): Any {
    when (kind) {
      0 -> {
        // With a null parent and attachToRoot false, the root comes back detached, and the XML
        // root's layout params are not applied.
        val inflate = activity.layoutInflater.inflate(
            R.layout.me_activity_xfc_qr_code, null as ViewGroup?, false)
        // id of the view being looked up, reported if it is missing
        var id = R.id.imgQRCode
        // Each required child is checked in turn, and the first one missing ends the chain with
        // its id still in id. mFrameBg and qrCodeTips must be present but are not passed to the
        // binding.
        val imgQRCode = ViewBindings.findChildViewById<View>(inflate, id) as ImageView?
        if (imgQRCode != null) {
          id = R.id.loadingView
          val loadingView = ViewBindings.findChildViewById<View>(inflate, id) as CommonLoadingView?
          if (loadingView != null) {
            id = R.id.mFrameBg
            if (ViewBindings.findChildViewById<View>(inflate, id) as FrameLayout? != null) {
              id = R.id.qrCodeTips
              if (ViewBindings.findChildViewById<View>(inflate, id) as CommonTextView? != null) {
                id = R.id.qrCodeTitle
                val qrCodeTitle = ViewBindings.findChildViewById<View>(inflate, id) as CommonTextView?
                if (qrCodeTitle != null) {
                  id = R.id.titleBar
                  val titleBar = ViewBindings.findChildViewById<View>(inflate, id) as CommonTitleBar?
                  if (titleBar != null) return XfcQrCodeBinding(
                      inflate as ConstraintLayout,
                      imgQRCode,
                      loadingView,
                      qrCodeTitle,
                      titleBar,)
                }
              }
            }
          }
        }
        // Reached only when some required child was not found; getResourceName turns the id into a
        // readable name.
        throw NullPointerException("Missing required view with ID: " +
            inflate.resources.getResourceName(id))
      }

      else -> {
        // For example, a display 1080 pixels wide gives 1080 × 0.76 = 820.8, which toInt truncates
        // to 820.
        return (getDisplayMetrics2(activity).widthPixels * 0.76f).toInt()
      }
    }
  }
}
