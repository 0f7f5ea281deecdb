/*
 * Forces every attached item of a RecyclerView to the height of its tallest item. While not yet
 * measured, onDraw lends the target's adapter to a hidden helper list, creates and binds a holder
 * for each position, measures it without limits and keeps the largest height. Every draw then sets
 * each attached child's layout height to that value.
 */
package measure

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mi.global.bbslib.commonbiz.utils.LogUtil

class HeightMeasureDecoration(target: RecyclerView) : RecyclerView.ItemDecoration() {
    /**
     * Stays false until a pass over a non-empty adapter ends without an exception, so empty or
     * failed passes run again on the next draw; once true, later data changes do not trigger a new
     * measurement.
     */
    @JvmField var measured = false
    @JvmField val measureView = RecyclerView(target.context)
    @JvmField var maxHeight = 0

    init {
        measureView.apply {
            layoutManager = LinearLayoutManager(target.context)
            layoutParams = ViewGroup.LayoutParams(1073741823, ViewGroup.LayoutParams.WRAP_CONTENT)
            visibility = View.INVISIBLE
        }
    }

    override fun onDraw(c: Canvas, target: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, target)

        // Measures every item once in an off-screen list to find the tallest one
        if (!measured) {
            measureView.apply {
                adapter = target.adapter
            }

            measureView.adapter?.apply {
                try {
                    for (index in 0 until itemCount) {
                        val holder = createViewHolder(measureView, getItemViewType(index))
                        onBindViewHolder(holder, index)
                        holder.itemView.measure(
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        )
                        maxHeight = Math.max(maxHeight, holder.itemView.measuredHeight)
                    }
                    // Caps the height at the target's height once it is laid out: items measuring
                    // 120 and 300 px in a 250 px list give 250.
                    if (maxHeight > target.height && target.height > 0) {
                        maxHeight = target.height
                    }
                    if (itemCount > 0) {
                        measured = true
                        measureView.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    LogUtil.e("calculate max height failed : ${e.message}")
                }
            }

        }

        for (index in 0 until target.childCount) {
            val itemView = target.getChildAt(index)
            val layoutParams = itemView.layoutParams
            // Reassigning layoutParams requests a new layout, so it happens only when the height
            // differs.
            if (layoutParams.height != maxHeight) {
                layoutParams.height = maxHeight
                itemView.layoutParams = layoutParams
            }
        }
    }
}
