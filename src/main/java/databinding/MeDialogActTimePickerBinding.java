/*
 * Wraps the time picker dialog layout, which has a ViewPager2 of pages plus back, close and
 * next-or-done controls, and exposes them as typed fields. inflate builds the tree and passes it
 * to bind. bind looks the four children up by id in a fixed order and throws with the name of the
 * first one that is absent. The binding keeps only references to views owned by the tree and sets
 * no listeners or state of its own.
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

import com.mi.global.bbslib.commonbiz.ViewIds;
import com.mi.global.bbslib.commonui.CommonTextView;

import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;

/**
 * Views of the me_dialog_act_time_picker layout, looked up by id when the layout is inflated or bound.
 */
public final class MeDialogActTimePickerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ViewPager2 timeViewPager;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final CommonTextView nextOrDoneBtn;

    public MeDialogActTimePickerBinding(@NonNull ConstraintLayout rootView, ViewPager2 timeViewPager, ImageView imgBack, ImageView imgClose, CommonTextView nextOrDoneBtn) {
        this.rootView = rootView;
        this.timeViewPager = timeViewPager;
        this.imgBack = imgBack;
        this.imgClose = imgClose;
        this.nextOrDoneBtn = nextOrDoneBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MeDialogActTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's declared layout params are dropped, which matters if the
        // dialog sizes itself from them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MeDialogActTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here, and attaching is done by addView below.
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(BindingLayoutIds.me_dialog_act_time_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MeDialogActTimePickerBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // Order matters for the error. If both imgBack and imgClose are absent, bind stops at
        // imgBack and only that name appears in the message.
        missingId: {
            id = BindingIds.timeViewPager;
            ViewPager2 timeViewPager = ViewBindings.findChildViewById(rootView, id);
            if (timeViewPager == null) {
                break missingId;
            }
            // This id constant comes from ViewIds in another package, unlike the other three,
            // which come from BindingIds.
            id = ViewIds.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }
            id = BindingIds.imgClose;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }
            id = BindingIds.nextOrDoneBtn;
            CommonTextView nextOrDoneBtn = ViewBindings.findChildViewById(rootView, id);
            if (nextOrDoneBtn == null) {
                break missingId;
            }
            // The cast throws ClassCastException when the tree's root is not a ConstraintLayout.
            return new MeDialogActTimePickerBinding((ConstraintLayout) rootView, timeViewPager, imgBack, imgClose, nextOrDoneBtn);
        }
        // Converts the int id into a readable resource name. An id unknown to these resources
        // makes getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
