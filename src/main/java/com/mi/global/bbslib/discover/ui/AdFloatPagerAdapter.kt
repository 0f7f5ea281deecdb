/*
 * Backs a ViewPager of floating ads. Each page is an ImageView built with Anko, loaded from the
 * ad's picture link with Coil and wired to an AdClickSuspendLambda for its position. The page view
 * itself is the key object: instantiateItem returns it, destroyItem removes it and
 * isViewFromObject compares against it.
 */
package com.mi.global.bbslib.discover.ui

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.mi.global.bbslib.commonbiz.model.AdListModel
import coil.load
import coil.size.Precision
import coil.size.Size
import org.jetbrains.anko.AnkoContextImpl
import org.jetbrains.anko.imageView
import org.jetbrains.anko.sdk27.coroutines.onClick

class AdFloatPagerAdapter(val fragment: AdFloatFragment) : PagerAdapter() {
    /**
     * Callers fill this list, and the pager sees changes only after notifyDataSetChanged.
     */
    val items: ArrayList<AdListModel.Data.Ad> = ArrayList()

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The context does not set a content view, so the image stays detached until
        // container.addView below attaches it.
        val ankoContext = AnkoContextImpl(fragment.requireActivity(), fragment, false)
        ankoContext.imageView {
            val item = items[position]
            load(item.pic_link) {
                size(Size.ORIGINAL)
                allowHardware(false)
                allowRgb565(false)
                precision(Precision.EXACT)
            }
            onClick(handler = AdClickSuspendLambda(item, fragment, this, position))
            contentDescription = item.description
        }
        val view = ankoContext.view
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }
}
