/*
 * Wraps the startup screen: a ConstraintLayout root with fifteen children. These cover a
 * first-launch group (site name, arrow, tips, site selector, start button, agreement text), a
 * player container, a background image and a change-site group with its own name, arrow,
 * agreement, selector and button. Both inflate overloads end in bind. bind resolves the children
 * one by one in a fixed order and returns a binding only when every one is found. The first nine
 * ids come from BindingIds and the last six from the headlines library's R class. A miss in either
 * source stops bind at that child and throws with its resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Views of the startup_activity layout, looked up by id when the layout is inflated or bound.
 */
public final class StartupActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout firstInGroup;

    @NonNull
    public final FrameLayout playerContainer;

    @NonNull
    public final CommonTextView siteName;

    @NonNull
    public final FrameLayout changeSiteGroup;

    @NonNull
    public final ImageView siteArrow;

    @NonNull
    public final CommonTextView firstInTips;

    @NonNull
    public final FrameLayout siteSelectLayout;

    @NonNull
    public final CommonTextView startButton;

    @NonNull
    public final CommonTextView agreementText;

    @NonNull
    public final ImageView changeSiteArrow;

    @NonNull
    public final ImageView startUpBg;

    @NonNull
    public final CommonTextView changeSiteAgreement;

    @NonNull
    public final CommonTextView changeSiteName;

    @NonNull
    public final FrameLayout changeSiteSelectLayout;

    @NonNull
    public final CommonTextView changeSiteButton;

    /**
     * The parameter order matches the lookup order in bind. Adding a view therefore means adding
     * its field, its parameter here and its lookup together, keeping the order aligned. Many
     * parameters share the types FrameLayout, CommonTextView and ImageView, so a swapped argument
     * still compiles and silently binds the wrong view.
     */
    public StartupActivityBinding(@NonNull ConstraintLayout rootView, FrameLayout firstInGroup, FrameLayout playerContainer, CommonTextView siteName, FrameLayout changeSiteGroup, ImageView siteArrow, CommonTextView firstInTips, FrameLayout siteSelectLayout, CommonTextView startButton, CommonTextView agreementText, ImageView changeSiteArrow, ImageView startUpBg, CommonTextView changeSiteAgreement, CommonTextView changeSiteName, FrameLayout changeSiteSelectLayout, CommonTextView changeSiteButton) {
        this.rootView = rootView;
        this.firstInGroup = firstInGroup;
        this.playerContainer = playerContainer;
        this.siteName = siteName;
        this.changeSiteGroup = changeSiteGroup;
        this.siteArrow = siteArrow;
        this.firstInTips = firstInTips;
        this.siteSelectLayout = siteSelectLayout;
        this.startButton = startButton;
        this.agreementText = agreementText;
        this.changeSiteArrow = changeSiteArrow;
        this.startUpBg = startUpBg;
        this.changeSiteAgreement = changeSiteAgreement;
        this.changeSiteName = changeSiteName;
        this.changeSiteSelectLayout = changeSiteSelectLayout;
        this.changeSiteButton = changeSiteButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StartupActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with no parent and no attachment, so the caller must add getRoot() to its own
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StartupActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's XML layout attributes become params for that parent.
        // Passing false keeps attaching to the single addView below.
        View root = inflater.inflate(BindingLayoutIds.startup_activity, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StartupActivityBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            // The lookup order decides which id an error reports. Lookups stop at the first
            // failure, so if both siteArrow and startButton are absent, the message names
            // siteArrow and startButton is never searched.
            id = BindingIds.firstInGroup;
            FrameLayout firstInGroup = ViewBindings.findChildViewById(rootView, id);
            if (firstInGroup == null) {
                break missingId;
            }
            id = BindingIds.playerContainer;
            FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
            if (playerContainer == null) {
                break missingId;
            }
            id = BindingIds.siteName;
            CommonTextView siteName = ViewBindings.findChildViewById(rootView, id);
            if (siteName == null) {
                break missingId;
            }
            id = BindingIds.changeSiteGroup;
            FrameLayout changeSiteGroup = ViewBindings.findChildViewById(rootView, id);
            if (changeSiteGroup == null) {
                break missingId;
            }
            id = BindingIds.siteArrow;
            ImageView siteArrow = ViewBindings.findChildViewById(rootView, id);
            if (siteArrow == null) {
                break missingId;
            }
            id = BindingIds.firstInTips;
            CommonTextView firstInTips = ViewBindings.findChildViewById(rootView, id);
            if (firstInTips == null) {
                break missingId;
            }
            id = BindingIds.siteSelectLayout;
            FrameLayout siteSelectLayout = ViewBindings.findChildViewById(rootView, id);
            if (siteSelectLayout == null) {
                break missingId;
            }
            id = BindingIds.startButton;
            CommonTextView startButton = ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) {
                break missingId;
            }
            id = BindingIds.agreementText;
            CommonTextView agreementText = ViewBindings.findChildViewById(rootView, id);
            if (agreementText == null) {
                break missingId;
            }
            // From here on, the ids come from the headlines library's R class. The layout must
            // therefore hold views carrying those ids, not BindingIds entries.
            id = com.mi.global.bbslib.headlines.R.id.changeSiteArrow;
            ImageView changeSiteArrow = ViewBindings.findChildViewById(rootView, id);
            if (changeSiteArrow == null) {
                break missingId;
            }
            id = com.mi.global.bbslib.headlines.R.id.startUpBg;
            ImageView startUpBg = ViewBindings.findChildViewById(rootView, id);
            if (startUpBg == null) {
                break missingId;
            }
            id = com.mi.global.bbslib.headlines.R.id.changeSiteAgreement;
            CommonTextView changeSiteAgreement = ViewBindings.findChildViewById(rootView, id);
            if (changeSiteAgreement == null) {
                break missingId;
            }
            id = com.mi.global.bbslib.headlines.R.id.changeSiteName;
            CommonTextView changeSiteName = ViewBindings.findChildViewById(rootView, id);
            if (changeSiteName == null) {
                break missingId;
            }
            id = com.mi.global.bbslib.headlines.R.id.changeSiteSelectLayout;
            FrameLayout changeSiteSelectLayout = ViewBindings.findChildViewById(rootView, id);
            if (changeSiteSelectLayout == null) {
                break missingId;
            }
            id = com.mi.global.bbslib.headlines.R.id.changeSiteButton;
            CommonTextView changeSiteButton = ViewBindings.findChildViewById(rootView, id);
            if (changeSiteButton == null) {
                break missingId;
            }
            // All fifteen children are non-null at this point, so every @NonNull field holds. The
            // root cast additionally requires a ConstraintLayout root element.
            return new StartupActivityBinding((ConstraintLayout) rootView, firstInGroup, playerContainer, siteName, changeSiteGroup, siteArrow, firstInTips, siteSelectLayout, startButton, agreementText, changeSiteArrow, startUpBg, changeSiteAgreement, changeSiteName, changeSiteSelectLayout, changeSiteButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name of the one child that ended the lookup, for
        // example changeSiteButton when only that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
