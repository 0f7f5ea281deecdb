package viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mi.global.bbslib.commonui.CommonTextView;

/**
 * Holds the views of one inflated list layout. Every field is set once in the constructor and
 * never reassigned.
 */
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
     * Each argument is stored as given with no null checks, so a caller that passes null gets null
     * back from that field.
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
    
    /**
     * The root layout is the view that callers attach to the window or a parent.
     */
    @Override
    public final View getRoot() {
        // The same root layout instance is returned on every call.
        return (View)this.rootLayout;
    }
}
