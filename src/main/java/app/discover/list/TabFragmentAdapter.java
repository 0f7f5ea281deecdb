/*
 * Forwards fragment, ac and currentPage unchanged to RecommendedSubforumAdapter, adding no
 * behavior of its own.
 */
package app.discover.list;

import com.mi.global.bbslib.commonbiz.ui.CommonBaseFragment;

public final class TabFragmentAdapter extends RecommendedSubforumAdapter {

    public TabFragmentAdapter(CommonBaseFragment fragment, String ac, String currentPage) {
        super(fragment, ac, currentPage);
    }
}
