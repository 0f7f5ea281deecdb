/*
 * One binding class serves two different layouts. bind probes the root for
 * ViewIds.swipeRefreshLayout. If that view is found, bind binds the skip/follow layout through the
 * six-argument constructor, which sets layoutType to 1. Otherwise it binds the BindingIds layout
 * with layoutType 0. Fields belonging to the layout that was not chosen stay null, so callers must
 * check layoutType or null before using a view. Either way the root must be a ConstraintLayout,
 * and a missing required child throws a NullPointerException naming it.
 */
package viewbinding;

import androidx.viewbinding.ViewBindings;
import app.res.ids.BindingIds;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.mi.global.bbslib.commonbiz.ViewIds;
import com.mi.global.bbslib.commonui.CommonTextView;

public final class SwipeLayoutBinding implements ViewBinding
{
    /**
     * Records which of the two layouts this binding holds. bind stores only 0 or 1, but the
     * seven-argument constructor keeps whatever int it is given.
     */
    public final int layoutType;
    
    public final ConstraintLayout rootLayout;
    
    public final CommonTextView titleText;
    
    public final AppCompatImageView iconImage;
    
    public final RecyclerView itemList;
    
    public final SwipeRefreshLayout refreshLayout;
    
    public final CommonTextView emptyText;

    // The views of the recommended-forums layout (layoutType 1); null in the other layout, whose
    // views above are null in this one.
    public final AppCompatImageView followAllCheckbox;

    public final CommonTextView textSkip;

    public final CommonTextView btnFollow;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final RecyclerView recyclerView;
    
    /**
     * Sets the five skip/follow fields to null, so only the title, icon, list, refresh and empty
     * views are usable.
     */
    public SwipeLayoutBinding(final ConstraintLayout rootLayout, final CommonTextView titleText, final AppCompatImageView iconImage, final RecyclerView itemList, final SwipeRefreshLayout refreshLayout, final CommonTextView emptyText, final int layoutType) {
        this.layoutType = layoutType;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.itemList = itemList;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        this.followAllCheckbox = null;
        this.textSkip = null;
        this.btnFollow = null;
        this.swipeRefreshLayout = null;
        this.recyclerView = null;
    }

    /**
     * The recommended-forums layout: skip text, refresh container with its list, follow-all box and
     * follow button.
     */
    public SwipeLayoutBinding(final ConstraintLayout rootLayout, final CommonTextView textSkip, final SwipeRefreshLayout swipeRefreshLayout, final RecyclerView recyclerView, final AppCompatImageView followAllCheckbox, final CommonTextView btnFollow) {
        this.layoutType = 1;
        this.rootLayout = rootLayout;
        this.titleText = null;
        this.iconImage = null;
        this.itemList = null;
        this.refreshLayout = null;
        this.emptyText = null;
        this.followAllCheckbox = followAllCheckbox;
        this.textSkip = textSkip;
        this.btnFollow = btnFollow;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
    }
    
    @Override
    public final View getRoot() {
        // Both the default branch and case 0 return rootLayout, so every layoutType, including an
        // unexpected one, yields the same root.
        switch (this.layoutType) {
            default: {
                return (View)this.rootLayout;
            }
            case 0: {
                return (View)this.rootLayout;
            }
        }
    }

    public static SwipeLayoutBinding bind(View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // This single probe decides the layout. A root that has this id but lacks one of the other
        // skip/follow views throws; bind does not fall back to the other layout.
        if (ViewBindings.findChildViewById(rootView, ViewIds.swipeRefreshLayout) != null) {
            forumLayout: {
                id = ViewIds.textSkip;
                CommonTextView textSkip = ViewBindings.findChildViewById(rootView, id);
                if (textSkip == null) {
                    break forumLayout;
                }
                id = ViewIds.swipeRefreshLayout;
                // No null check is needed here, because the probe above already found a view with
                // this id under the same root.
                SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
                id = ViewIds.recyclerView;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView == null) {
                    break forumLayout;
                }
                id = ViewIds.followAllCheckbox;
                AppCompatImageView followAllCheckbox = ViewBindings.findChildViewById(rootView, id);
                if (followAllCheckbox == null) {
                    break forumLayout;
                }
                id = ViewIds.btnFollow;
                CommonTextView btnFollow = ViewBindings.findChildViewById(rootView, id);
                if (btnFollow == null) {
                    break forumLayout;
                }
                return new SwipeLayoutBinding((ConstraintLayout) rootView, textSkip, swipeRefreshLayout, recyclerView, followAllCheckbox, btnFollow);
            }
            // The message names a ViewIds resource here, while the fallback branch below names a
            // BindingIds resource.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Reached only when the probe found no swipeRefreshLayout. All five BindingIds views must
        // exist, and the first one missing stops the lookups.
        missingId: {
            id = BindingIds.titleText;
            CommonTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = BindingIds.iconImage;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = BindingIds.itemList;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }
            id = BindingIds.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = BindingIds.emptyText;
            CommonTextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }
            return new SwipeLayoutBinding((ConstraintLayout) rootView, titleText, iconImage, itemList, refreshLayout, emptyText, 0);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
