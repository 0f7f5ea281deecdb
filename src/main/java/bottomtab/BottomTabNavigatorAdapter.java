/*
 * Supplies one tab title per slide of the element: the number of titles is the slide count, or
 * zero when the element has no slide list. Each title shows its slide's title in the shared tab
 * colours, and tapping it moves the tab view's pager to the page with the same index. No indicator
 * is supplied.
 */
package bottomtab;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.mi.global.bbslib.commonui.CommonUiColors;
import com.mi.global.shop.home.ui.flow.BottomTabView;
import com.mi.global.shop.model.home.element.ElementInfo;
import com.mi.global.shop.widget.CamphorPagerTitleView;
import com.mi.global.shop.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.mi.global.shop.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.mi.global.shop.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * The shop home goods flow's tab titles: one per slide of the element, named by the slide's title;
 * a tap shows that slide's page (as tabview.TabNavigatorAdapter does for the store's copy).
 */
public class BottomTabNavigatorAdapter extends CommonNavigatorAdapter {
    private final BottomTabView tabView;
    private final ElementInfo elementInfo;

    public BottomTabNavigatorAdapter(BottomTabView tabView, ElementInfo elementInfo) {
        this.tabView = tabView;
        this.elementInfo = elementInfo;
    }

    @Override
    public int getCount() {
        // A null slide list counts as zero tabs; getTitleView indexes the slides without a null
        // check and relies on being asked only for indices below this count.
        return elementInfo.getSlides() == null ? 0 : elementInfo.getSlides().size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        CamphorPagerTitleView title = new CamphorPagerTitleView(context);
        title.setText(elementInfo.getSlides().get(index).getTitle());
        title.setNormalColor(ContextCompat.getColor(context, CommonUiColors.tabItemNormalColor));
        title.setSelectedColor(ContextCompat.getColor(context, CommonUiColors.tabItemSelectedColor));
        // Each title captures its own index, so tapping the third title (index 2) selects page 2,
        // because the titles and the pager's pages share indices.
        title.setOnClickListener(v -> tabView.getViewPager().setCurrentItem(index));
        return title;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Returning null means the navigator is given no indicator to draw under the titles.
        return null;
    }
}
