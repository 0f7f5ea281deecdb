/*
 * Binds the store's efficiency_login_remind layout to its button and description, both of which
 * are required. Each of these views, and the root, is also exposed under a second name, so callers
 * can use either name. bind looks up the button first, then the description, and always passes
 * viewType 2.
 */
package layoutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import com.mi.global.shop.font.CamphorTextView;

/**
 * Views of the store screen's login remind (efficiency_bottom_login_remind in efficiency_fragment);
 * the store code reads them as container and stateLayout (the root), title (the description) and loginRemind (the
 * button).
 */
public final class ColorDotBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CamphorTextView loginButton;

    @NonNull
    public final CamphorTextView loginDesc;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ConstraintLayout stateLayout;

    @NonNull
    public final CamphorTextView title;

    @NonNull
    public final CamphorTextView loginRemind;

    /**
     * Comes from the constructor argument; bind always passes 2, and nothing else in this class
     * reads it.
     */
    public final int viewType;

    /**
     * The second names hold the same references, not copies: container and stateLayout are the
     * rootView object, title is loginDesc and loginRemind is loginButton, so a change made through
     * one name shows through the other.
     */
    public ColorDotBinding(@NonNull ConstraintLayout rootView, CamphorTextView loginButton, CamphorTextView loginDesc, int viewType) {
        this.rootView = rootView;
        this.loginButton = loginButton;
        this.loginDesc = loginDesc;
        this.container = rootView;
        this.stateLayout = rootView;
        this.title = loginDesc;
        this.loginRemind = loginButton;
        this.viewType = viewType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ColorDotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ColorDotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is named through res.R.layout here, not BindingLayoutIds; the inflater still
        // returns the layout root because the attach flag is not passed on, and attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(res.R.layout.efficiency_login_remind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ColorDotBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            id = BindingIds.efficiency_login_dialog_btn;
            CamphorTextView loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }
            // The description's id is read from res.R.id, while the button's comes from
            // BindingIds; in both cases id holds the failed view when the break is taken.
            id = res.R.id.efficiency_login_dialog_desc;
            CamphorTextView loginDesc = ViewBindings.findChildViewById(rootView, id);
            if (loginDesc == null) {
                break missingId;
            }
            return new ColorDotBinding((ConstraintLayout) rootView, loginButton, loginDesc, 2);
        }
        // The message carries the resource name of whichever of the two lookups failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
