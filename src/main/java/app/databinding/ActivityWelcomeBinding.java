/*
 * Binds the me_activity_welcome layout, whose root is a ScrollView. bind finds five views in a
 * fixed order and throws on the first one that is absent. It then hands the five views to the
 * constructor, which stores each view under two field names. One name matches the layout id and
 * the other is an alias, so both names refer to the same view object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import com.mi.global.bbslib.commonui.CommonEditText;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.RadiusBorderImageView;

/**
 * Views of the me_activity_welcome layout, looked up by id when the layout is inflated or bound.
 */
public final class ActivityWelcomeBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final View avatarContainer;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final CommonTextView submitButton;

    @NonNull
    public final CommonEditText nicknameInput;

    /**
     * Holds the same ScrollView as rootView; the constructor assigns the same argument to both
     * fields.
     */
    @NonNull
    public final ScrollView rootLayout;

    @NonNull
    public final RadiusBorderImageView avatarImg;

    @NonNull
    public final ImageView cameraBtn;

    @NonNull
    public final ImageView closeBtn;

    @NonNull
    public final CommonTextView nextBtn;

    @NonNull
    public final CommonEditText nickNameInput;

    public ActivityWelcomeBinding(@NonNull ScrollView rootView, RadiusBorderImageView avatarImg, ImageView cameraBtn, ImageView closeBtn, CommonTextView nextBtn, CommonEditText nickNameInput) {
        this.rootView = rootView;
        // The screen's close button, and the avatar with its camera button (either picks a picture).
        this.backButton = closeBtn;
        // Typed as a plain View but holds the camera button, so callers that need ImageView
        // methods should read cameraBtn instead.
        this.avatarContainer = cameraBtn;
        this.avatarImage = avatarImg;
        // submitButton and nextBtn, and nicknameInput and nickNameInput, are the same objects; a
        // listener set through either name affects one view.
        this.submitButton = nextBtn;
        this.nicknameInput = nickNameInput;
        this.rootLayout = rootView;
        this.avatarImg = avatarImg;
        this.cameraBtn = cameraBtn;
        this.closeBtn = closeBtn;
        this.nextBtn = nextBtn;
        this.nickNameInput = nickNameInput;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and attachToParent false; the root is returned without being attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the ScrollView root and not the parent;
        // attaching is done by hand below.
        View root = inflater.inflate(BindingLayoutIds.me_activity_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWelcomeBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            // The lookups run avatarImg, cameraBtn, closeBtn, nextBtn and then nickNameInput, and
            // only the first missing one is reported.
            id = BindingIds.avatarImg;
            RadiusBorderImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
            if (avatarImg == null) {
                break missingId;
            }
            id = BindingIds.cameraBtn;
            ImageView cameraBtn = ViewBindings.findChildViewById(rootView, id);
            if (cameraBtn == null) {
                break missingId;
            }
            id = BindingIds.closeBtn;
            ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }
            id = BindingIds.nextBtn;
            CommonTextView nextBtn = ViewBindings.findChildViewById(rootView, id);
            if (nextBtn == null) {
                break missingId;
            }
            id = BindingIds.nickNameInput;
            CommonEditText nickNameInput = ViewBindings.findChildViewById(rootView, id);
            if (nickNameInput == null) {
                break missingId;
            }
            // The cast requires the layout root to be a ScrollView, otherwise it throws
            // ClassCastException.
            return new ActivityWelcomeBinding((ScrollView) rootView, avatarImg, cameraBtn, closeBtn, nextBtn, nickNameInput);
        }
        // Reached only through a break; the message carries the full resource name of the id that
        // was last assigned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
