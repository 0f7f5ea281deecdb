/*
 * Binds the order page layout, where five of the children are included layouts with their own
 * bindings. Both inflate overloads end in bind. bind looks up each child in a fixed order and
 * hands each included one to ChatItemBinding.bind, ListItemBinding.bind or MoreButtonBinding.bind.
 * A null lookup breaks to one throw that names the id that was missing. The ids come from two
 * tables: the dividers and statusView from BindingIds, and the menu items from ViewIds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import app.res.ids.ViewIds;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.ChatItemBinding;
import app.ui.binding.ListItemBinding;

public final class OrderPageBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    /**
     * Binding of the included view with id statusView.
     */
    public final ChatItemBinding statusView;
    /**
     * label, label2 and label3 are list-item bindings for the included views with ids
     * clearHistoryMenu, moveBlackMenu and reportMenu.
     */
    public final ListItemBinding label;
    /**
     * Binding of the included view with id deleteMenu.
     */
    public final MoreButtonBinding included;
    /**
     * divider1 to divider3 are the plain views with ids divider1, divider2 and divider3.
     */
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
        return this.rootLayout;
    }

    public static OrderPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OrderPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching and added to parent by hand when asked, so bind always
        // receives the layout root.
        View root = inflater.inflate(BindingLayoutIds.order_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OrderPageBinding bind(View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            id = BindingIds.statusView;
            View statusViewView = ViewBindings.findChildViewById(rootView, id);
            if (statusViewView == null) {
                break missingId;
            }
            ChatItemBinding statusView = ChatItemBinding.bind(statusViewView);
            // This id and the other menu ids come from ViewIds; statusView and the dividers come
            // from BindingIds.
            id = ViewIds.clearHistoryMenu;
            View labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }
            ListItemBinding label = ListItemBinding.bind(labelView);
            id = ViewIds.deleteMenu;
            View includedView = ViewBindings.findChildViewById(rootView, id);
            if (includedView == null) {
                break missingId;
            }
            // Each nested bind runs as soon as its view is found. For example,
            // MoreButtonBinding.bind throws its own NullPointerException for a missing moreBtn
            // before divider1 is ever checked.
            MoreButtonBinding included = MoreButtonBinding.bind(includedView);
            id = BindingIds.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }
            id = BindingIds.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }
            id = ViewIds.moveBlackMenu;
            View label2View = ViewBindings.findChildViewById(rootView, id);
            if (label2View == null) {
                break missingId;
            }
            ListItemBinding label2 = ListItemBinding.bind(label2View);
            id = ViewIds.reportMenu;
            View label3View = ViewBindings.findChildViewById(rootView, id);
            if (label3View == null) {
                break missingId;
            }
            ListItemBinding label3 = ListItemBinding.bind(label3View);
            id = BindingIds.divider3;
            View divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingId;
            }
            // The root cast requires the layout's root element to be a ConstraintLayout.
            return new OrderPageBinding((ConstraintLayout) rootView, statusView, label, included, divider1, divider2, label2, label3, divider3);
        }
        // id holds the last id tried, from either table, and getResourceName turns it into the
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
