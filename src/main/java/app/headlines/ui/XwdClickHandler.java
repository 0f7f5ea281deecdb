/*
 * A two-argument callback whose action depends on the mode given at construction. Mode 0 treats
 * its arguments as a clicked record and its position and passes them to the view's photo-click
 * handler. Any other mode ignores its arguments and resets the view's pager position. Both paths
 * return Unit.
 */
package app.headlines.ui;

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel;
import com.mi.global.bbslib.headlines.view.HeadlinesXwdView;

public final class XwdClickHandler implements kotlin.jvm.functions.Function2 {

    public final int mode;
    public final HeadlinesXwdView view;

    public XwdClickHandler(HeadlinesXwdView headlinesXwdView, int mode) {
        this.mode = mode;
        this.view = headlinesXwdView;
    }

    @Override
    public Object invoke(Object item, Object index) {
        switch (this.mode) {
            case 0:
                // In mode 0 the first argument must be a record and the second an Integer, or
                // these casts throw.
                DiscoverListModel.Data.Record record = (DiscoverListModel.Data.Record) item;
                int position = (Integer) index;
                HeadlinesXwdView.onPhotoClicked(this.view, record, position);
                return kotlin.Unit.INSTANCE;
            default:
                HeadlinesXwdView.Companion.initPagerPosition(this.view);
                return kotlin.Unit.INSTANCE;
        }
    }
}
