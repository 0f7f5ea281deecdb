/*
 * Gathers the views of a post item with several pictures under a ConstraintLayout root. Some are
 * plain views, such as a bottom line, a hashtag grid and an image list. The content, footer,
 * header and phone model parts are included sub-layouts, each wrapped in its own binding. inflate
 * creates the layout and hands its root to bind. bind finds each child by id in a fixed order,
 * binds each included part as soon as its root is found, and throws a NullPointerException naming
 * the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import com.mi.global.bbslib.postdetail.view.HashTagGridView;
import contentbinding.ColorDotBinding;

/**
 * Views of the multi_pics_post layout, looked up by id when the layout is inflated or bound.
 */
public final class MultiPicsPostBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View bottomLine;

    /**
     * This field and footer, header and phoneModel hold bindings of included layouts rather than
     * views. Their views are reached through those bindings, and each included root was found
     * under this layout's root.
     */
    @NonNull
    public final ColorDotBinding content;

    @NonNull
    public final DiscoverListItemFooterBinding footer;

    @NonNull
    public final HashTagGridView hashTagGridView;

    @NonNull
    public final DiscoverListItemHeaderBinding header;

    @NonNull
    public final RecyclerView imagesGridView;

    @NonNull
    public final PhoneModelBinding phoneModel;

    public MultiPicsPostBinding(@NonNull ConstraintLayout rootView, View bottomLine, ColorDotBinding content, DiscoverListItemFooterBinding footer, HashTagGridView hashTagGridView, DiscoverListItemHeaderBinding header, RecyclerView imagesGridView, PhoneModelBinding phoneModel) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.content = content;
        this.footer = footer;
        this.hashTagGridView = hashTagGridView;
        this.header = header;
        this.imagesGridView = imagesGridView;
        this.phoneModel = phoneModel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MultiPicsPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MultiPicsPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent for layout params but always with attachToRoot false, so the
        // root is added at most once, by the addView below. attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(BindingLayoutIds.multi_pics_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MultiPicsPostBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            id = BindingIds.bottomLine;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }
            id = BindingIds.content;
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }
            // The content part is bound as soon as its root is found, so its own checks run before
            // the footer is looked up. The footer, header and phone model parts follow the same
            // pattern.
            ColorDotBinding content = ColorDotBinding.bind(contentView);
            id = BindingIds.footer;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }
            DiscoverListItemFooterBinding footer = DiscoverListItemFooterBinding.bind(footerView);
            id = BindingIds.hashTagGridView;
            HashTagGridView hashTagGridView = ViewBindings.findChildViewById(rootView, id);
            if (hashTagGridView == null) {
                break missingId;
            }
            id = BindingIds.header;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            DiscoverListItemHeaderBinding header = DiscoverListItemHeaderBinding.bind(headerView);
            id = BindingIds.imagesGridView;
            RecyclerView imagesGridView = ViewBindings.findChildViewById(rootView, id);
            if (imagesGridView == null) {
                break missingId;
            }
            // The phone model part is found under the id phoneModelTagView, whose name differs
            // from the field it fills.
            id = BindingIds.phoneModelTagView;
            View phoneModelView = ViewBindings.findChildViewById(rootView, id);
            if (phoneModelView == null) {
                break missingId;
            }
            PhoneModelBinding phoneModel = PhoneModelBinding.bind(phoneModelView);
            // The cast needs the layout's root to be a ConstraintLayout. Any other root throws
            // ClassCastException here, after every child has been found.
            return new MultiPicsPostBinding((ConstraintLayout) rootView, bottomLine, content, footer, hashTagGridView, header, imagesGridView, phoneModel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
