/*
 * Gives typed access to the hdl_item_topic_type_two layout, which uses the same ids as the
 * type-one item except mImgHot. bind looks up five ids in the order lineaTopic, lineaUser,
 * tvTopic, tvTopicContent, userImageList and throws naming the first missing one. The constructor
 * takes no image view, and bind always passes 0 for viewType.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.headlines.view.HeadlinesUserImageListView;

/**
 * Views of the hdl_item_topic_type_two layout, looked up by id when the layout is inflated or bound.
 */
public final class TopicTypeTwoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView mImgHot;

    @NonNull
    public final LinearLayout lineaTopic;

    @NonNull
    public final CommonTextView tvTopic;

    @NonNull
    public final CommonTextView tvTopicContent;

    @NonNull
    public final HeadlinesUserImageListView userImageList;

    @NonNull
    public final LinearLayout lineaUser;

    /**
     * Only the constructor sets this value, and bind passes 0.
     */
    public final int viewType;

    /**
     * The parameter order (lineaTopic, lineaUser, tvTopic, tvTopicContent, userImageList,
     * viewType) differs from the field order. The two LinearLayouts and the two text views share
     * types, so a swap still compiles, and callers must follow the parameters.
     */
    public TopicTypeTwoBinding(@NonNull ConstraintLayout rootView, LinearLayout lineaTopic, LinearLayout lineaUser, CommonTextView tvTopic, CommonTextView tvTopicContent, HeadlinesUserImageListView userImageList, int viewType) {
        this.rootView = rootView;
        // No image view is passed in, so mImgHot is null in every instance this constructor
        // builds.
        this.mImgHot = null;
        this.lineaTopic = lineaTopic;
        this.tvTopic = tvTopic;
        this.tvTopicContent = tvTopicContent;
        this.userImageList = userImageList;
        this.lineaUser = lineaUser;
        this.viewType = viewType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopicTypeTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopicTypeTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root the parent's layout params but
        // leaves it detached. The root is attached below only when attachToParent is true, which
        // then needs a non-null parent.
        View root = inflater.inflate(BindingLayoutIds.hdl_item_topic_type_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopicTypeTwoBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // A null lookup breaks out of this labeled block to the throw; the return inside the block
        // is reached only when all five views exist.
        missingId: {
            id = BindingIds.lineaTopic;
            LinearLayout lineaTopic = ViewBindings.findChildViewById(rootView, id);
            if (lineaTopic == null) {
                break missingId;
            }
            id = BindingIds.lineaUser;
            LinearLayout lineaUser = ViewBindings.findChildViewById(rootView, id);
            if (lineaUser == null) {
                break missingId;
            }
            id = BindingIds.tvTopic;
            CommonTextView tvTopic = ViewBindings.findChildViewById(rootView, id);
            if (tvTopic == null) {
                break missingId;
            }
            id = BindingIds.tvTopicContent;
            CommonTextView tvTopicContent = ViewBindings.findChildViewById(rootView, id);
            if (tvTopicContent == null) {
                break missingId;
            }
            // userImageList is checked last, so when several views are absent the message names
            // the earliest missing id in this order.
            id = BindingIds.userImageList;
            HeadlinesUserImageListView userImageList = ViewBindings.findChildViewById(rootView, id);
            if (userImageList == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout or this cast throws ClassCastException. The
            // trailing 0 is the viewType that every bind result carries.
            return new TopicTypeTwoBinding((ConstraintLayout) rootView, lineaTopic, lineaUser, tvTopic, tvTopicContent, userImageList, 0);
        }
        // The message holds the resource name of the id stored last. An id unknown to the
        // resources makes getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
