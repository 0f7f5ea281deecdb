/*
 * Shows one row per level name with a point image, styled by the config of the current level, and
 * reports row taps through listener with the zero-based position. A new level redraws every row,
 * and an unchanged level does nothing.
 */
package com.mi.global.bbslib.postdetail.ui.growth

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.res3.LayoutIds
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.extentions.postToParent
import com.mi.global.bbslib.commonbiz.extentions.setThrottleClickListener
import com.mi.global.bbslib.commonbiz.utils.CrashlyticsUserKeys
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class LevelPathAdapter(
    private val levels: Array<String>,
    @set:JvmName("assignCurrentLevel") var currentLevel: Int
) : RecyclerView.Adapter<LevelViewHolder>() {

    /**
     * Null means taps on rows are ignored.
     */
    var listener: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LevelViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.pd_item_path_level, parent, false)
        return LevelViewHolder(view)
    }

    override fun onBindViewHolder(holder: LevelViewHolder, position: Int) {
        val context = holder.itemView.context
        // The config depends on currentLevel rather than position, so every row gets the same text
        // colour and point image.
        val config = LevelDetailsConfigs.get(currentLevel, context)
        holder.levelText.apply {
            // 15dp expressed in pixels
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 15 * resources.displayMetrics.density)
            text = levels[position]
        }
        holder.levelText.setTextColor(ContextCompat.getColor(context, config.pathTextColor))
        holder.pointImage.setImageResource(config.pathPointRes)
        holder.itemView.postToParent(DpLazyHolder.dp10.value as Int)
        holder.itemView.setThrottleClickListener {
            // The position is captured when the row is bound.
            listener?.invoke(position)
        }
        // The description counts from one, so position 0 is announced as level 1.
        AccessibilityUtils.setDescription(holder.itemView, context.getString(StringResourceIds.str_level_title, position + 1))
    }

    override fun getItemCount(): Int = levels.size



    /**
     * This function holds the JVM name setCurrentLevel, which is why the property setter is
     * renamed. Assigning currentLevel directly skips this redraw.
     */
    fun setCurrentLevel(level: Int) {
        try {
            if (currentLevel != level) {
                currentLevel = level
                // notifyDataSetChanged can throw, for example while RecyclerView is computing a
                // layout. Such errors are logged and recorded instead of crashing.
                notifyDataSetChanged()
            }
        } catch (e: Exception) {
            LogUtil.d("GrowthPlanNewActivity", "error msg is " + e.message)
            CrashlyticsUserKeys.firebaseCrashlytics?.recordException(Throwable("PathAdapter notify error", e))
        }
    }
}
