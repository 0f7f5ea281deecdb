/*
 * Gives callers the views of the QR code layout as typed fields. inflate builds the tree from
 * BindingLayoutIds.me_activity_xfc_qr_code and passes its root to bind. bind looks up the image,
 * the loading view, the text view and the title bar in that order, and throws naming the first one
 * missing. The constructor keeps the image, the text view and the root itself under two fields
 * each.
 */
package app.databinding;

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
import com.mi.global.bbslib.commonui.CommonLoadingView;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.CommonTitleBar;

/**
 * Views of the me_activity_xfc_qr_code layout, looked up by id when the layout is inflated or bound.
 */
public final class XfcQrCodeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonTitleBar titleBar;

    /**
     * Holds the same object as imgQRCode, so an image set through either field shows in the one
     * ImageView.
     */
    @NonNull
    public final ImageView qrImage;

    /**
     * Holds the same object as qrCodeTitle; text set through either field changes the same view.
     */
    @NonNull
    public final CommonTextView activityNameView;

    /**
     * The same object as rootView and getRoot's result, not a child found by id, so no lookup can
     * fail for it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imgQRCode;

    @NonNull
    public final CommonLoadingView loadingView;

    @NonNull
    public final CommonTextView qrCodeTitle;

    /**
     * Arguments follow bind's lookup order; rootView fills two fields and the found image and text
     * view fill two each.
     */
    public XfcQrCodeBinding(@NonNull ConstraintLayout rootView, ImageView imgQRCode, CommonLoadingView loadingView, CommonTextView qrCodeTitle, CommonTitleBar titleBar) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.qrImage = imgQRCode;
        this.activityNameView = qrCodeTitle;
        this.rootLayout = rootView;
        this.imgQRCode = imgQRCode;
        this.loadingView = loadingView;
        this.qrCodeTitle = qrCodeTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XfcQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XfcQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; when attachToParent is true, parent must be
        // non-null, since addView is called on it.
        View root = inflater.inflate(BindingLayoutIds.me_activity_xfc_qr_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XfcQrCodeBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            id = BindingIds.imgQRCode;
            // The first lookup, so a layout without the image fails here whatever else it holds.
            ImageView imgQRCode = ViewBindings.findChildViewById(rootView, id);
            if (imgQRCode == null) {
                break missingId;
            }
            id = BindingIds.loadingView;
            CommonLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = BindingIds.qrCodeTitle;
            CommonTextView qrCodeTitle = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeTitle == null) {
                break missingId;
            }
            id = BindingIds.titleBar;
            CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // Reached only when all four lookups succeed; the root must be a ConstraintLayout, or
            // the cast throws.
            return new XfcQrCodeBinding((ConstraintLayout) rootView, imgQRCode, loadingView, qrCodeTitle, titleBar);
        }
        // Example: if the image and loading view are found but not the text view, id holds
        // BindingIds.qrCodeTitle, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
