package re;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mi.global.bbslib.commonbiz.view.HIndicator;
import com.mi.global.shop.home.ui.viewholder.EfficiencyMenuViewHolder;

/**
 * The menu row scrolled sideways (API 23 and up): the indicator follows and the items that came
 * into view are reported once (EfficiencyMenuViewHolder.exposeVisibleChildren).
 */
public class MenuScrollChangeListener implements View.OnScrollChangeListener {
    private final EfficiencyMenuViewHolder viewHolder;
    private final HIndicator indicator;
    private final ConstraintLayout container;

    public MenuScrollChangeListener(EfficiencyMenuViewHolder viewHolder, HIndicator indicator, ConstraintLayout container) {
        this.viewHolder = viewHolder;
        this.indicator = indicator;
        this.container = container;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        indicator.setProgress(MenuScrollChangedListener.progress(v, scrollX, container));
        viewHolder.exposeVisibleChildren(container);
    }
}
