package app.binding;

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

/**
 * Binding for the post detail screen. It mixes direct views with nested bindings for included
 * layouts, and it has no bind method, so callers must supply every part.
 */
public final class PostDetailBinding implements ViewBinding {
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
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final FrameLayout frameLayout;
    public final ConstraintLayout bottomLayout;
    public final CommonTextView titleText;

    /**
     * All arguments are stored exactly as given, with no null checks. Any argument passed as null
     * stays null in its field.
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
    }

    /**
     * Returns the root layout that was passed as the first constructor argument.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
