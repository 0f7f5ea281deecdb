package re;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mi.global.bbslib.commonbiz.view.HIndicator;
import com.mi.global.shop.home.ui.viewholder.EfficiencyMenuViewHolder;

import java.lang.ref.WeakReference;

/**
 * The menu row scrolled sideways (before API 23, through the view tree): the indicator follows and
 * the items that came into view are reported once, as MenuScrollChangeListener does.
 */
public class MenuScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
    private final EfficiencyMenuViewHolder viewHolder;
    private final WeakReference<HorizontalScrollView> scrollView;
    private final HIndicator indicator;
    private final ConstraintLayout container;

    public MenuScrollChangedListener(EfficiencyMenuViewHolder viewHolder, WeakReference<HorizontalScrollView> scrollView,
                                     HIndicator indicator, ConstraintLayout container) {
        this.viewHolder = viewHolder;
        this.scrollView = scrollView;
        this.indicator = indicator;
        this.container = container;
    }

    @Override
    public void onScrollChanged() {
        HorizontalScrollView view = scrollView.get();
        if (view == null) {
            return;
        }
        indicator.setProgress(progress(view, view.getScrollX(), container));
        viewHolder.exposeVisibleChildren(container);
    }

    /** How far the row is scrolled: 0 at its start, 1 at its end. */
    static float progress(View scrollView, int scrollX, View content) {
        int range = content.getWidth() - scrollView.getWidth();
        if (range <= 0) {
            return 0f;
        }
        return Math.max(0f, Math.min(1f, scrollX / (float) range));
    }
}
