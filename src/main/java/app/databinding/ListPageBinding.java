/*
 * Holds typed references to seven child views of the layout BindingLayoutIds.me_activity_badge and
 * to its ConstraintLayout root. inflate builds the tree and calls bind, which looks up the ids in
 * a fixed order and throws on the first one absent. Field names do not follow the ids: each field
 * is filled from the id beside it in bind, for example emptyText from BindingIds.progressBar and
 * summaryText from BindingIds.titleBar.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.CommonTitleBar;

public final class ListPageBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    /**
     * Requires an AppCompatImageView under BindingIds.checkInBadgeList; a plain ImageView there
     * fails the typed assignment.
     */
    public final AppCompatImageView backButton;
    public final RecyclerView recyclerView;
    /**
     * SwipeRefreshLayout found by BindingIds.headBg; the binding sets no listener on it.
     */
    public final SwipeRefreshLayout refreshLayout;
    public final CommonTitleBar titleBar;
    /**
     * Plain TextView type, so any TextView subclass under BindingIds.progressBar is accepted.
     */
    public final TextView emptyText;
    public final CommonTextView summaryText;

    /**
     * Stores references only; bind alone guarantees they are non-null and correctly typed.
     */
    public ListPageBinding(ConstraintLayout rootLayout, ImageView imageView, AppCompatImageView backButton,
            RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, CommonTitleBar titleBar,
            TextView emptyText, CommonTextView summaryText) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        this.emptyText = emptyText;
        this.summaryText = summaryText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static ListPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is dereferenced when attachToParent is true, so it must then be non-null.
     * attachToRoot is always false, so the returned root is the layout's own view, which bind
     * expects.
     */
    public static ListPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(BindingLayoutIds.me_activity_badge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks below rootView only, because ViewBindings.findChildViewById skips the view it is
     * given. Throws NullPointerException naming the first id not found, or ClassCastException on a
     * class mismatch.
     */
    public static ListPageBinding bind(View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            id = BindingIds.badgeStore;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = BindingIds.checkInBadgeList;
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = BindingIds.collectedBadgeList;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = BindingIds.headBg;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = BindingIds.headIcon;
            // A CommonTitleBar must sit under BindingIds.headIcon, while BindingIds.titleBar,
            // looked up next-but-one, must be a CommonTextView; the class each view needs is fixed
            // by the field it fills.
            CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = BindingIds.progressBar;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }
            id = BindingIds.titleBar;
            CommonTextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }
            // Runs only once all seven lookups succeed.
            return new ListPageBinding((ConstraintLayout) rootView, imageView, backButton, recyclerView, refreshLayout, titleBar, emptyText, summaryText);
        }
        // For example, if badgeStore and checkInBadgeList are found but collectedBadgeList is not,
        // id is BindingIds.collectedBadgeList and that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
