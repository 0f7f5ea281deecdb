/*
 * Gives typed access to the views of one card layout, so callers read fields instead of repeating
 * id lookups. inflate builds the view tree from BindingLayoutIds.card_layout and passes its root
 * to bind. bind finds each required child by id in a fixed order and constructs the binding, with
 * the root itself becoming cardView. If a child is missing, bind throws a NullPointerException
 * naming that child's resource, so bind never returns a binding with a null field.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.mi.global.bbslib.commonui.CompoundDrawableTextView;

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
     * Arguments are positional and several share a type (five Groups, four
     * CompoundDrawableTextViews, four plain Views), so swapping two of them still compiles. The
     * order also differs from the field order: bottomGroup and shareText come before bottomLine.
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
    
    @Override
    public final View getRoot() {
        return (View)this.cardView;
    }

    /**
     * Inflates with attachToParent false, then adds the root itself, so inflate returns the
     * inflated root rather than parent, which is what bind needs. Passing parent still lets the
     * inflater build the root's layout parameters from it. When attachToParent is true, parent
     * must not be null, or the addView call fails.
     */
    public static CardLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(BindingLayoutIds.card_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a CardView: it is cast without a check when the binding is constructed, so
     * any other type throws ClassCastException, but only after every child has been found.
     */
    public static CardLayoutBinding bind(View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            id = BindingIds.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }
            id = BindingIds.contentGroup;
            // findChildViewById returns null when no descendant has the id, which triggers the
            // break. A descendant of the wrong type instead throws ClassCastException here,
            // because the generic result is cast to Group.
            Group contentGroup = ViewBindings.findChildViewById(rootView, id);
            if (contentGroup == null) {
                break missingId;
            }
            id = BindingIds.action_text;
            CompoundDrawableTextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }
            id = BindingIds.shadow;
            View shadow = ViewBindings.findChildViewById(rootView, id);
            if (shadow == null) {
                break missingId;
            }
            id = BindingIds.icon_group;
            Group iconGroup = ViewBindings.findChildViewById(rootView, id);
            if (iconGroup == null) {
                break missingId;
            }
            id = BindingIds.likeText;
            CompoundDrawableTextView likeText = ViewBindings.findChildViewById(rootView, id);
            if (likeText == null) {
                break missingId;
            }
            id = BindingIds.tagGroup;
            Group tagGroup = ViewBindings.findChildViewById(rootView, id);
            if (tagGroup == null) {
                break missingId;
            }
            id = BindingIds.dividerLine;
            View dividerLine = ViewBindings.findChildViewById(rootView, id);
            if (dividerLine == null) {
                break missingId;
            }
            id = BindingIds.bottomGroup;
            Group bottomGroup = ViewBindings.findChildViewById(rootView, id);
            if (bottomGroup == null) {
                break missingId;
            }
            id = BindingIds.shareText;
            CompoundDrawableTextView shareText = ViewBindings.findChildViewById(rootView, id);
            if (shareText == null) {
                break missingId;
            }
            id = BindingIds.bottomLine;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }
            id = BindingIds.footerGroup;
            Group footerGroup = ViewBindings.findChildViewById(rootView, id);
            if (footerGroup == null) {
                break missingId;
            }
            id = BindingIds.replyText;
            CompoundDrawableTextView replyText = ViewBindings.findChildViewById(rootView, id);
            if (replyText == null) {
                break missingId;
            }
            return new CardLayoutBinding((CardView) rootView, separator, contentGroup, actionText, shadow, iconGroup, likeText, tagGroup, dividerLine, bottomGroup, shareText, bottomLine, footerGroup, replyText);
        }
        // getResourceName turns the numeric id into its full resource name for the message, and
        // throws Resources.NotFoundException if the id is not a known resource. For example, if
        // likeText is missing, id still holds BindingIds.likeText and the message ends with that
        // resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
