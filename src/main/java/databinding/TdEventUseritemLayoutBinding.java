/*
 * Wraps the view tree of one row layout and holds its five required child views, found by id in
 * bind. Both inflate overloads end in bind. bind either returns a binding with every field set or
 * throws naming the first id it could not find, so a caller never gets a binding with a missing
 * view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import com.mi.global.bbslib.commonui.CommonTextView;

/**
 * Views of the td_event_useritem_layout layout, looked up by id when the layout is inflated or bound.
 */
public final class TdEventUseritemLayoutBinding implements ViewBinding {
    /**
     * Root of the bound tree. bind casts the given view to ConstraintLayout after all lookups
     * succeed, so a root of another type fails there with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonTextView applyState;

    @NonNull
    public final CommonTextView messageBtn;

    @NonNull
    public final CommonTextView time;

    @NonNull
    public final ImageView userIcon;

    @NonNull
    public final CommonTextView userName;

    public TdEventUseritemLayoutBinding(@NonNull ConstraintLayout rootView, CommonTextView applyState, CommonTextView messageBtn, CommonTextView time, ImageView userIcon, CommonTextView userName) {
        this.rootView = rootView;
        this.applyState = applyState;
        this.messageBtn = messageBtn;
        this.time = time;
        this.userIcon = userIcon;
        this.userName = userName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TdEventUseritemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so the root is neither attached nor
        // given layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TdEventUseritemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false, so it never attaches the root itself. A given parent
        // still supplies the root's layout params, and attaching is done by hand below.
        View root = inflater.inflate(BindingLayoutIds.td_event_useritem_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TdEventUseritemLayoutBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // Each step stores its id before searching, and a null result breaks out of the block, so
        // the return inside is reached only when all five views exist. For example, if apply_state
        // and messagebtn are found but time is not, the break leaves id equal to BindingIds.time,
        // and the exception names that resource while userIcon and userName are never searched.
        missingId: {
            id = BindingIds.apply_state;
            CommonTextView applyState = ViewBindings.findChildViewById(rootView, id);
            if (applyState == null) {
                break missingId;
            }
            id = BindingIds.messagebtn;
            CommonTextView messageBtn = ViewBindings.findChildViewById(rootView, id);
            if (messageBtn == null) {
                break missingId;
            }
            id = BindingIds.time;
            CommonTextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }
            id = BindingIds.userIcon;
            ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
            if (userIcon == null) {
                break missingId;
            }
            id = BindingIds.userName;
            CommonTextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }
            return new TdEventUseritemLayoutBinding((ConstraintLayout) rootView, applyState, messageBtn, time, userIcon, userName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
