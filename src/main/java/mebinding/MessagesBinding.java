/*
 * Binds the me_activity_messages layout: inflate builds the view tree and bind finds the tab
 * strip, title bar and view pager under its root, so callers read them as fields with no further
 * lookups. A layout that lacks any of the three makes bind throw, naming the first one missing.
 */
package mebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import com.mi.global.bbslib.commonui.CommonTitleBar;
import com.mi.global.bbslib.commonui.PagerSlidingTabStrip;

/**
 * Views of the me_activity_messages layout, looked up by id when the layout is inflated or bound.
 */
public final class MessagesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final PagerSlidingTabStrip messageTab;

    @NonNull
    public final CommonTitleBar messageTitleBar;

    @NonNull
    public final ViewPager messageViewPager;

    public MessagesBinding(@NonNull ConstraintLayout rootView, PagerSlidingTabStrip messageTab, CommonTitleBar messageTitleBar, ViewPager messageViewPager) {
        this.rootView = rootView;
        this.messageTab = messageTab;
        this.messageTitleBar = messageTitleBar;
        this.messageViewPager = messageViewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the layout's own root comes back, then added by hand; with
        // attachToParent true the parent must be non-null or addView throws.
        View root = inflater.inflate(BindingLayoutIds.me_activity_messages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessagesBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // Each missing view breaks out of this labeled block to the one error path below, skipping
        // the constructor; lookups run tab strip, title bar, view pager, so the first absent one
        // is the one reported.
        missingId: {
            id = BindingIds.messageTab;
            PagerSlidingTabStrip messageTab = ViewBindings.findChildViewById(rootView, id);
            if (messageTab == null) {
                break missingId;
            }
            id = BindingIds.messageTitleBar;
            CommonTitleBar messageTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (messageTitleBar == null) {
                break missingId;
            }
            id = BindingIds.messageViewPager;
            ViewPager messageViewPager = ViewBindings.findChildViewById(rootView, id);
            if (messageViewPager == null) {
                break missingId;
            }
            // Reached only when all three views were found; the root must be a ConstraintLayout or
            // the cast throws.
            return new MessagesBinding((ConstraintLayout) rootView, messageTab, messageTitleBar, messageViewPager);
        }
        // Turns the numeric id into its resource name, in the package:id/name form, so the message
        // names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, since a required view was null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
