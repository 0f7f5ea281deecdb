/*
 * Serves the goods flow's pages from a fixed list of RecyclerViews, using the view itself as each
 * page's key. The slide list only supplies the page titles.
 */
package bottomtab;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.mi.global.shop.model.home.element.SlideInfo;

import java.util.List;

/**
 * The shop home goods flow's pages: one list per slide (same index), titled by the slide.
 */
public class BottomTabPagerAdapter extends PagerAdapter {
    private final List<RecyclerView> viewList;
    private final List<SlideInfo> slides;

    public BottomTabPagerAdapter(List<RecyclerView> viewList, List<SlideInfo> slides) {
        this.viewList = viewList;
        this.slides = slides;
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Comparing by identity works because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        RecyclerView page = viewList.get(position);
        // Slides that share a title share one list: it is added once.
        if (page.getParent() == null) {
            container.addView(page);
        }
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removing the page clears its parent, so a later instantiateItem for that position adds
        // the same list again; viewList keeps every page.
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With three lists but two slides, position 2 gets a null title, and a null slide list
        // gives null for every position.
        return slides == null || position >= slides.size() ? null : slides.get(position).getTitle();
    }
}
