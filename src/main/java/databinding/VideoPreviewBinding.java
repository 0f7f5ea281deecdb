/*
 * Binds a layout that must contain a media3 PlayerView below a ConstraintLayout root. inflate
 * builds the tree and passes it to bind. bind finds the player by id or throws a
 * NullPointerException naming the missing id. It then casts the root and constructs the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.media3.ui.PlayerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;

/**
 * Views of the video_preview layout, looked up by id when the layout is inflated or bound.
 */
public final class VideoPreviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * bind only locates the PlayerView. No player is attached to it here, so it plays nothing
     * until a caller sets one.
     */
    @NonNull
    public final PlayerView playerView;

    public VideoPreviewBinding(@NonNull ConstraintLayout rootView, PlayerView playerView) {
        this.rootView = rootView;
        this.playerView = playerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached by the inflater. When attachToParent is true, the code below
        // calls addView, so parent must then be non-null.
        View root = inflater.inflate(BindingLayoutIds.video_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoPreviewBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // With a single required view, a failed lookup always reports BindingIds.playerView. The
        // root cast runs only on success, so a non-ConstraintLayout root fails with
        // ClassCastException.
        missingId: {
            id = BindingIds.playerView;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }
            return new VideoPreviewBinding((ConstraintLayout) rootView, playerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
