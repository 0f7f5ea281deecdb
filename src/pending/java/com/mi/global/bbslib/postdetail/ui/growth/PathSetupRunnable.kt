/*
 * Runnable with two jobs chosen by type: type 0 switches the activity to the given level page, and
 * any other type builds the level tab list around a drawn path. The path branch samples pathView's
 * path into point, maximum and tangent-angle arrays, then feeds them to a new PathLayoutManager
 * along with scale and alpha ratio tables. It then installs a LevelPathAdapter with snapping and a
 * scroll listener. The manager and adapter are each created only when the list lacks one of that
 * type, so later runs just update the current level and scroll. The runnable depends on
 * activity.binding and the path view being ready when it runs.
 */
package com.mi.global.bbslib.postdetail.ui.growth

import android.graphics.PathMeasure

import androidx.recyclerview.widget.LinearSnapHelper

import androidx.recyclerview.widget.DefaultItemAnimator
import app.animation.PathSampler
import app.ui.callbacks.ActionCallback
import listeners.LayoutCallback

import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics
import com.mi.global.bbslib.discover.ui.DiscoverScrollListener
import com.mi.global.bbslib.postdetail.ui.growth.path.PathLayoutManager
import com.mi.global.bbslib.postdetail.ui.growth.path.PosTan

class PathSetupRunnable(private val activity: GrowthPlanNewActivity, private val currentLevel: Int,private val type:Int) :
    Runnable {

    override fun run() {
        when (type) {
            0 -> {
                // Hands page switching to the activity with the level unchanged.
                activity.selectPage(currentLevel)
            }

            else -> {
                val binding = activity.binding
                val recyclerView = binding.levelTab
                // This guard makes repeated runs keep the existing manager and its sampled path
                // instead of resampling.
                if (recyclerView.layoutManager !is PathLayoutManager) {
                    // Centres an item in the width left after two 30dp margins: with dp30 at 90 px
                    // on a 1080 px screen, (1080 - 180) / 2 = 450.
                    val itemOffset =
                        (getDisplayMetrics(activity).widthPixels - DpLazyHolder.dp30.value * 2) / 2
                    val path = activity.binding.pathView.path
                    val manager = PathLayoutManager()
                    manager.precision = 0.5f
                    manager.animationDuration = 250L
                    manager.cacheCount = 2
                    manager.itemOffset = itemOffset
                    manager.flingEnabled = true
                    // With no path, the manager gets no point data and visibleItemCount is not set
                    // here.
                    if (path != null) {
                        val data = PathSampler()
                        data.xs = FloatArray(0)
                        data.ys = FloatArray(0)
                        data.angles = FloatArray(0)
                        // An empty path throws here, before PathMeasure is built.
                        if (path.isEmpty) {
                            throw IllegalArgumentException("path is empty!")
                        }
                        val measure = PathMeasure(path, false)
                        data.xs = FloatArray(0)
                        data.ys = FloatArray(0)
                        data.angles = FloatArray(0)
                        // Sample every contour of the path into points and tangent angles in degrees
                        do {
                            val length = measure.length
                            // Samples every 0.5 px along the contour: a contour 10 px long gives
                            // 20 segments and 21 points at distances 0, 0.5, up to 10, so both
                            // ends are included.
                            val segments = (length / 0.5f).toInt()
                            val count = segments + 1
                            val xs = FloatArray(count)
                            val ys = FloatArray(count)
                            val angles = FloatArray(count)
                            val pos = FloatArray(2)
                            val tan = FloatArray(2)
                            for (index in 0 until count) {
                                measure.getPosTan(index * length / segments, pos, tan)
                                val x = pos[0]
                                // maxX and maxY keep the largest coordinates across all contours,
                                // not per contour.
                                if (x > data.maxX) {
                                    data.maxX = x
                                }
                                val y = pos[1]
                                if (y > data.maxY) {
                                    data.maxY = y
                                }
                                xs[index] = x
                                ys[index] = pos[1]
                                // atan2 gives -180 to 180 degrees; negative angles are shifted up
                                // so every angle falls in 0 to 360, so a tangent of (0, -1) gives
                                // -90 and then 270.
                                var angle = (Math.atan2(tan[1].toDouble(), tan[0].toDouble()) * 180.0f / 3.141592653589793).toFloat()
                                if (angle < 0.0f) {
                                    angle += 360.0f
                                }
                                if (angle > 360.0f) {
                                    angle %= 360.0f
                                }
                                angles[index] = angle
                            }
                            // Each contour's arrays are appended after the earlier ones by copying
                            // into new arrays, so indexes run through the contours in path order
                            // and pointCount matches the merged length.
                            data.pointCount += count
                            val mergedXs = FloatArray(data.xs!!.size + count)
                            System.arraycopy(data.xs!!, 0, mergedXs, 0, data.xs!!.size)
                            System.arraycopy(xs, 0, mergedXs, data.xs!!.size, count)
                            data.xs = mergedXs
                            val mergedYs = FloatArray(data.ys!!.size + count)
                            System.arraycopy(data.ys!!, 0, mergedYs, 0, data.ys!!.size)
                            System.arraycopy(ys, 0, mergedYs, data.ys!!.size, count)
                            data.ys = mergedYs
                            val mergedAngles = FloatArray(data.angles!!.size + count)
                            System.arraycopy(data.angles!!, 0, mergedAngles, 0, data.angles!!.size)
                            System.arraycopy(angles, 0, mergedAngles, data.angles!!.size, count)
                            data.angles = mergedAngles
                        } while (measure.nextContour())
                        data.posTan = PosTan()
                        manager.pointData = data
                        val offset = manager.itemOffset
                        // Checked here because the offset is used as a divisor just below.
                        if (offset == 0) {
                            throw IllegalStateException("itemOffset must be > 0 !!!")
                        }
                        // Integer division: 2001 points with an offset of 450 give 2001 / 2 =
                        // 1000, then 1000 / 450 = 2, plus 1 = 3 visible items.
                        manager.visibleItemCount = data.pointCount / 2 / offset + 1
                    }
                    manager.requestLayout()
                    // The animator is stored on the manager and given a LayoutCallback that wraps
                    // the manager.
                    val cache = DefaultItemAnimator()
                    manager.stateCache = cache
                    cache.callback = LayoutCallback(manager, 23)
                    // Each setting below is written only when it differs from the current one, and
                    // every change is followed by a relayout.
                    if (!manager.autoSelect) {
                        manager.autoSelect = true
                        manager.requestLayout()
                    }
                    if (2 != manager.scrollMode) {
                        manager.scrollMode = 2
                        manager.requestLayout()
                    }
                    if (manager.precision != 0.5f) {
                        manager.precision = 0.5f
                        manager.requestLayout()
                    }
                    // Ratio arrays hold (value, position) pairs
                    val scaleRatios = floatArrayOf(0.8f, 0.0f, 1.0f, 0.5f, 0.8f, 1.0f)
                    // Rejects any negative entry; the !(x >= 0) form also rejects NaN.
                    for (index in 0 until 6) {
                        if (!(scaleRatios[index] >= 0.0f)) {
                            throw IllegalArgumentException("Array value can not be negative!")
                        }
                    }
                    if (manager.scaleRatios != scaleRatios) {
                        manager.scaleRatios = scaleRatios
                        // When the first position is not 0, insertRatio is called with true and
                        // the pair (1.0, 0.0).
                        if (scaleRatios[1] != 0.0f) {
                            manager.scaleRatios = PathLayoutManager.insertRatio(true, scaleRatios, 1.0f, 0.0f)
                        }
                        // When the last position is not 1, insertRatio is called with false and
                        // the pair (1.0, 1.0).
                        if (manager.scaleRatios!![manager.scaleRatios!!.size - 1] != 1.0f) {
                            manager.scaleRatios = PathLayoutManager.insertRatio(false, manager.scaleRatios!!, 1.0f, 1.0f)
                        }
                        // Walks only the odd indexes, which hold positions, and requires them not
                        // to decrease: here they are 0, 0.5 and 1, so the check passes, while 0,
                        // 0.8, 0.5 would throw.
                        var previous = manager.scaleRatios!![1]
                        var index = 1
                        while (index < manager.scaleRatios!!.size) {
                            val current = manager.scaleRatios!![index]
                            if (!(previous <= current)) {
                                throw IllegalArgumentException("Incorrect array value! position must be from small to large")
                            }
                            index += 2
                            previous = current
                        }
                        manager.requestLayout()
                    }
                    // Checked by the same rules as the scale table: values 0.3, 1.0 and 0.3 at
                    // positions 0, 0.5 and 1, which already start at 0 and end at 1.
                    val alphaRatios = floatArrayOf(0.3f, 0.0f, 1.0f, 0.5f, 0.3f, 1.0f)
                    for (index in 0 until 6) {
                        if (!(alphaRatios[index] >= 0.0f)) {
                            throw IllegalArgumentException("Array value can not be negative!")
                        }
                    }
                    // Compared by contents, so if an equal table is already on the manager, the
                    // rebuild and relayout are skipped.
                    if (!manager.alphaRatios.contentEquals(alphaRatios)) {
                        manager.alphaRatios = alphaRatios
                        if (alphaRatios[1] != 0.0f) {
                            manager.alphaRatios = PathLayoutManager.insertRatio(true, alphaRatios, 1.0f, 0.0f)
                        }
                        if (manager.alphaRatios!![manager.alphaRatios!!.size - 1] != 1.0f) {
                            manager.alphaRatios = PathLayoutManager.insertRatio(false, manager.alphaRatios!!, 1.0f, 1.0f)
                        }
                        var previous = manager.alphaRatios!![1]
                        var index = 1
                        while (index < manager.alphaRatios!!.size) {
                            val current = manager.alphaRatios!![index]
                            if (!(previous <= current)) {
                                throw IllegalArgumentException("Incorrect array value! position must be from small to large")
                            }
                            index += 2
                            previous = current
                        }
                        manager.requestLayout()
                    }
                    com.google.android.gms.measurement.internal.x_2(activity)
                    // The manager is attached only after all its settings are applied.
                    recyclerView.layoutManager = manager
                }
                // Only the first run creates the adapter, snap helper and scroll listener; later
                // runs update the level, so no second snap helper or scroll listener is attached.
                if (recyclerView.adapter !is LevelPathAdapter) {
                    val ls = LevelPathAdapter(
                        activity.defaultStatusBarHeight.value, currentLevel
                    )
                    // Item selections go to an ActionCallback that holds the binding and the
                    // activity.
                    ls.listener = ActionCallback(14, binding, activity)
                    recyclerView.adapter = ls
                    val pageBinding = activity.binding
                    // The same snap helper is handed to the scroll listener below.
                    val snapHelper = LinearSnapHelper()
                    snapHelper.attachToRecyclerView(pageBinding.levelTab)
                    val scrollListener = DiscoverScrollListener(2, snapHelper, activity)
                    pageBinding.levelTab.addOnScrollListener(scrollListener)
                } else {
                    (recyclerView.adapter as LevelPathAdapter).setCurrentLevel(currentLevel)
                }
                // Converts the level to a list position one lower, clamped at 0: level 3 scrolls
                // to position 2, and level 1 or 0 scrolls to 0.
                val currentLevel = currentLevel - 1
                recyclerView.scrollToPosition(
if (currentLevel>-1)currentLevel else 0)
            }

        }
    }
}
