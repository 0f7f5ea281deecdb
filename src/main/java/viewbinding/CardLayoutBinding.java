package viewbinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.mi.global.bbslib.commonui.CompoundDrawableTextView;

/**
 * Holds the views of one card layout. The card view is the root, and the Group fields are kept
 * alongside the views they cover.
 */
public final class CardLayoutBinding implements ViewBinding
{
    public final CardView cardView;
    
    public final View separator;
    
    public final Group contentGroup;
    
    public final CompoundDrawableTextView actionText;
    
    public final View shadow;
    
    public final Group iconGroup;
    
    public final CompoundDrawableTextView likeText;
    
    public final Group tagGroup;
    
    public final View dividerLine;
    
    public final View bottomLine;
    
    public final Group footerGroup;
    
    public final CompoundDrawableTextView replyText;
    
    public final Group bottomGroup;
    
    public final CompoundDrawableTextView shareText;
    
    /**
     * The parameter order differs from the field order: bottomGroup and shareText come before
     * bottomLine. Calls that pass arguments by position must follow the parameter list, not the
     * field list.
     */
    public CardLayoutBinding(final CardView cardView, final View separator, final Group contentGroup, final CompoundDrawableTextView actionText, final View shadow, final Group iconGroup, final CompoundDrawableTextView likeText, final Group tagGroup, final View dividerLine, final Group bottomGroup, final CompoundDrawableTextView shareText, final View bottomLine, final Group footerGroup, final CompoundDrawableTextView replyText) {
        this.cardView = cardView;
        this.separator = separator;
        this.contentGroup = contentGroup;
        this.actionText = actionText;
        this.shadow = shadow;
        this.iconGroup = iconGroup;
        this.likeText = likeText;
        this.tagGroup = tagGroup;
        this.dividerLine = dividerLine;
        this.bottomGroup = bottomGroup;
        this.shareText = shareText;
        this.bottomLine = bottomLine;
        this.footerGroup = footerGroup;
        this.replyText = replyText;
    }
    
    /**
     * The card view is the outermost view of this binding.
     */
    @Override
    public final View getRoot() {
        // The same card view is returned on every call.
        return (View)this.cardView;
    }
}
