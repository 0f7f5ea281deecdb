/*
 * Holds twenty-one required child views of a user header layout: name, type and grade views in
 * pairs, follow counts, a medal list, avatar, signature and two ConstraintLayout Groups. Both
 * inflate overloads inflate the layout and pass the root to bind. bind searches for every view by
 * id in a fixed sequence, stops at the first one missing and throws a NullPointerException naming
 * it. Only when all twenty-one are found does bind cast the root to ConstraintLayout and call the
 * constructor, which copies each view into a final field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import com.mi.global.bbslib.commonui.AvatarFrameView;
import com.mi.global.bbslib.commonui.CommonTextView;

/**
 * Views of the me_activity_user_center layout, looked up by id when the layout is inflated or bound.
 */
public final class UserCenterTopInfoBinding implements ViewBinding {
    /**
     * The bound view cast to ConstraintLayout. The cast happens only after all lookups pass, so a
     * wrong root type shows up as ClassCastException rather than a missing-view error.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout badgeLayout;

    /**
     * divider is typed ImageView, so the layout's view with this id must be an ImageView or a
     * subclass for callers using it as one.
     */
    @NonNull
    public final ImageView divider;

    /**
     * Both grade image views are required. A layout that drops either one makes bind throw, even
     * if callers use only one of them.
     */
    @NonNull
    public final AppCompatImageView ivUserGrade;

    @NonNull
    public final AppCompatImageView ivUserGrade2;

    @NonNull
    public final LinearLayout layoutUserFollow;

    @NonNull
    public final LinearLayout layoutUserFollowing;

    @NonNull
    public final CommonTextView userEdit;

    @NonNull
    public final CommonTextView userFollow;

    @NonNull
    public final CommonTextView userFollowingCounts;

    @NonNull
    public final CommonTextView userFollowsCounts;

    /**
     * AvatarFrameView comes from the shared UI library and is looked up like any other view. Its
     * id is the same name as the ImageView field in the row binding above, but each binding
     * searches only its own tree.
     */
    @NonNull
    public final AvatarFrameView userIcon;

    /**
     * bind only finds this RecyclerView. It sets no adapter or layout manager, so the list shows
     * nothing until a caller sets both.
     */
    @NonNull
    public final RecyclerView userMedal;

    @NonNull
    public final ImageView userMedalArrow;

    @NonNull
    public final ImageView userMessage;

    /**
     * userName and userName2, like userType and userType2, are separate required views, each with
     * its own id. Filling one leaves the other unchanged.
     */
    @NonNull
    public final CommonTextView userName;

    @NonNull
    public final CommonTextView userName2;

    /**
     * A Group is a ConstraintLayout helper that applies visibility to the views it references. The
     * two Groups are separate views found by id, so each must exist in the layout.
     */
    @NonNull
    public final Group userNameGp1;

    @NonNull
    public final Group userNameGp2;

    @NonNull
    public final CommonTextView userSignature;

    @NonNull
    public final CommonTextView userType;

    @NonNull
    public final CommonTextView userType2;

    /**
     * The parameters follow the field order exactly. Only bind performs null checks, so direct
     * construction must supply all twenty-one non-null views in this order itself.
     */
    public UserCenterTopInfoBinding(@NonNull ConstraintLayout rootView, LinearLayout badgeLayout, ImageView divider, AppCompatImageView ivUserGrade, AppCompatImageView ivUserGrade2, LinearLayout layoutUserFollow, LinearLayout layoutUserFollowing, CommonTextView userEdit, CommonTextView userFollow, CommonTextView userFollowingCounts, CommonTextView userFollowsCounts, AvatarFrameView userIcon, RecyclerView userMedal, ImageView userMedalArrow, ImageView userMessage, CommonTextView userName, CommonTextView userName2, Group userNameGp1, Group userNameGp2, CommonTextView userSignature, CommonTextView userType, CommonTextView userType2) {
        this.rootView = rootView;
        this.badgeLayout = badgeLayout;
        this.divider = divider;
        this.ivUserGrade = ivUserGrade;
        this.ivUserGrade2 = ivUserGrade2;
        this.layoutUserFollow = layoutUserFollow;
        this.layoutUserFollowing = layoutUserFollowing;
        this.userEdit = userEdit;
        this.userFollow = userFollow;
        this.userFollowingCounts = userFollowingCounts;
        this.userFollowsCounts = userFollowsCounts;
        this.userIcon = userIcon;
        this.userMedal = userMedal;
        this.userMedalArrow = userMedalArrow;
        this.userMessage = userMessage;
        this.userName = userName;
        this.userName2 = userName2;
        this.userNameGp1 = userNameGp1;
        this.userNameGp2 = userNameGp2;
        this.userSignature = userSignature;
        this.userType = userType;
        this.userType2 = userType2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserCenterTopInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserCenterTopInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater. The parent, when given, only supplies layout
        // params, and the flag below decides whether addView is called.
        View root = inflater.inflate(BindingLayoutIds.me_activity_user_center, parent, false);
        if (attachToParent) {
            // parent must not be null if attachToParent is true, because addView is called on it
            // without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserCenterTopInfoBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // id always holds the id of the lookup being done. A break therefore leaves the failing id
        // behind for the message after the block. Example: if badgeLayout, divider and ivUserGrade
        // are found but ivUserGrade2 is not, the exception names BindingIds.ivUserGrade2, and the
        // seventeen lookups after it are skipped.
        missingId: {
            id = BindingIds.badgeLayout;
            LinearLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
            if (badgeLayout == null) {
                break missingId;
            }
            id = BindingIds.divider;
            ImageView divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = BindingIds.ivUserGrade;
            AppCompatImageView ivUserGrade = ViewBindings.findChildViewById(rootView, id);
            if (ivUserGrade == null) {
                break missingId;
            }
            id = BindingIds.ivUserGrade2;
            AppCompatImageView ivUserGrade2 = ViewBindings.findChildViewById(rootView, id);
            if (ivUserGrade2 == null) {
                break missingId;
            }
            id = BindingIds.layoutUserFollow;
            LinearLayout layoutUserFollow = ViewBindings.findChildViewById(rootView, id);
            if (layoutUserFollow == null) {
                break missingId;
            }
            id = BindingIds.layoutUserFollowing;
            LinearLayout layoutUserFollowing = ViewBindings.findChildViewById(rootView, id);
            if (layoutUserFollowing == null) {
                break missingId;
            }
            id = BindingIds.userEdit;
            CommonTextView userEdit = ViewBindings.findChildViewById(rootView, id);
            if (userEdit == null) {
                break missingId;
            }
            id = BindingIds.userFollow;
            CommonTextView userFollow = ViewBindings.findChildViewById(rootView, id);
            if (userFollow == null) {
                break missingId;
            }
            id = BindingIds.userFollowingCounts;
            CommonTextView userFollowingCounts = ViewBindings.findChildViewById(rootView, id);
            if (userFollowingCounts == null) {
                break missingId;
            }
            id = BindingIds.userFollowsCounts;
            CommonTextView userFollowsCounts = ViewBindings.findChildViewById(rootView, id);
            if (userFollowsCounts == null) {
                break missingId;
            }
            // From here on the lookups cover the avatar, medal list, arrow and message views. A
            // failure at any of them still reports only that single id.
            id = BindingIds.userIcon;
            AvatarFrameView userIcon = ViewBindings.findChildViewById(rootView, id);
            if (userIcon == null) {
                break missingId;
            }
            id = BindingIds.userMedal;
            RecyclerView userMedal = ViewBindings.findChildViewById(rootView, id);
            if (userMedal == null) {
                break missingId;
            }
            id = BindingIds.userMedalArrow;
            ImageView userMedalArrow = ViewBindings.findChildViewById(rootView, id);
            if (userMedalArrow == null) {
                break missingId;
            }
            id = BindingIds.userMessage;
            ImageView userMessage = ViewBindings.findChildViewById(rootView, id);
            if (userMessage == null) {
                break missingId;
            }
            id = BindingIds.userName;
            CommonTextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }
            id = BindingIds.userName2;
            CommonTextView userName2 = ViewBindings.findChildViewById(rootView, id);
            if (userName2 == null) {
                break missingId;
            }
            // The Groups are found by the same child search as ordinary views, so a Group left out
            // of the layout fails binding just like a missing text view.
            id = BindingIds.userNameGp1;
            Group userNameGp1 = ViewBindings.findChildViewById(rootView, id);
            if (userNameGp1 == null) {
                break missingId;
            }
            id = BindingIds.userNameGp2;
            Group userNameGp2 = ViewBindings.findChildViewById(rootView, id);
            if (userNameGp2 == null) {
                break missingId;
            }
            id = BindingIds.userSignature;
            CommonTextView userSignature = ViewBindings.findChildViewById(rootView, id);
            if (userSignature == null) {
                break missingId;
            }
            id = BindingIds.userType;
            CommonTextView userType = ViewBindings.findChildViewById(rootView, id);
            if (userType == null) {
                break missingId;
            }
            id = BindingIds.userType2;
            CommonTextView userType2 = ViewBindings.findChildViewById(rootView, id);
            if (userType2 == null) {
                break missingId;
            }
            // Reached only when every lookup above returned a view. The argument order must match
            // the constructor's parameter order, because several adjacent parameters share a type
            // and a swap would still compile.
            return new UserCenterTopInfoBinding((ConstraintLayout) rootView, badgeLayout, divider, ivUserGrade, ivUserGrade2, layoutUserFollow, layoutUserFollowing, userEdit, userFollow, userFollowingCounts, userFollowsCounts, userIcon, userMedal, userMedalArrow, userMessage, userName, userName2, userNameGp1, userNameGp2, userSignature, userType, userType2);
        }
        // The numeric id becomes its resource name for the message. An id with no resource name
        // makes getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
