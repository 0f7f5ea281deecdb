/*
 * Binds one video row of the discover list. bind looks up seven required views under the root,
 * wraps the four included layouts (content, footer, header, phone model) in their own bindings and
 * returns them with the bottom line, the hash-tag grid and the frame that holds the video. Both
 * inflate overloads end in bind, so a row built either way passes the same checks, and a missing
 * view stops binding with a NullPointerException naming it.
 */
package postitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.DiscoverListItemFooterBinding;
import app.binding.DiscoverListItemHeaderBinding;
import app.binding.PhoneModelBinding;
import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import com.mi.global.bbslib.postdetail.view.HashTagGridView;
import postcontent.PostContentBinding;

/**
 * Views of the pd_discover_list_item_video layout, looked up by id when the layout is inflated or bound.
 */
public final class PdDiscoverListItemVideoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View bottomLine;

    /**
     * The included content layout, wrapped in its own binding rather than held as a plain view.
     */
    @NonNull
    public final PostContentBinding contentBinding;

    @NonNull
    public final DiscoverListItemFooterBinding footerBinding;

    @NonNull
    public final HashTagGridView hashTagView;

    @NonNull
    public final DiscoverListItemHeaderBinding headerBinding;

    @NonNull
    public final PhoneModelBinding phoneModelBinding;

    @NonNull
    public final FrameLayout videoPlayerView;

    public PdDiscoverListItemVideoBinding(@NonNull ConstraintLayout rootView, View bottomLine, PostContentBinding contentBinding, DiscoverListItemFooterBinding footerBinding, HashTagGridView hashTagView, DiscoverListItemHeaderBinding headerBinding, PhoneModelBinding phoneModelBinding, FrameLayout videoPlayerView) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.contentBinding = contentBinding;
        this.footerBinding = footerBinding;
        this.hashTagView = hashTagView;
        this.headerBinding = headerBinding;
        this.phoneModelBinding = phoneModelBinding;
        this.videoPlayerView = videoPlayerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PdDiscoverListItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdDiscoverListItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand, so root is the row layout itself and not parent.
        View root = inflater.inflate(BindingLayoutIds.pd_discover_list_item_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdDiscoverListItemVideoBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // Each lookup that finds nothing breaks out of this block and falls through to the throw
        // below; only the path on which all seven views are found reaches the return.
        missingId: {
            id = BindingIds.bottomLine;
            // findChildViewById searches the views below rootView, not rootView itself.
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }
            id = BindingIds.content;
            // This id and the footer, header and phone-model ids below are included layouts: their
            // root is found first and then handed to that layout's bind.
            View contentBindingView = ViewBindings.findChildViewById(rootView, id);
            if (contentBindingView == null) {
                break missingId;
            }
            // PostContentBinding.bind only casts, so the content view must be a ConstraintLayout.
            PostContentBinding contentBinding = PostContentBinding.bind(contentBindingView);
            id = BindingIds.footer;
            View footerBindingView = ViewBindings.findChildViewById(rootView, id);
            if (footerBindingView == null) {
                break missingId;
            }
            DiscoverListItemFooterBinding footerBinding = DiscoverListItemFooterBinding.bind(footerBindingView);
            id = BindingIds.hashTagGridView;
            // findChildViewById is generic, so its result is typed as HashTagGridView here and as
            // FrameLayout below; a view of another type fails at this assignment with
            // ClassCastException.
            HashTagGridView hashTagView = ViewBindings.findChildViewById(rootView, id);
            if (hashTagView == null) {
                break missingId;
            }
            id = BindingIds.header;
            View headerBindingView = ViewBindings.findChildViewById(rootView, id);
            if (headerBindingView == null) {
                break missingId;
            }
            DiscoverListItemHeaderBinding headerBinding = DiscoverListItemHeaderBinding.bind(headerBindingView);
            id = BindingIds.phoneModelTagView;
            View phoneModelBindingView = ViewBindings.findChildViewById(rootView, id);
            if (phoneModelBindingView == null) {
                break missingId;
            }
            PhoneModelBinding phoneModelBinding = PhoneModelBinding.bind(phoneModelBindingView);
            id = BindingIds.videoView;
            FrameLayout videoPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayerView == null) {
                break missingId;
            }
            // The root itself is cast only now, after every child has been found.
            return new PdDiscoverListItemVideoBinding((ConstraintLayout) rootView, bottomLine, contentBinding, footerBinding, hashTagView, headerBinding, phoneModelBinding, videoPlayerView);
        }
        // Turns the id of the failed lookup into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
