/*
 * Serves page views that were built in advance and stored in a list. instantiateItem adds the
 * stored view to the container and returns it, and destroyItem removes it again.
 */
package banner

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

internal class BannerPagerAdapter(
    val context: Context
) : PagerAdapter() {
    val views = ArrayList<Any>()

    // the pages under the name the banner's page change listener (MultiPageChangeListener) reads
    @JvmField
    val items = views

    override fun getCount(): Int = views.size

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Comparing by identity works because instantiateItem returns the same view that it added.
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Any entry in the list that is not a View makes this cast throw ClassCastException.
        val view = views[position] as View
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(views[position] as View)
    }
}
