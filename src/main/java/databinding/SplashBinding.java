/*
 * Wraps the splash screen: a ConstraintLayout root with a bottom image, a slogan text view and a
 * logo image. Both inflate overloads route through bind, which looks up diSplashBottom, tvSlogan
 * and ivSplashLogo in that order. The first two ids come from BindingIds, while ivSplashLogo's id
 * comes from the headlines library's R class. A child missing from either source ends bind with a
 * NullPointerException naming it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import com.mi.global.bbslib.commonui.CommonTextView;

/**
 * Views of the splash layout, looked up by id when the layout is inflated or bound.
 */
public final class SplashBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView diSplashBottom;

    @NonNull
    public final CommonTextView tvSlogan;

    @NonNull
    public final ImageView ivSplashLogo;

    public SplashBinding(@NonNull ConstraintLayout rootView, ImageView diSplashBottom, CommonTextView tvSlogan, ImageView ivSplashLogo) {
        this.rootView = rootView;
        this.diSplashBottom = diSplashBottom;
        this.tvSlogan = tvSlogan;
        this.ivSplashLogo = ivSplashLogo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with no parent and no attachment, so the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes the root's layout params only. Attaching is handled by the explicit
        // addView that follows.
        View root = inflater.inflate(BindingLayoutIds.splash, parent, false);
        if (attachToParent) {
            // parent must be non-null here whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            id = BindingIds.diSplashBottom;
            ImageView diSplashBottom = ViewBindings.findChildViewById(rootView, id);
            if (diSplashBottom == null) {
                break missingId;
            }
            id = BindingIds.tvSlogan;
            CommonTextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
            if (tvSlogan == null) {
                break missingId;
            }
            // The logo's id is read from the headlines library's R class rather than BindingIds.
            // The layout must therefore contain a view carrying that library's id.
            id = com.mi.global.bbslib.headlines.R.id.ivSplashLogo;
            ImageView ivSplashLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivSplashLogo == null) {
                break missingId;
            }
            // Reached only when all three lookups succeed. The cast still requires a
            // ConstraintLayout root element.
            return new SplashBinding((ConstraintLayout) rootView, diSplashBottom, tvSlogan, ivSplashLogo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName turns the failed id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
