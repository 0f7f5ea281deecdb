/*
 * Wraps the pd_dialog_drag_image layout, which holds a FrameLayout background, a tip text and a
 * confirm text, as typed fields. inflate builds the view tree and passes it to bind. bind finds
 * the three children by id in a fixed order and throws with the name of the first one absent. The
 * binding only holds references and sets no listeners or text.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import com.mi.global.bbslib.commonui.CommonTextView;

/**
 * Views of the pd_dialog_drag_image layout, looked up by id when the layout is inflated or bound.
 */
public final class PdDialogDragImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameBg;

    @NonNull
    public final CommonTextView textDragTip;

    @NonNull
    public final CommonTextView textGotIt;

    public PdDialogDragImageBinding(@NonNull ConstraintLayout rootView, FrameLayout frameBg, CommonTextView textDragTip, CommonTextView textGotIt) {
        this.rootView = rootView;
        this.frameBg = frameBg;
        this.textDragTip = textDragTip;
        this.textGotIt = textGotIt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PdDialogDragImageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's declared layout params are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdDialogDragImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here. attachToParent true with a null parent throws
        // at addView.
        View root = inflater.inflate(BindingLayoutIds.pd_dialog_drag_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdDialogDragImageBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // Order is frameBg, textDragTip, textGotIt. If the first two are both missing, the message
        // names only frameBg.
        missingId: {
            id = BindingIds.frameBg;
            // findChildViewById is generic, so the assignment casts the result. A view of another
            // type under this id throws ClassCastException rather than reaching the null check.
            FrameLayout frameBg = ViewBindings.findChildViewById(rootView, id);
            if (frameBg == null) {
                break missingId;
            }
            id = BindingIds.textDragTip;
            CommonTextView textDragTip = ViewBindings.findChildViewById(rootView, id);
            if (textDragTip == null) {
                break missingId;
            }
            id = BindingIds.textGotIt;
            CommonTextView textGotIt = ViewBindings.findChildViewById(rootView, id);
            if (textGotIt == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new PdDialogDragImageBinding((ConstraintLayout) rootView, frameBg, textDragTip, textGotIt);
        }
        // getResourceName gives a package:type/entry form of the id. It throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
