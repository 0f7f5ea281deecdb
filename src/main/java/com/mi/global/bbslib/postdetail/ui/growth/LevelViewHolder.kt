/*
 * Holds the level text and point image of one path row, looked up once when the holder is made so
 * every bind can reuse them.
 */
package com.mi.global.bbslib.postdetail.ui.growth

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res3.ViewIds

class LevelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val levelText: TextView = view.findViewById(ViewIds.tvLevel)
    val pointImage: ImageView = view.findViewById(ViewIds.imagePoint)
}
