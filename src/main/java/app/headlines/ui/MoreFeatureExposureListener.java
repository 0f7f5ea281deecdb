/*
 * Passes each batch of exposed list positions from an item exposure tracker to the more-feature
 * view, one reportItemExposure call per position. Every call carries a source location fixed at
 * construction. The per-position and per-item callbacks do nothing.
 */
package app.headlines.ui;

import com.chad.library.adapter.base2.util.RvItemExposureListener;
import com.mi.global.bbslib.headlines.view.HeadlinesMoreFeatureView;

import java.util.Iterator;
import java.util.List;

public final class MoreFeatureExposureListener implements RvItemExposureListener.IOnExposureListener {
    public final HeadlinesMoreFeatureView featureView;
    /**
     * Set once at construction and reused for every upload this listener handles.
     */
    public final String sourceLocation;

    public MoreFeatureExposureListener(HeadlinesMoreFeatureView headlinesMoreFeatureView, String sourceLocation) {
        this.featureView = headlinesMoreFeatureView;
        this.sourceLocation = sourceLocation;
    }

    @Override
    public void onExposure(int position) {
    }

    @Override
    public void onItemInScreen(int position) {
    }

    @Override
    public void onItemUpload() {
    }

    @Override
    public boolean onUpload(List list) {
        HeadlinesMoreFeatureView headlinesMoreFeatureView = this.featureView;
        // A null batch reports nothing. Each element must be a Number, and true is returned either
        // way.
        if (list != null) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                headlinesMoreFeatureView.reportItemExposure(((Number) iterator.next()).intValue(), this.sourceLocation);
            }
        }
        return true;
    }
}
