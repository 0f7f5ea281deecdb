/*
 * Holds the views of one large layout whose ids cover several areas. These are a vote panel; a
 * photo wall with a pager, tabs, refresh, and empty and loading states; an agreement form with a
 * web view and email and name inputs; and forum and topic selectors. inflate builds the layout and
 * hands the root to bind. bind looks up thirty-two children by id in the order the fields are
 * declared and throws naming the first absent one. Three getters at the end give other names to
 * the email field, the name field and the agreement view, casting the last to CheckBox.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.mi.global.bbslib.postdetail.view.AddNumberView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import com.google.android.material.tabs.TabLayout;
import com.mi.global.bbslib.commonui.CommonEditText;
import com.mi.global.bbslib.commonui.CommonEmptyView;
import com.mi.global.bbslib.commonui.CommonLoadingView;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.postdetail.view.ProgressBarWebView;

/**
 * Views of the poll_dialog layout, looked up by id when the layout is inflated or bound.
 */
public final class PollDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * addNumberVoteView is the only AddNumberView. Like every field here, it is final and is
     * filled once in the constructor.
     */
    @NonNull
    public final AddNumberView addNumberVoteView;

    /**
     * etVotePamel is bound as a CommonTextView, so its lookup casts the found view to that class.
     */
    @NonNull
    public final CommonTextView etVotePamel;

    @NonNull
    public final CommonTextView tvVoteEnddateContent;

    @NonNull
    public final ImageView ivVoteEnddateIcon;

    @NonNull
    public final ImageView ivVoteOptions;

    /**
     * rvVotePanel and topicsList are two separate RecyclerViews. This class gives neither an
     * adapter nor a layout manager.
     */
    @NonNull
    public final RecyclerView rvVotePanel;

    @NonNull
    public final ViewPager2 viewPagerPhoto;

    @NonNull
    public final TabLayout tabPhoto;

    @NonNull
    public final CommonTextView tvSubmit;

    /**
     * mBanner, checkAgreeEmail, selTopicConstrain and selForumConstrain are held as plain Views,
     * so bind accepts any widget type for them. Only checkAgreeEmail is later cast, by
     * getSwitchCheckBox.
     */
    @NonNull
    public final View mBanner;

    @NonNull
    public final CommonTextView photoWallTips;

    @NonNull
    public final SwipeRefreshLayout rootRefresh;

    @NonNull
    public final CommonEmptyView emptyView;

    @NonNull
    public final CommonLoadingView photoWallLoadingView;

    /**
     * agreeTextView is a CommonEditText, and agreeCheckBox is a separate CheckBox.
     * getSwitchCheckBox returns checkAgreeEmail, not this box.
     */
    @NonNull
    public final CommonEditText agreeTextView;

    @NonNull
    public final CheckBox agreeCheckBox;

    @NonNull
    public final ProgressBarWebView webView;

    @NonNull
    public final ConstraintLayout close;

    @NonNull
    public final View checkAgreeEmail;

    /**
     * These four fields have different types. editEmail is a CommonTextView, while editName,
     * emailInput and nickNameInput are CommonEditText.
     */
    @NonNull
    public final CommonTextView editEmail;

    @NonNull
    public final CommonEditText editName;

    @NonNull
    public final CommonTextView submitBtn;

    @NonNull
    public final CommonEditText emailInput;

    @NonNull
    public final CommonEditText nickNameInput;

    /**
     * forumCstLayout and close are the only ConstraintLayouts among the children, apart from the
     * root itself.
     */
    @NonNull
    public final ConstraintLayout forumCstLayout;

    @NonNull
    public final CommonTextView forumTitle;

    @NonNull
    public final CommonTextView rightTextView;

    /**
     * leftTextView is held as a FrameLayout and rightTextView as a CommonTextView, and their
     * lookups cast the found views to these classes.
     */
    @NonNull
    public final FrameLayout leftTextView;

    @NonNull
    public final ImageView forumDelBtn;

    @NonNull
    public final View selTopicConstrain;

    @NonNull
    public final View selForumConstrain;

    @NonNull
    public final RecyclerView topicsList;

    /**
     * Parameters come in the same order as the fields and as bind's lookups. A view added to the
     * layout needs the same position in all three places.
     */
    public PollDialogBinding(@NonNull ConstraintLayout rootView, AddNumberView addNumberVoteView, CommonTextView etVotePamel, CommonTextView tvVoteEnddateContent, ImageView ivVoteEnddateIcon, ImageView ivVoteOptions, RecyclerView rvVotePanel, ViewPager2 viewPagerPhoto, TabLayout tabPhoto, CommonTextView tvSubmit, View mBanner, CommonTextView photoWallTips, SwipeRefreshLayout rootRefresh, CommonEmptyView emptyView, CommonLoadingView photoWallLoadingView, CommonEditText agreeTextView, CheckBox agreeCheckBox, ProgressBarWebView webView, ConstraintLayout close, View checkAgreeEmail, CommonTextView editEmail, CommonEditText editName, CommonTextView submitBtn, CommonEditText emailInput, CommonEditText nickNameInput, ConstraintLayout forumCstLayout, CommonTextView forumTitle, CommonTextView rightTextView, FrameLayout leftTextView, ImageView forumDelBtn, View selTopicConstrain, View selForumConstrain, RecyclerView topicsList) {
        this.rootView = rootView;
        this.addNumberVoteView = addNumberVoteView;
        this.etVotePamel = etVotePamel;
        this.tvVoteEnddateContent = tvVoteEnddateContent;
        this.ivVoteEnddateIcon = ivVoteEnddateIcon;
        this.ivVoteOptions = ivVoteOptions;
        this.rvVotePanel = rvVotePanel;
        this.viewPagerPhoto = viewPagerPhoto;
        this.tabPhoto = tabPhoto;
        this.tvSubmit = tvSubmit;
        this.mBanner = mBanner;
        this.photoWallTips = photoWallTips;
        this.rootRefresh = rootRefresh;
        this.emptyView = emptyView;
        this.photoWallLoadingView = photoWallLoadingView;
        this.agreeTextView = agreeTextView;
        this.agreeCheckBox = agreeCheckBox;
        this.webView = webView;
        this.close = close;
        this.checkAgreeEmail = checkAgreeEmail;
        this.editEmail = editEmail;
        this.editName = editName;
        this.submitBtn = submitBtn;
        this.emailInput = emailInput;
        this.nickNameInput = nickNameInput;
        this.forumCstLayout = forumCstLayout;
        this.forumTitle = forumTitle;
        this.rightTextView = rightTextView;
        this.leftTextView = leftTextView;
        this.forumDelBtn = forumDelBtn;
        this.selTopicConstrain = selTopicConstrain;
        this.selForumConstrain = selForumConstrain;
        this.topicsList = topicsList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PollDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params, because attachToRoot is false. The root is attached
     * once, by addView, which requires a non-null parent when attachToParent is true.
     */
    @NonNull
    public static PollDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(BindingLayoutIds.poll_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds all thirty-two children under rootView before building anything. The first lookup that
     * returns null stops the search, so later ids are not checked in that call.
     */
    @NonNull
    public static PollDialogBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            id = BindingIds.addNumberVoteView;
            // The generic lookup casts its result to the declared type. A view with this id of
            // another class throws ClassCastException instead of reaching the missing-id message.
            AddNumberView addNumberVoteView = ViewBindings.findChildViewById(rootView, id);
            if (addNumberVoteView == null) {
                break missingId;
            }
            id = BindingIds.etVotePamel;
            CommonTextView etVotePamel = ViewBindings.findChildViewById(rootView, id);
            if (etVotePamel == null) {
                break missingId;
            }
            id = BindingIds.tvVoteEnddateContent;
            CommonTextView tvVoteEnddateContent = ViewBindings.findChildViewById(rootView, id);
            if (tvVoteEnddateContent == null) {
                break missingId;
            }
            id = BindingIds.ivVoteEnddateIcon;
            ImageView ivVoteEnddateIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivVoteEnddateIcon == null) {
                break missingId;
            }
            id = BindingIds.ivVoteOptions;
            ImageView ivVoteOptions = ViewBindings.findChildViewById(rootView, id);
            if (ivVoteOptions == null) {
                break missingId;
            }
            id = BindingIds.rvVotePanel;
            RecyclerView rvVotePanel = ViewBindings.findChildViewById(rootView, id);
            if (rvVotePanel == null) {
                break missingId;
            }
            id = BindingIds.viewPagerPhoto;
            // ViewPager2 and TabLayout are looked up separately, and nothing here connects the
            // tabs to the pager.
            ViewPager2 viewPagerPhoto = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerPhoto == null) {
                break missingId;
            }
            id = BindingIds.tabPhoto;
            TabLayout tabPhoto = ViewBindings.findChildViewById(rootView, id);
            if (tabPhoto == null) {
                break missingId;
            }
            id = BindingIds.tvSubmit;
            CommonTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }
            id = BindingIds.mBanner;
            View mBanner = ViewBindings.findChildViewById(rootView, id);
            if (mBanner == null) {
                break missingId;
            }
            id = BindingIds.photoWallTips;
            CommonTextView photoWallTips = ViewBindings.findChildViewById(rootView, id);
            if (photoWallTips == null) {
                break missingId;
            }
            id = BindingIds.rootRefresh;
            // The refresh layout, empty view and loading view are each searched under rootView, so
            // their nesting in the layout does not matter to the lookup.
            SwipeRefreshLayout rootRefresh = ViewBindings.findChildViewById(rootView, id);
            if (rootRefresh == null) {
                break missingId;
            }
            id = BindingIds.emptyView;
            CommonEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            id = BindingIds.photoWallLoadingView;
            CommonLoadingView photoWallLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (photoWallLoadingView == null) {
                break missingId;
            }
            id = BindingIds.agreeTextView;
            CommonEditText agreeTextView = ViewBindings.findChildViewById(rootView, id);
            if (agreeTextView == null) {
                break missingId;
            }
            id = BindingIds.agreeCheckBox;
            CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (agreeCheckBox == null) {
                break missingId;
            }
            id = BindingIds.webView;
            // The view must be a ProgressBarWebView or a subclass of it, or the assignment's cast
            // fails.
            ProgressBarWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            id = BindingIds.close;
            // close must be a ConstraintLayout, the same type as the root.
            ConstraintLayout close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }
            id = BindingIds.checkAgreeEmail;
            // Found as a plain View, so this lookup succeeds for any widget type. Only
            // getSwitchCheckBox later needs this view to be a CheckBox.
            View checkAgreeEmail = ViewBindings.findChildViewById(rootView, id);
            if (checkAgreeEmail == null) {
                break missingId;
            }
            id = BindingIds.editEmail;
            CommonTextView editEmail = ViewBindings.findChildViewById(rootView, id);
            if (editEmail == null) {
                break missingId;
            }
            id = BindingIds.editName;
            CommonEditText editName = ViewBindings.findChildViewById(rootView, id);
            if (editName == null) {
                break missingId;
            }
            id = BindingIds.submitBtn;
            CommonTextView submitBtn = ViewBindings.findChildViewById(rootView, id);
            if (submitBtn == null) {
                break missingId;
            }
            id = BindingIds.emailInput;
            CommonEditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }
            id = BindingIds.nickNameInput;
            CommonEditText nickNameInput = ViewBindings.findChildViewById(rootView, id);
            if (nickNameInput == null) {
                break missingId;
            }
            id = BindingIds.forumCstLayout;
            ConstraintLayout forumCstLayout = ViewBindings.findChildViewById(rootView, id);
            if (forumCstLayout == null) {
                break missingId;
            }
            id = BindingIds.forumTitle;
            CommonTextView forumTitle = ViewBindings.findChildViewById(rootView, id);
            if (forumTitle == null) {
                break missingId;
            }
            id = BindingIds.rightTextView;
            CommonTextView rightTextView = ViewBindings.findChildViewById(rootView, id);
            if (rightTextView == null) {
                break missingId;
            }
            id = BindingIds.leftTextView;
            // The view under this id must be a FrameLayout for the assignment to succeed.
            FrameLayout leftTextView = ViewBindings.findChildViewById(rootView, id);
            if (leftTextView == null) {
                break missingId;
            }
            id = BindingIds.forumDelBtn;
            ImageView forumDelBtn = ViewBindings.findChildViewById(rootView, id);
            if (forumDelBtn == null) {
                break missingId;
            }
            id = BindingIds.selTopicConstrain;
            View selTopicConstrain = ViewBindings.findChildViewById(rootView, id);
            if (selTopicConstrain == null) {
                break missingId;
            }
            id = BindingIds.selForumConstrain;
            View selForumConstrain = ViewBindings.findChildViewById(rootView, id);
            if (selForumConstrain == null) {
                break missingId;
            }
            id = BindingIds.topicsList;
            // topicsList is the last lookup, so reaching the return below means all thirty-two
            // views were found.
            RecyclerView topicsList = ViewBindings.findChildViewById(rootView, id);
            if (topicsList == null) {
                break missingId;
            }
            // The root cast throws ClassCastException if the layout's root is not a
            // ConstraintLayout, and it runs only after every lookup has passed.
            return new PollDialogBinding((ConstraintLayout) rootView, addNumberVoteView, etVotePamel, tvVoteEnddateContent, ivVoteEnddateIcon, ivVoteOptions, rvVotePanel, viewPagerPhoto, tabPhoto, tvSubmit, mBanner, photoWallTips, rootRefresh, emptyView, photoWallLoadingView, agreeTextView, agreeCheckBox, webView, close, checkAgreeEmail, editEmail, editName, submitBtn, emailInput, nickNameInput, forumCstLayout, forumTitle, rightTextView, leftTextView, forumDelBtn, selTopicConstrain, selForumConstrain, topicsList);
        }
        // Only a break reaches this point. id still holds the id whose lookup returned null, and
        // getResourceName gives the name put into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The imagery terms dialog's email field (editEmail). */
    public CommonTextView getEmailEditText() {
        // Returns the same object as the public editEmail field, typed as CommonTextView.
        return editEmail;
    }

    /** The imagery terms dialog's nickname field (editName). */
    public CommonEditText getContactEditText() {
        // Returns editName itself. emailInput and nickNameInput are separate fields, and no getter
        // here returns them.
        return editName;
    }

    /** The imagery terms dialog's agree check box (checkAgreeEmail). */
    public CheckBox getSwitchCheckBox() {
        // The cast is checked only when this is called. If the view bound as checkAgreeEmail is
        // not a CheckBox, this throws ClassCastException even though bind accepted it.
        return (CheckBox) checkAgreeEmail;
    }
}
