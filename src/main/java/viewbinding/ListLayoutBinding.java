/*
 * Gives typed access to a list layout's views. bind takes an already-inflated root, finds fifteen
 * required children by id in a fixed order and passes them to the constructor, while the root
 * itself becomes rootLayout. If a child is missing, bind throws a NullPointerException naming it,
 * so a successful bind leaves no field null. The class has no inflate method, so inflating the
 * layout is up to the caller.
 */
package viewbinding;

import androidx.viewbinding.ViewBindings;
import app.res.ids.BindingIds;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mi.global.bbslib.commonui.CommonTextView;

public final class ListLayoutBinding implements ViewBinding
{
    public final ConstraintLayout rootLayout;
    
    public final ConstraintLayout topLayout;
    
    public final ConstraintLayout bottomLayout;
    
    public final View divider;
    
    public final View emptyView;
    
    public final LinearLayout actionLayout;
    
    public final LinearLayout footerLayout;
    
    public final ImageView coverImage;
    
    public final RecyclerView commentList;
    
    public final ImageView shareIcon;
    
    public final RecyclerView replyList;
    
    public final CommonTextView titleText;
    
    public final CommonTextView subtitleText;
    
    public final CommonTextView countText;
    
    public final CommonTextView timeText;
    
    public final CommonTextView authorText;
    
    /**
     * Arguments are positional, and the same-type neighbours are easy to swap without a compile
     * error: topLayout/bottomLayout, divider/emptyView, actionLayout/footerLayout,
     * coverImage/shareIcon, commentList/replyList, and the five CommonTextViews. The parameter
     * order matches the field order.
     */
    public ListLayoutBinding(final ConstraintLayout rootLayout, final ConstraintLayout topLayout, final ConstraintLayout bottomLayout, final View divider, final View emptyView, final LinearLayout actionLayout, final LinearLayout footerLayout, final ImageView coverImage, final RecyclerView commentList, final ImageView shareIcon, final RecyclerView replyList, final CommonTextView titleText, final CommonTextView subtitleText, final CommonTextView countText, final CommonTextView timeText, final CommonTextView authorText) {
        this.rootLayout = rootLayout;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.divider = divider;
        this.emptyView = emptyView;
        this.actionLayout = actionLayout;
        this.footerLayout = footerLayout;
        this.coverImage = coverImage;
        this.commentList = commentList;
        this.shareIcon = shareIcon;
        this.replyList = replyList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.timeText = timeText;
        this.authorText = authorText;
    }
    
    @Override
    public final View getRoot() {
        return (View)this.rootLayout;
    }

    /**
     * rootView must be a ConstraintLayout, since it is cast without a check when constructing, so
     * any other type throws ClassCastException only after all children are found. The root is not
     * itself searched for an id.
     */
    public static ListLayoutBinding bind(View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            id = BindingIds.topLayout;
            // Lookups run in constructor order, and the first null stops the block, so views after
            // a missing one are never searched. A descendant of the wrong type throws
            // ClassCastException at the assignment instead of breaking.
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }
            id = BindingIds.bottomLayout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = BindingIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = BindingIds.emptyView;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            id = BindingIds.actionLayout;
            LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }
            id = BindingIds.footerLayout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }
            id = BindingIds.coverImage;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }
            id = BindingIds.commentList;
            RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
            if (commentList == null) {
                break missingId;
            }
            id = BindingIds.shareIcon;
            ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }
            id = BindingIds.replyList;
            RecyclerView replyList = ViewBindings.findChildViewById(rootView, id);
            if (replyList == null) {
                break missingId;
            }
            id = BindingIds.titleText;
            CommonTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = BindingIds.subtitleText;
            CommonTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = BindingIds.countText;
            CommonTextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }
            id = BindingIds.timeText;
            CommonTextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }
            id = BindingIds.authorText;
            CommonTextView authorText = ViewBindings.findChildViewById(rootView, id);
            if (authorText == null) {
                break missingId;
            }
            return new ListLayoutBinding((ConstraintLayout) rootView, topLayout, bottomLayout, divider, emptyView, actionLayout, footerLayout, coverImage, commentList, shareIcon, replyList, titleText, subtitleText, countText, timeText, authorText);
        }
        // For example, if replyList is missing, id still holds BindingIds.replyList, and
        // getResourceName turns it into the full resource name for the message; an id that is not
        // a known resource makes getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
