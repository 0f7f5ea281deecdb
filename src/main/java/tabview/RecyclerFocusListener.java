package tabview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mi.global.product.widget.BottomTabView;

/**
 * A goods flow page's list that takes the focus becomes the tab view's current list, the one the
 * outer list hands its scroll to.
 */
public class RecyclerFocusListener implements View.OnFocusChangeListener {
    private final BottomTabView tabView;
    private final RecyclerView recyclerView;

    public RecyclerFocusListener(BottomTabView tabView, RecyclerView recyclerView) {
        this.tabView = tabView;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            tabView.curRecyclerView = recyclerView;
        }
    }
}
