/*
 * A click listener for the collections view whose mode, fixed at construction, picks the page to
 * open. Mode 0 opens the album page and any other mode opens the collections page. The clicked
 * view passed in is not used.
 */
package app.headlines.ui;

import android.view.View;

import com.mi.global.bbslib.headlines.view.HeadlinesCollectionsView;

public final class CollectionsClickListener implements View.OnClickListener {

    public final int mode;
    public final HeadlinesCollectionsView view;

    public CollectionsClickListener(HeadlinesCollectionsView headlinesCollectionsView, int mode) {
        this.mode = mode;
        this.view = headlinesCollectionsView;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                HeadlinesCollectionsView.openAlbumPage(this.view);
                return;
            default:
                HeadlinesCollectionsView.openCollectionsPage(this.view);
                return;
        }
    }
}
