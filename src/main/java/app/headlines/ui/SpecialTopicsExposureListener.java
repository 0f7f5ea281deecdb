/*
 * Passes each batch of exposed list positions from an item exposure tracker to the special-topics
 * view, one exposeItem call per position. Every call carries a source location fixed at
 * construction. The per-position and per-item callbacks do nothing; only batch uploads are
 * reported.
 */
package app.headlines.ui;

import com.chad.library.adapter.base2.util.RvItemExposureListener;
import com.mi.global.bbslib.headlines.view.HeadlinesSpecialTopicsView;

import java.util.Iterator;
import java.util.List;

public final class SpecialTopicsExposureListener implements RvItemExposureListener.IOnExposureListener {
    public final HeadlinesSpecialTopicsView topicsView;
    /**
     * Set once at construction and reused for every upload this listener handles.
     */
    public final String sourceLocation;

    public SpecialTopicsExposureListener(HeadlinesSpecialTopicsView headlinesSpecialTopicsView, String sourceLocation) {
        this.topicsView = headlinesSpecialTopicsView;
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
        HeadlinesSpecialTopicsView headlinesSpecialTopicsView = this.topicsView;
        // A null batch reports nothing. Each element must be a Number, and true is returned either
        // way.
        if (list != null) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                headlinesSpecialTopicsView.exposeItem(((Number) iterator.next()).intValue(), this.sourceLocation);
            }
        }
        return true;
    }
}
