/*
 * Binds the image-preview layout: a title bar, a back button, a done label and a ViewPager2 under
 * a ConstraintLayout root. inflate inflates the layout and passes the root to bind. bind finds the
 * four views in order and throws a NullPointerException naming the first missing one. Unlike most
 * bindings here, its ids come from the selector module's R class.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import android.widget.ImageView;
import android.widget.TextView;

import com.mi.global.bbslib.commonui.CommonTitleBar;
import com.mi.global.bbslib.selector.R;

import app.res.ids.BindingLayoutIds;

/**
 * Views of the activity_image_preview_new layout, looked up by id when the layout is inflated or bound.
 */
public final class ActivityImagePreviewNewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonTitleBar appBar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvDone;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Stores the views as given with no checks; bind is the path that makes sure none is null.
     */
    public ActivityImagePreviewNewBinding(@NonNull ConstraintLayout rootView, CommonTitleBar appBar, ImageView ivBack, TextView tvDone, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.ivBack = ivBack;
        this.tvDone = tvDone;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImagePreviewNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImagePreviewNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only, so inflate returns the layout root. The
        // view is attached below when asked.
        View root = inflater.inflate(BindingLayoutIds.activity_image_preview_new, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImagePreviewNewBinding bind(@NonNull View rootView) {
        // Holds the id of the view looked up last, so a failure names the view that was missing.
        int id;
        // A null lookup breaks out of this labeled block past the return, to the throw. The views
        // are tried in the order appBar, ivBack, tvDone, viewPager.
        missingId: {
            // These ids are read from the selector module's R.id, not from BindingIds, so they
            // must be defined in that module's resources.
            id = R.id.appBar;
            CommonTitleBar appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.tvDone;
            TextView tvDone = ViewBindings.findChildViewById(rootView, id);
            if (tvDone == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // Reached only when all four views were found. The cast requires the layout root to be
            // a ConstraintLayout.
            return new ActivityImagePreviewNewBinding((ConstraintLayout) rootView, appBar, ivBack, tvDone, viewPager);
        }
        // For example, if viewPager is missing, id is R.id.viewPager and its resource name goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
