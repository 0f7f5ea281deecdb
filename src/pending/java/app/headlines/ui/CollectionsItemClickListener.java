/*
 * Routes item clicks from a quick adapter to the collections view, passing the adapter, clicked
 * view and position on unchanged. Mode 0 sends them to the collection-item handler and any other
 * mode sends them to the album-item handler. This lets one class serve both lists, with the mode
 * chosen when the listener is created.
 */
package app.headlines.ui;

import android.view.View;

import com.chad.library.adapter.base2.BaseQuickAdapter;
import com.chad.library.adapter.base2.listener.OnItemClickListener;
import com.mi.global.bbslib.headlines.view.HeadlinesCollectionsView;

public final class CollectionsItemClickListener implements OnItemClickListener {

    public final int mode;
    public final HeadlinesCollectionsView view;

    public CollectionsItemClickListener(HeadlinesCollectionsView headlinesCollectionsView, int mode) {
        this.mode = mode;
        this.view = headlinesCollectionsView;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        switch (this.mode) {
            case 0:
                HeadlinesCollectionsView.onCollectionItemClick(this.view, baseQuickAdapter, view, position);
                return;
            default:
                HeadlinesCollectionsView.onAlbumItemClick(this.view, baseQuickAdapter, view, position);
                return;
        }
    }
}
