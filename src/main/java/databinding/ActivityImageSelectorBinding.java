/*
 * Binds the image-selector layout. inflate inflates the layout and passes the root to bind. bind
 * finds the title bar, a RecyclerView, two FrameLayouts and the root of an included album layout,
 * in a fixed order. The included root is wrapped by its own binding,
 * SelImageSelectorAlbumViewBinding, which then carries that layout's views. A missing view stops
 * the lookups with a NullPointerException naming its resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mi.global.bbslib.commonui.CommonTitleBar;

import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;

/**
 * Views of the activity_image_selector layout, looked up by id when the layout is inflated or bound.
 */
public final class ActivityImageSelectorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonTitleBar topLayout;

    @NonNull
    public final RecyclerView rv;

    /**
     * A nested binding, not a view. Its views are reached through its own fields.
     */
    @NonNull
    public final SelImageSelectorAlbumViewBinding laPopupFolders;

    @NonNull
    public final FrameLayout fragmentPreviewContainer;

    @NonNull
    public final FrameLayout progressLayout;

    /**
     * Stores the views and the nested binding as given; only bind checks that they exist.
     */
    public ActivityImageSelectorBinding(@NonNull ConstraintLayout rootView, CommonTitleBar topLayout, RecyclerView rv, SelImageSelectorAlbumViewBinding laPopupFolders, FrameLayout fragmentPreviewContainer, FrameLayout progressLayout) {
        this.rootView = rootView;
        this.topLayout = topLayout;
        this.rv = rv;
        this.laPopupFolders = laPopupFolders;
        this.fragmentPreviewContainer = fragmentPreviewContainer;
        this.progressLayout = progressLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImageSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImageSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only, so the return value is the layout root. Attaching
        // is done below when asked, with a non-null parent.
        View root = inflater.inflate(BindingLayoutIds.activity_image_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImageSelectorBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // A null lookup leaves this labeled block through break and reaches the throw. Lookups run
        // in the order the fields are passed to the constructor.
        missingId: {
            id = BindingIds.topLayout;
            CommonTitleBar topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }
            id = BindingIds.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }
            id = BindingIds.laPopupFolders;
            // The included layout's root is found as a plain View, because its type is only known
            // to the nested binding.
            View laPopupFoldersView = ViewBindings.findChildViewById(rootView, id);
            if (laPopupFoldersView == null) {
                break missingId;
            }
            // Runs as soon as the included root is found, before the next two lookups. If a view
            // inside the included layout is missing, the nested bind fails first, and the id kept
            // here plays no part in that failure.
            SelImageSelectorAlbumViewBinding laPopupFolders = SelImageSelectorAlbumViewBinding.bind(laPopupFoldersView);
            id = BindingIds.fragmentPreviewContainer;
            FrameLayout fragmentPreviewContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentPreviewContainer == null) {
                break missingId;
            }
            id = BindingIds.progressLayout;
            FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            // Reached only when every lookup succeeded. The root must be a ConstraintLayout for
            // the cast.
            return new ActivityImageSelectorBinding((ConstraintLayout) rootView, topLayout, rv, laPopupFolders, fragmentPreviewContainer, progressLayout);
        }
        // Resolves the last id tried into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
