/*
 * Wraps a discover list item with several pictures. Its header, content text, footer and phone
 * model tag are each bound through a nested binding, and it also holds a hashtag grid and a
 * RecyclerView of images. bind finds each nested layout's root by id and hands it straight to that
 * binding's bind, so a child missing inside a nested layout is reported by the nested bind, not by
 * this method. inflate builds the tree and calls bind, and the root must be a ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.DiscoverListItemFooterBinding;
import app.binding.DiscoverListItemHeaderBinding;
import com.mi.global.bbslib.postdetail.view.HashTagGridView;
import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;

/**
 * Views of the pd_discover_list_item_multi_pics layout (a discover post row: header, text, board footer, phone model tag, picture grid), looked up by id when the layout is inflated or bound.
 */
public final class PdDiscoverListItemMultiPicsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DiscoverListItemHeaderBinding header;

    /**
     * Bound from the view with id content. PdDiscoverContentBinding.bind then requires a
     * textContent child under it and a ConstraintLayout root.
     */
    @NonNull
    public final PdDiscoverContentBinding contentLayout;

    /**
     * Bound from the view with id footer.
     */
    @NonNull
    public final DiscoverListItemFooterBinding forumLayout;

    @NonNull
    public final PhoneModelTagBinding phoneModelTagView;

    @NonNull
    public final HashTagGridView hashTagGridView;

    /**
     * Found under the id imagesGridView.
     */
    @NonNull
    public final RecyclerView imageRecyclerView;

    /**
     * The constructor takes imageRecyclerView before hashTagGridView, the reverse of the field
     * declarations, so check the order when calling it directly.
     */
    public PdDiscoverListItemMultiPicsBinding(@NonNull ConstraintLayout rootView, DiscoverListItemHeaderBinding header, PdDiscoverContentBinding contentLayout, DiscoverListItemFooterBinding forumLayout, PhoneModelTagBinding phoneModelTagView, RecyclerView imageRecyclerView, HashTagGridView hashTagGridView) {
        this.rootView = rootView;
        this.header = header;
        this.contentLayout = contentLayout;
        this.forumLayout = forumLayout;
        this.phoneModelTagView = phoneModelTagView;
        this.hashTagGridView = hashTagGridView;
        this.imageRecyclerView = imageRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PdDiscoverListItemMultiPicsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdDiscoverListItemMultiPicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here. attachToParent true with a null parent throws
        // at addView.
        View root = inflater.inflate(BindingLayoutIds.pd_discover_list_item_multi_pics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdDiscoverListItemMultiPicsBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // The steps run as header, content, footer, phone model tag, images, then hashtags. The
        // first failed lookup or nested bind ends bind.
        missingId: {
            id = BindingIds.header;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            // Each nested bind runs as soon as its root is found, so an exception thrown there
            // stops bind before any later id is searched.
            DiscoverListItemHeaderBinding header = DiscoverListItemHeaderBinding.bind(headerView);
            id = BindingIds.content;
            View contentLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (contentLayoutView == null) {
                break missingId;
            }
            // If textContent is missing under the content view, the thrown message names
            // textContent rather than content.
            PdDiscoverContentBinding contentLayout = PdDiscoverContentBinding.bind(contentLayoutView);
            id = BindingIds.footer;
            View forumLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (forumLayoutView == null) {
                break missingId;
            }
            DiscoverListItemFooterBinding forumLayout = DiscoverListItemFooterBinding.bind(forumLayoutView);
            id = BindingIds.phoneModelTagView;
            View phoneModelTagViewView = ViewBindings.findChildViewById(rootView, id);
            if (phoneModelTagViewView == null) {
                break missingId;
            }
            PhoneModelTagBinding phoneModelTagView = PhoneModelTagBinding.bind(phoneModelTagViewView);
            id = BindingIds.imagesGridView;
            RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (imageRecyclerView == null) {
                break missingId;
            }
            id = BindingIds.hashTagGridView;
            HashTagGridView hashTagGridView = ViewBindings.findChildViewById(rootView, id);
            if (hashTagGridView == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new PdDiscoverListItemMultiPicsBinding((ConstraintLayout) rootView, header, contentLayout, forumLayout, phoneModelTagView, imageRecyclerView, hashTagGridView);
        }
        // getResourceName gives the id as package:type/entry. It throws
        // Resources.NotFoundException for an id the resources don't know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
