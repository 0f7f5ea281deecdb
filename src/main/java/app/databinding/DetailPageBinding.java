/*
 * Binds the Xfc profile layout: the club info block, a tip list, the title bar, the avatar, the
 * badge, the card number row, the club switch, and several dividers and texts. Both inflate
 * overloads end in bind. bind looks up 24 views in a fixed order inside one labelled block, and
 * each null result breaks out of the block to a single throw that names the missing id. After
 * construction, bind fills three non-final fields that the constructor does not take. The named
 * getters give readable aliases for the generic text and group fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mi.global.bbslib.commonui.AvatarFrameView;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.CommonTitleBar;

public final class DetailPageBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    /**
     * The view with id content; getClubInfoLayout returns this same object.
     */
    public final ConstraintLayout contentLayout;
    /**
     * The LinearLayout with id lineaCheck.
     */
    public final LinearLayout infoLayout;
    /**
     * The RecyclerView with id rvTipList.
     */
    public final RecyclerView list;
    public final CommonTitleBar titleBar;
    /**
     * divider1 to divider3 are the views with ids topCardView, topCardView1 and topCardView2;
     * divider4 is viewDivider.
     */
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    /**
     * The view with id xfcAvatar.
     */
    public final AvatarFrameView avatarView;
    /**
     * icon1 is the view with id xfcBadge, and text1 is xfcBadgeName.
     */
    public final AppCompatImageView icon1;
    public final CommonTextView text1;
    public final CommonTextView text2;
    public final CommonTextView text3;
    public final CommonTextView text4;
    public final Group group;
    /**
     * divider5 is the view with id xfcCardNumView, and icon2 is xfcIvSelect.
     */
    public final View divider5;
    public final AppCompatImageView icon2;
    /**
     * text5 is xfcJoinTime, text7 is xfcSelect and text8 is xfcUserName. text2, text3, text4 and
     * text6 are reached through the getters below as well.
     */
    public final CommonTextView text5;
    public final CommonTextView text6;
    public final CommonTextView text7;
    public final CommonTextView text8;
    /** The club switch's icon and divider (shown with text3, the switch button, when there is more than one club). */
    public AppCompatImageView switchClubIcon;
    /**
     * Unlike the fields above, these three are not final. bind assigns them after the constructor
     * runs, so they stay null on a binding made directly through the constructor.
     */
    public View switchClubDivider;
    /** The hint beside the add-card link (text2). */
    public CommonTextView addCardHint;

    /**
     * Stores the root and the first 21 views bind finds, one per field, with no null checks.
     * Argument order matches bind's lookup order.
     */
    public DetailPageBinding(ConstraintLayout rootView, ConstraintLayout content, LinearLayout info, RecyclerView list, CommonTitleBar titleBar, View divider1, View divider2, View divider3, View divider4, AvatarFrameView avatar, AppCompatImageView icon1, CommonTextView text1, CommonTextView text2, CommonTextView text3, CommonTextView text4, Group group, View divider5, AppCompatImageView icon2, CommonTextView text5, CommonTextView text6, CommonTextView text7, CommonTextView text8) {
        this.rootLayout = rootView;
        this.contentLayout = content;
        this.infoLayout = info;
        this.list = list;
        this.titleBar = titleBar;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.avatarView = avatar;
        this.icon1 = icon1;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.group = group;
        this.divider5 = divider5;
        this.icon2 = icon2;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
    }

    /** The club's profile block (id content), as the profile handler names it. */
    public ConstraintLayout getClubInfoLayout() {
        return contentLayout;
    }

    /** The no-club text (id xfcNoContent). */
    public CommonTextView getEmptyLayout() {
        return text6;
    }

    /** The club switch button (id xfcBtSelect, opens the club list). */
    public CommonTextView getSwitchClubText() {
        return text3;
    }

    /** The add-card link (id xfcBindCardTo). */
    public CommonTextView getAddCardButton() {
        return text2;
    }

    /** The card number's group (id xfcCardNumGroup). */
    public Group getCardNumberLayout() {
        return group;
    }

    /** The card number (id xfcCardNum). */
    public CommonTextView getCardNumberText() {
        return text4;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    public static DetailPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DetailPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching and added to parent by hand when asked, so bind always
        // receives the layout root.
        View root = inflater.inflate(BindingLayoutIds.me_activity_xfc_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DetailPageBinding bind(View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // The labelled block stands in for deep nesting: break missingId jumps past the return
        // straight to the throw, with id still set to the lookup that failed.
        missingId: {
            id = BindingIds.content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            id = BindingIds.lineaCheck;
            LinearLayout info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }
            id = BindingIds.rvTipList;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            id = BindingIds.titleBar;
            CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = BindingIds.topCardView;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }
            id = BindingIds.topCardView1;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }
            id = BindingIds.topCardView2;
            View divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingId;
            }
            id = BindingIds.viewDivider;
            View divider4 = ViewBindings.findChildViewById(rootView, id);
            if (divider4 == null) {
                break missingId;
            }
            id = BindingIds.xfcAvatar;
            AvatarFrameView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }
            id = BindingIds.xfcBadge;
            AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
            if (icon1 == null) {
                break missingId;
            }
            id = BindingIds.xfcBadgeName;
            CommonTextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }
            id = BindingIds.xfcBindCardTo;
            CommonTextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }
            id = BindingIds.xfcBtSelect;
            CommonTextView text3 = ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }
            id = BindingIds.xfcCardNum;
            CommonTextView text4 = ViewBindings.findChildViewById(rootView, id);
            if (text4 == null) {
                break missingId;
            }
            id = BindingIds.xfcCardNumGroup;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }
            id = BindingIds.xfcCardNumView;
            View divider5 = ViewBindings.findChildViewById(rootView, id);
            if (divider5 == null) {
                break missingId;
            }
            id = BindingIds.xfcIvSelect;
            AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) {
                break missingId;
            }
            id = BindingIds.xfcJoinTime;
            CommonTextView text5 = ViewBindings.findChildViewById(rootView, id);
            if (text5 == null) {
                break missingId;
            }
            id = BindingIds.xfcNoContent;
            CommonTextView text6 = ViewBindings.findChildViewById(rootView, id);
            if (text6 == null) {
                break missingId;
            }
            id = BindingIds.xfcSelect;
            CommonTextView text7 = ViewBindings.findChildViewById(rootView, id);
            if (text7 == null) {
                break missingId;
            }
            id = BindingIds.xfcUserName;
            CommonTextView text8 = ViewBindings.findChildViewById(rootView, id);
            if (text8 == null) {
                break missingId;
            }
            // These last three are required like the rest: a layout without any of them fails
            // binding and names that id.
            id = BindingIds.switchClubIcon;
            AppCompatImageView switchClubIcon = ViewBindings.findChildViewById(rootView, id);
            if (switchClubIcon == null) {
                break missingId;
            }
            id = BindingIds.switchClubDivider;
            View switchClubDivider = ViewBindings.findChildViewById(rootView, id);
            if (switchClubDivider == null) {
                break missingId;
            }
            id = BindingIds.addCardHint;
            CommonTextView addCardHint = ViewBindings.findChildViewById(rootView, id);
            if (addCardHint == null) {
                break missingId;
            }
            // The root cast requires the layout's root element to be a ConstraintLayout.
            DetailPageBinding binding = new DetailPageBinding((ConstraintLayout) rootView, content, info, list, titleBar, divider1, divider2, divider3, divider4, avatar, icon1, text1, text2, text3, text4, group, divider5, icon2, text5, text6, text7, text8);
            // Set after construction because the constructor has no parameters for these three
            // views.
            binding.switchClubIcon = switchClubIcon;
            binding.switchClubDivider = switchClubDivider;
            binding.addCardHint = addCardHint;
            return binding;
        }
        // For example, if xfcCardNum is absent, id equals BindingIds.xfcCardNum here, and
        // xfcCardNumGroup and every later lookup never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
