/*
 * Forwards batches of exposed list positions from an item exposure tracker to the collections
 * view, one onItemExpose call per position. Only onUpload acts; the other three callbacks are
 * empty.
 */
package app.headlines.ui;

import com.chad.library.adapter.base2.util.RvItemExposureListener;
import com.mi.global.bbslib.headlines.view.HeadlinesCollectionsView;

import java.util.Iterator;
import java.util.List;

public final class CollectionsExposureListener implements RvItemExposureListener.IOnExposureListener {

    public final HeadlinesCollectionsView view;

    public CollectionsExposureListener(HeadlinesCollectionsView headlinesCollectionsView) {
        this.view = headlinesCollectionsView;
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
        // The source location is read from the view once per batch, so every position in one
        // upload is reported with the same location.
        String sourceLocation = this.view.getSourceLocation();
        HeadlinesCollectionsView headlinesCollectionsView = this.view;
        // A null batch reports nothing but still returns true. Each element must be a Number, and
        // its int value is passed on.
        if (list != null) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                headlinesCollectionsView.onItemExpose(((Number) iterator.next()).intValue(), sourceLocation);
            }
        }
        return true;
    }
}
