package viewbinding;

import androidx.viewbinding.ViewBindings;
import app.res.ids.BindingIds;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.mi.global.bbslib.commonui.CommonTextView;

/**
 * Holds the views of a layout that has a refresh container. layoutType is kept so getRoot can
 * choose a root view.
 */
public final class SwipeLayoutBinding implements ViewBinding
{
    public final int layoutType;
    
    public final ConstraintLayout rootLayout;
    
    public final CommonTextView titleText;
    
    public final AppCompatImageView iconImage;
    
    public final RecyclerView itemList;
    
    public final SwipeRefreshLayout refreshLayout;
    
    public final CommonTextView emptyText;
    
    /**
     * layoutType is the last argument and is not validated, so any int is accepted.
     */
    public SwipeLayoutBinding(final ConstraintLayout rootLayout, final CommonTextView titleText, final AppCompatImageView iconImage, final RecyclerView itemList, final SwipeRefreshLayout refreshLayout, final CommonTextView emptyText, final int layoutType) {
        this.layoutType = layoutType;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.itemList = itemList;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
    }
    
    /**
     * Every value of layoutType, including 0, leads to the same root layout.
     */
    @Override
    public final View getRoot() {
        // Adding a new case here changes what callers attach only for that value of layoutType.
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
