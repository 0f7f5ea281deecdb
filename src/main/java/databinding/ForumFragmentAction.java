/*
 * Binds the me_banner_view layout. inflate takes a parent argument, which may be null, and passes
 * the root to bind. bind requires the banner pager and then its indicator, and throws naming the
 * first one missing. The pager is exposed under two field names that hold one object.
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
import androidx.viewpager.widget.ViewPager;

import app.res.ids.LayoutResIds;
import app.res.ids.ViewIds;
import com.mi.global.bbslib.commonbiz.view.banner.BannerIndicator;

/**
 * Views of the me_banner_view layout (the me page's banner): the pager and its indicator.
 */
public final class ForumFragmentAction implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found by ViewIds.bannerViewPager.
     */
    @NonNull
    public final ViewPager pager;

    @NonNull
    public final BannerIndicator indicator;

    /** The pager under the name the page change listener (MultiPageChangeListener kind 1) reads. */
    @NonNull
    public final ViewPager viewPager;

    /**
     * pager and viewPager are both set from the one argument, so they always refer to the same
     * ViewPager.
     */
    public ForumFragmentAction(@NonNull ConstraintLayout rootView, @NonNull ViewPager pager, @NonNull BannerIndicator indicator) {
        this.rootView = rootView;
        this.pager = pager;
        this.viewPager = pager;
        this.indicator = indicator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Only this three-argument inflate exists; pass null and false for no parent. A non-null
     * parent is required when attachToParent is true, since addView is called on it.
     */
    @NonNull
    public static ForumFragmentAction inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutResIds.me_banner_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForumFragmentAction bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            // If both views are missing, the pager's id is reported, because the indicator is
            // never looked up.
            id = ViewIds.bannerViewPager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }
            id = ViewIds.indicator;
            BannerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ForumFragmentAction((ConstraintLayout) rootView, pager, indicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
