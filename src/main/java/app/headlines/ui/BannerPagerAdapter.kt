/*
 * Pages through a prebuilt list of banner item views. Callers add views to views. instantiateItem
 * attaches the view at a position to the ViewPager's container and returns that same view as the
 * page key, which isViewFromObject matches by equality.
 */
package app.headlines.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.mi.global.bbslib.headlines.view.HeadlinesBannerItem

class BannerPagerAdapter(
    val context: Context
) : PagerAdapter() {

    val views = ArrayList<HeadlinesBannerItem>()

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(views[position])
    }

    override fun getCount(): Int {
        return views.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return views[position].apply { container.addView(this) }
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }
}
