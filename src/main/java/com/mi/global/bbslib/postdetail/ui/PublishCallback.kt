/*
 * Handles two list events on the publish screen, chosen by caseIndex. Index 0 takes a topic search
 * record and reopens the keyboard on the search field. Any other index starts dragging an image.
 * It records every item's screen position in imageDragHelper and puts an enlarged bitmap copy of
 * the pressed item into the helper's container as the drag target. It then hands the holder to the
 * ItemTouchHelper, hides the original view and gives a short vibration. The helper's dragging flag
 * stops a second drag from starting until it is reset.
 */
package com.mi.global.bbslib.postdetail.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.model.TopicSearchResultModel
import com.mi.global.bbslib.postdetail.util.KeyboardUtils

class PublishCallback(
    val activity: PublishActivity,
    private val caseIndex: Int
) : ((Any?, Any?) -> Unit) {
    override fun invoke(p1: Any?, p2: Any?) {
        when (caseIndex) {
            0 -> {
                // Both casts only check the argument types; the position and record are not used
                // otherwise.
                p1 as Int
                p2 as TopicSearchResultModel.Data.Record
                KeyboardUtils.showKeyboard(activity, activity.binding.searchEditText)
            }
            else -> {
                p1 as BaseViewHolder
                p2 as ImageModel
                activity.apply {
                    // A null helper makes this comparison false, so no drag starts; a drag that is
                    // already running is left alone too.
                    if (imageDragHelper?.dragging == false) {
                        imageDragHelper!!.dragging = true
                        imageDragHelper!!.pendingItems.also {
                            it.clear()
                            // pendingItems gets one entry per adapter item, in position order.
                            // Items with no bound holder, such as rows scrolled off screen, keep
                            // the default [0, 0].
                            for (i in 0 until imageDragHelper!!.adapter.items.size) {
                                val holder = imageDragHelper!!.recyclerView.findViewHolderForAdapterPosition(i)
                                val itemLocation = IntArray(2)
                                if (holder != null) {
                                    holder.itemView.getLocationOnScreen(itemLocation)
                                }
                                it.add(itemLocation)
                            }
                        }
                        // absoluteAdapterPosition is the pressed item's index in the adapter; it
                        // is NO_POSITION (-1) if the holder is no longer bound.
                        imageDragHelper!!.targetPosition = p1.absoluteAdapterPosition
                        // Bitmap.createBitmap throws if the view's width or height is 0, so the
                        // item must already be laid out.
                        p1.itemView.also { itemView ->
                            val bitmapCache =
                                Bitmap.createBitmap(itemView.width, itemView.height, Bitmap.Config.ARGB_8888)
                            itemView.draw(Canvas(bitmapCache))
                            val location = IntArray(2)
                            itemView.getLocationOnScreen(location)
                            ImageView(itemView.context)
                                .apply {
                                    setImageBitmap(bitmapCache)
                                    layoutParams = FrameLayout.LayoutParams(
                                        bitmapCache.width,
                                        bitmapCache.height
                                    )
                                    // The copy is placed at the item's screen coordinates, which
                                    // assumes imageDragHelper.container starts at the screen origin.
                                    translationX = location[0].toFloat()
                                    translationY = location[1].toFloat()
                                    // The copy is drawn 12% larger than the item; for example, a
                                    // 200 by 200 pixel item shows at 224 by 224.
                                    scaleX = 1.12f
                                    scaleY = 1.12f
                                }
                                .also {
                                    // The copy becomes dragTarget, and the container is made
                                    // visible so the copy can be seen while dragging.
                                    imageDragHelper!!.container.apply {
                                        addView(it)
                                        imageDragHelper!!.dragTarget = it
                                        visibility = View.VISIBLE
                                    }
                                }
                        }
                        imageDragHelper!!.itemTouchHelper.startDrag(p1)
                        // INVISIBLE, unlike GONE, keeps the original item's space in the list
                        // while the copy is shown.
                        p1.itemView.visibility = View.INVISIBLE
                        // 震动
                        p1.itemView.context.also {
                            // Vibration runs only when the VIBRATE permission is granted and a
                            // vibrator is present; otherwise the drag goes on without it.
                            if (ContextCompat.checkSelfPermission(
                                    it,
                                    Manifest.permission.VIBRATE
                                ) == PackageManager.PERMISSION_GRANTED
                            ) {
                                (it.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.also { vibrate ->
                                    if (vibrate.hasVibrator()) {
                                        (it.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator?).also { vb ->
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                // From API 26 a 50 ms one-shot effect at default
                                                // amplitude is used; older releases call vibrate
                                                // with a 50 ms duration.
                                                val timings = 50L
                                                val amplitude =
                                                    VibrationEffect.DEFAULT_AMPLITUDE
                                                val vibrationEffect =
                                                    VibrationEffect.createOneShot(
                                                        timings,
                                                        amplitude
                                                    )
                                                vb?.vibrate(vibrationEffect)
                                            } else {
                                                val pattern = 50L
                                                vb?.vibrate(pattern)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
