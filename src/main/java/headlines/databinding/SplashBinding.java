/*
 * Binds the splash screen's hdl_activity_splash layout. bind looks up five required child views
 * under the root in a fixed order and throws, naming the id, at the first one it cannot find. Both
 * inflate overloads inflate the layout and pass its root to bind.
 */
package headlines.databinding;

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
 * Views of the hdl_activity_splash layout, looked up by id when the layout is inflated or bound.
 */
public final class SplashBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView bigLogoView;

    @NonNull
    public final CommonTextView bigTitleView;

    @NonNull
    public final ImageView bottomSignView;

    @NonNull
    public final CommonTextView skipBtnView;

    @NonNull
    public final ImageView backgroundView;

    /**
     * The constructor checks none of its arguments; bind passes it only views that it has already
     * found.
     */
    public SplashBinding(@NonNull ConstraintLayout rootView, ImageView bigLogoView, CommonTextView bigTitleView, ImageView bottomSignView, CommonTextView skipBtnView, ImageView backgroundView) {
        this.rootView = rootView;
        this.bigLogoView = bigLogoView;
        this.bigTitleView = bigTitleView;
        this.bottomSignView = bottomSignView;
        this.skipBtnView = skipBtnView;
        this.backgroundView = backgroundView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is not asked to attach, so it returns the layout root rather than parent;
        // parent still supplies layout params, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(BindingLayoutIds.hdl_activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // Each failed lookup breaks out of this labelled block to the error code below, with id
        // still set to that view; only when all five are found is the return reached. For example,
        // if bigTitle is missing, id holds BindingIds.bigTitle, and bottomSign, skipBtn and
        // startBackgroundImage are never looked up.
        missingId: {
            id = BindingIds.bigLogo;
            ImageView bigLogoView = ViewBindings.findChildViewById(rootView, id);
            if (bigLogoView == null) {
                break missingId;
            }
            id = BindingIds.bigTitle;
            CommonTextView bigTitleView = ViewBindings.findChildViewById(rootView, id);
            if (bigTitleView == null) {
                break missingId;
            }
            id = BindingIds.bottomSign;
            ImageView bottomSignView = ViewBindings.findChildViewById(rootView, id);
            if (bottomSignView == null) {
                break missingId;
            }
            id = BindingIds.skipBtn;
            CommonTextView skipBtnView = ViewBindings.findChildViewById(rootView, id);
            if (skipBtnView == null) {
                break missingId;
            }
            // The backgroundView field is filled from the view with the startBackgroundImage id.
            id = BindingIds.startBackgroundImage;
            ImageView backgroundView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundView == null) {
                break missingId;
            }
            return new SplashBinding((ConstraintLayout) rootView, bigLogoView, bigTitleView, bottomSignView, skipBtnView, backgroundView);
        }
        // getResourceName turns the id into its "package:type/entry" name for the message; an id
        // the resources do not know would throw Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
