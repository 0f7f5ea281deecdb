/*
 * Holds the three views of one image card, looked up by id once when the holder is created, so
 * each bind reuses them instead of searching the layout again.
 */
package headlines.adapter

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.headlines.HeadlineIds

class CardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageView: ImageView
    val logoView: ImageView
    val logoContainer: ConstraintLayout

    init {
        imageView = view.findViewById(HeadlineIds.imageView)
        logoView = view.findViewById(HeadlineIds.xwd_logo)
        logoContainer = view.findViewById(HeadlineIds.logoContainer)
    }
}
