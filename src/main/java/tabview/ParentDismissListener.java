package tabview;

import androidx.recyclerview.widget.RecyclerView;

import com.mi.global.product.widget.BottomTabView;
import com.xiaomi.widget.recyclerview.NestedRecyclerView;

/**
 * Listens to the store list that holds the goods flow: when the flow leaves the top of the screen,
 * every page's list goes back to its start, so the outer list scrolls on from a list at its top.
 */
public class ParentDismissListener implements NestedRecyclerView.OnActionListener {
    private final BottomTabView tabView;

    public ParentDismissListener(BottomTabView tabView) {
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
