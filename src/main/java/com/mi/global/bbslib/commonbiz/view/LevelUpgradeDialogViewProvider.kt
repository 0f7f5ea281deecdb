/*
 * Answers one question about a LevelUpgradeDialog per instance. The answer is a view found in the
 * dialog's root view, a size derived from its icon dimensions, or the screen width in pixels.
 * Results come back as Any?, so callers must cast them, and view lookups return null while the
 * dialog has no view.
 */
package com.mi.global.bbslib.commonbiz.view

import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.mi.global.bbslib.commonbiz.ViewIds
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.GradientTextView

// mode selects which view or size of the dialog is provided
class LevelUpgradeDialogViewProvider(val receiver: LevelUpgradeDialog, val mode: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                return receiver.getView()?.findViewById<ImageView>(ViewIds.imgClose)
            }

            1 -> {
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 20dp becomes pixels, twice that is
                // subtracted from iconSize, and 47.8% of the rest is truncated. For example,
                // iconSize 600 at density 3 gives 600 - 120 = 480, and 480 * 0.478 = 229.44, so
                // the result is 229.
                return ((receiver.iconSize - TypedValue.applyDimension(
                    1,
                    20.0f,
                    receiver.getResources().getDisplayMetrics()
                ) * 2.0f) * 0.478f).toInt()
            }

            2 -> {
                // 65% of iconHeight, truncated; 200 gives 130.
                return (receiver.iconHeight * 0.65).toInt()
            }

            3 -> {
                // 46.7% of iconSize, truncated; 600 gives 280.
                return ((receiver.iconSize) * 0.467).toInt()
            }

            4 -> {
                return receiver.getView()?.findViewById<ImageView>(ViewIds.imgLevel)
            }

            5 -> {
                return receiver.getView()?.findViewById<ConstraintLayout>(ViewIds.rootDialogBg)
            }

            6 -> {
                return receiver.getView()?.findViewById<GradientTextView>(ViewIds.title)
            }

            7 -> {
                return receiver.getView()?.findViewById<CommonTextView>(ViewIds.content)
            }

            8 -> {
                return receiver.getView()?.findViewById<RecyclerView>(ViewIds.unlockList)
            }

            9 -> {
                return receiver.getView()?.findViewById<CommonTextView>(ViewIds.alertOk)
            }

            else -> {
                // Every mode outside 0 to 9, negative ones included, lands here. requireContext
                // throws if the dialog is detached.
                val service: Any =
                    receiver.requireContext().getSystemService(Context.WINDOW_SERVICE)
                val display = (service as WindowManager).getDefaultDisplay()
                val outMetrics = DisplayMetrics()
                display.getMetrics(outMetrics)
                // widthPixels comes from the default display's metrics, so it is the full screen
                // width, not the dialog's width.
                return Integer.valueOf(outMetrics.widthPixels)
            }
        }
    }
}
