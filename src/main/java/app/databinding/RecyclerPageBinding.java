package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a page holding a single list inside a constraint layout; fields are final and set
 * once.
 */
public final class RecyclerPageBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final RecyclerView list;

    public RecyclerPageBinding(ConstraintLayout rootLayout, RecyclerView list) {
        this.rootLayout = rootLayout;
        this.list = list;
    }

    @Override
    public View getRoot() {
        // Returns the outer layout, not the list.
        return this.rootLayout;
    }
}
