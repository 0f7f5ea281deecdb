/*
 * Inflates or binds the dialog_date_picker layout and holds its DateTimePicker, an ImageView and
 * two CommonTextViews along with the root. bind looks up the four children under the root in the
 * order dateTimePicker, tvTitle, imgClose, nextOrDoneBtn. It builds the binding only when all are
 * found; otherwise it throws a NullPointerException naming the first id not found.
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
import com.loper7.date_time_picker.DateTimePicker;
import com.mi.global.bbslib.commonui.CommonTextView;

/**
 * Views of the dialog_date_picker layout, looked up by id when the layout is inflated or bound.
 */
public final class DialogDatePickerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DateTimePicker dateTimePicker;

    @NonNull
    public final CommonTextView tvTitle;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final CommonTextView nextOrDoneBtn;

    /**
     * tvTitle and nextOrDoneBtn share a type, so their positions must match the call in bind.
     */
    public DialogDatePickerBinding(@NonNull ConstraintLayout rootView, DateTimePicker dateTimePicker, CommonTextView tvTitle, ImageView imgClose, CommonTextView nextOrDoneBtn) {
        this.rootView = rootView;
        this.dateTimePicker = dateTimePicker;
        this.tvTitle = tvTitle;
        this.imgClose = imgClose;
        this.nextOrDoneBtn = nextOrDoneBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, leaving the root detached for the caller to
        // place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Any given parent only informs layout params here. Attaching goes through addView because
        // inflating with attachToRoot true would return the parent rather than the inflated root
        // that bind expects.
        View root = inflater.inflate(BindingLayoutIds.dialog_date_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDatePickerBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // A failed lookup leaves the block with id set; for example, a missing imgClose stops
        // after two successful searches, with id equal to BindingIds.imgClose.
        missingId: {
            id = BindingIds.dateTimePicker;
            DateTimePicker dateTimePicker = ViewBindings.findChildViewById(rootView, id);
            if (dateTimePicker == null) {
                break missingId;
            }
            id = BindingIds.tvTitle;
            CommonTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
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
            // The root must be a ConstraintLayout for this cast to succeed.
            return new DialogDatePickerBinding((ConstraintLayout) rootView, dateTimePicker, tvTitle, imgClose, nextOrDoneBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
