/*
 * Binds the about layout, which needs only one child: a RecyclerView with id recyclerView. Both
 * inflate overloads end in bind. If that view is missing, bind throws a NullPointerException
 * naming it; otherwise it returns a binding holding the ConstraintLayout root and the list.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerPageBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    /**
     * The RecyclerView with id recyclerView.
     */
    public final RecyclerView list;

    public RecyclerPageBinding(ConstraintLayout rootLayout, RecyclerView list) {
        this.rootLayout = rootLayout;
        this.list = list;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    public static RecyclerPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false and added by hand when asked, so bind always receives
        // the layout root and not parent.
        View root = inflater.inflate(BindingLayoutIds.me_activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerPageBinding bind(View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            id = BindingIds.recyclerView;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            // The root cast requires the layout's root element to be a ConstraintLayout.
            return new RecyclerPageBinding((ConstraintLayout) rootView, list);
        }
        // Reached only when the single lookup returned null, so the message always names
        // recyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
