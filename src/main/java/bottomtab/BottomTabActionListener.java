package bottomtab;

import androidx.recyclerview.widget.RecyclerView;

import com.mi.global.shop.home.ui.flow.BottomTabView;
import com.xiaomi.widget.recyclerview.NestedRecyclerView;

/**
 * Listens to the home list that holds the goods flow: when the flow leaves the top of the screen,
 * every page's list goes back to its start (as tabview.ParentDismissListener does for the store).
 */
public class BottomTabActionListener implements NestedRecyclerView.OnActionListener {
    private final BottomTabView tabView;

    public BottomTabActionListener(BottomTabView tabView) {
        this.tabView = tabView;
    }

    @Override
    public void onTabViewFirstShow() {
    }

    @Override
    public void onTabMounting(boolean mounting) {
        if (mounting) {
            return;
        }
        for (RecyclerView list : tabView.getViewList()) {
            list.scrollToPosition(0);
        }
    }
}
