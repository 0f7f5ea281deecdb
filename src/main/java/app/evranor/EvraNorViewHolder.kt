/*
 * Carries one card's views as lateinit fields, so binding code reaches them without calling
 * findViewById on each bind.
 */
package app.evranor

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.xiaomi.adapter.layout.EnergyLabelAndDurabilityLayout
import com.xiaomi.elementcell.view.HomeTagView

/**
 * One daily-pick card; EvraNorAdapter looks its views up once, when it creates the holder.
 */
class EvraNorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The holder assigns none of these itself; reading one before the adapter sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var description: TextView
    lateinit var mainImage: ImageView
    lateinit var titleView: TextView
    lateinit var newPriceView: TextView
    lateinit var oldPriceView: TextView
    lateinit var giftBase: ConstraintLayout
    lateinit var giftImage: ImageView
    lateinit var energyLayout: EnergyLabelAndDurabilityLayout
    lateinit var bellIcon: ImageView
    lateinit var tagView: HomeTagView
}
