package com.mi.global.bbslib.discover.ui

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.mi.global.bbslib.commonbiz.model.AdListModel
import org.jetbrains.anko.AnkoContextImpl

class AdFloatPagerAdapter(val fragment: AdFloatFragment) : PagerAdapter() {
    val items: ArrayList<AdListModel.Data.Ad> = ArrayList()

    /**
     * Pages are attached directly to the container, so the page object is the view itself.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The context is created without attaching, so the view is added once below.
        val ankoContext = AnkoContextImpl(fragment.requireActivity(), fragment, false)
        DiscoverActionLambda(this, position, fragment).invoke(ankoContext)
        val view = ankoContext.view
        container.addView(view)
        return view
    }

    /**
     * Matches because instantiateItem returns the view it added.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }
}
