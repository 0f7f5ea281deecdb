package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.ChatItemBinding;
import app.ui.binding.ListItemBinding;

/**
 * Holds the views of an order page, with nested chat, list item and more-button bindings. Fields
 * are final and set once; nothing here checks for null.
 */
public final class OrderPageBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ChatItemBinding statusView;
    public final ListItemBinding label;
    public final MoreButtonBinding included;
    public final View divider1;
    public final View divider2;
    public final ListItemBinding label2;
    public final ListItemBinding label3;
    public final View divider3;

    public OrderPageBinding(ConstraintLayout rootLayout, ChatItemBinding statusView, ListItemBinding label, MoreButtonBinding included, View divider1, View divider2, ListItemBinding label2, ListItemBinding label3, View divider3) {
        this.rootLayout = rootLayout;
        this.statusView = statusView;
        this.label = label;
        this.included = included;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.label2 = label2;
        this.label3 = label3;
        this.divider3 = divider3;
    }

    @Override
    public View getRoot() {
        // Returns the outer constraint layout as the root.
        return this.rootLayout;
    }
}
