/*
 * Binds the post-detail screen: a ConstraintLayout root with plain views plus several included
 * layouts, each wrapped in its own child binding. bind looks up each required view by id in a
 * fixed order and builds child bindings through their bind methods. It then creates the binding
 * and finally requires the clAddVideo view; the first absent view ends binding with a
 * NullPointerException naming its resource. The constructor also looks up clAddVideo with
 * findViewById and accepts its absence. A binding built directly, rather than through bind, can
 * therefore have a null clAddVideo. inflate inflates BindingLayoutIds.post_detail and passes its
 * root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mi.global.bbslib.commonui.CommonEditText;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.CommonTitleBar;
import com.mi.global.bbslib.postdetail.view.ImageDragRecyclerView;
import com.mi.global.bbslib.postdetail.view.ImageryAwardsSwitchView;

import app.common.ColorDotBinding;
import app.databinding.MoreButtonBinding;
import app.databinding.ThumbnailPairBinding;
import app.ui.binding.ChatItemBinding;
import app.ui.binding.LineItemBinding;
import app.ui.binding.ListItemBinding;
import androidx.viewbinding.ViewBinding;

public final class PostDetailBinding implements ViewBinding {
    /**
     * This field and the others with a Binding type wrap included layouts; bind builds each one
     * from the included root view it finds by id.
     */
    public final MoreButtonBinding appBarBinding;
    public final View divider;
    public final ForumItemBinding forumItemBinding;
    public final ImageryAwardsSwitchView awardsSwitchView;
    public final ImageDragRecyclerView dragRecyclerView;
    public final ThumbnailPairBinding headerView;
    public final CommonEditText searchEditText;
    public final CommonTitleBar titleBar;
    public final ColorDotBinding searchBarBinding;
    public final LineItemBinding toolbarBinding;
    public final DiscoverListItemFooterBinding emptyBinding;
    public final ChatItemBinding loadingBinding;
    public final ListItemBinding searchTopicBinding;
    /**
     * Root of the screen; getRoot returns it.
     */
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final FrameLayout frameLayout;
    public final ConstraintLayout bottomLayout;
    public final CommonTextView titleText;
    /** The publish screen's add-video cell (bound after construction by bind). */
    public ConstraintLayout clAddVideo;

    /**
     * Stores every view as given without checks; only clAddVideo is looked up here.
     */
    public PostDetailBinding(ConstraintLayout rootLayout, MoreButtonBinding appBarBinding, View divider, ConstraintLayout contentLayout, ForumItemBinding forumItemBinding, FrameLayout frameLayout, ImageryAwardsSwitchView awardsSwitchView, ImageDragRecyclerView dragRecyclerView, ConstraintLayout bottomLayout, ThumbnailPairBinding headerView, CommonTextView titleText, CommonEditText searchEditText, CommonTitleBar titleBar, ColorDotBinding searchBarBinding, LineItemBinding toolbarBinding, DiscoverListItemFooterBinding emptyBinding, ChatItemBinding loadingBinding, ListItemBinding searchTopicBinding) {
        this.rootLayout = rootLayout;
        this.appBarBinding = appBarBinding;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.forumItemBinding = forumItemBinding;
        this.frameLayout = frameLayout;
        this.awardsSwitchView = awardsSwitchView;
        this.dragRecyclerView = dragRecyclerView;
        this.bottomLayout = bottomLayout;
        this.headerView = headerView;
        this.titleText = titleText;
        this.searchEditText = searchEditText;
        this.titleBar = titleBar;
        this.searchBarBinding = searchBarBinding;
        this.toolbarBinding = toolbarBinding;
        this.emptyBinding = emptyBinding;
        this.loadingBinding = loadingBinding;
        this.searchTopicBinding = searchTopicBinding;
        // The add-video cell of the publish layout; the release binding factory doesn't pass it.
        this.clAddVideo = rootLayout == null ? null : rootLayout.findViewById(com.mi.global.bbslib.postdetail.R.id.clAddVideo);
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and no attachment.
     */
    public static PostDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PostDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes the returned view the layout's own root. With
        // attachToParent true it is then added explicitly, which requires a non-null parent.
        View root = inflater.inflate(BindingLayoutIds.post_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PostDetailBinding bind(View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            // Lookups run in this order and id always names the latest one, so the exception names
            // the first required view that is missing.
            id = BindingIds.appBarBinding;
            View appBarBindingView = ViewBindings.findChildViewById(rootView, id);
            if (appBarBindingView == null) {
                break missingId;
            }
            // A child binding is built as soon as its root is found, so any failure inside a
            // child's bind happens before views later in this order are checked.
            MoreButtonBinding appBarBinding = MoreButtonBinding.bind(appBarBindingView);
            id = BindingIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = BindingIds.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = BindingIds.forumItemBinding;
            View forumItemBindingView = ViewBindings.findChildViewById(rootView, id);
            if (forumItemBindingView == null) {
                break missingId;
            }
            // ForumItemBinding.bind requires all eight of its children under this view. A forum
            // item missing one throws from there, naming that child's id.
            ForumItemBinding forumItemBinding = ForumItemBinding.bind(forumItemBindingView);
            id = BindingIds.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }
            id = BindingIds.awardsSwitchView;
            ImageryAwardsSwitchView awardsSwitchView = ViewBindings.findChildViewById(rootView, id);
            if (awardsSwitchView == null) {
                break missingId;
            }
            id = BindingIds.dragRecyclerView;
            ImageDragRecyclerView dragRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (dragRecyclerView == null) {
                break missingId;
            }
            id = BindingIds.bottomLayout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = BindingIds.headerView;
            View headerViewView = ViewBindings.findChildViewById(rootView, id);
            if (headerViewView == null) {
                break missingId;
            }
            ThumbnailPairBinding headerView = ThumbnailPairBinding.bind(headerViewView);
            id = BindingIds.titleText;
            CommonTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = BindingIds.searchEditText;
            CommonEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
            if (searchEditText == null) {
                break missingId;
            }
            id = BindingIds.titleBar;
            CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = BindingIds.searchBarBinding;
            View searchBarBindingView = ViewBindings.findChildViewById(rootView, id);
            if (searchBarBindingView == null) {
                break missingId;
            }
            ColorDotBinding searchBarBinding = ColorDotBinding.bind(searchBarBindingView);
            id = BindingIds.toolbarBinding;
            View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBindingView == null) {
                break missingId;
            }
            LineItemBinding toolbarBinding = LineItemBinding.bind(toolbarBindingView);
            id = BindingIds.emptyBinding;
            View emptyBindingView = ViewBindings.findChildViewById(rootView, id);
            if (emptyBindingView == null) {
                break missingId;
            }
            DiscoverListItemFooterBinding emptyBinding = DiscoverListItemFooterBinding.bind(emptyBindingView);
            id = BindingIds.loadingBinding;
            View loadingBindingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingBindingView == null) {
                break missingId;
            }
            ChatItemBinding loadingBinding = ChatItemBinding.bind(loadingBindingView);
            id = BindingIds.searchTopicBinding;
            View searchTopicBindingView = ViewBindings.findChildViewById(rootView, id);
            if (searchTopicBindingView == null) {
                break missingId;
            }
            ListItemBinding searchTopicBinding = ListItemBinding.bind(searchTopicBindingView);
            // The binding is built before the clAddVideo check, so the constructor's own
            // findViewById result is overwritten just below.
            PostDetailBinding binding = new PostDetailBinding((ConstraintLayout) rootView, appBarBinding, divider, contentLayout, forumItemBinding, frameLayout, awardsSwitchView, dragRecyclerView, bottomLayout, headerView, titleText, searchEditText, titleBar, searchBarBinding, toolbarBinding, emptyBinding, loadingBinding, searchTopicBinding);
            // id is set to clAddVideo so that the throw below names it if the view is absent.
            id = com.mi.global.bbslib.postdetail.R.id.clAddVideo;
            // Unlike the constructor, bind treats a missing clAddVideo as an error.
            binding.clAddVideo = ViewBindings.findChildViewById(rootView, id);
            if (binding.clAddVideo == null) {
                break missingId;
            }
            return binding;
        }
        // The message carries the full resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
