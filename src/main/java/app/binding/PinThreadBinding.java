/*
 * Wraps the views of a dialog layout whose ids cover pinning a thread to a forum and to topics.
 * These include expiry fields, a topic list, a topic spinner, and confirm and cancel texts.
 * inflate builds the layout and passes its root to bind. bind looks up seventeen children by id in
 * a fixed order and throws a NullPointerException naming the first one that is missing. On success
 * it hands all seventeen to the constructor, which fills the public fields once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.CompoundDrawableTextView;

/**
 * Views of the pd_dialog_pin_thread layout, looked up by id when the layout is inflated or bound.
 */
public final class PinThreadBinding implements ViewBinding {
    /**
     * The root that bind received, cast to ConstraintLayout, and the view that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonTextView startDateView;

    @NonNull
    public final CommonTextView endDateView;

    @NonNull
    public final ImageView topic;

    @NonNull
    public final View items;

    @NonNull
    public final CommonTextView tvHintTopic;

    /**
     * The dialog's only RecyclerView. This class only holds it, and sets neither an adapter nor a
     * layout manager on it.
     */
    @NonNull
    public final RecyclerView rvTopic;

    @NonNull
    public final CommonTextView tvConfirm;

    @NonNull
    public final ConstraintLayout spinnerTopic;

    @NonNull
    public final ConstraintLayout closeView;

    /**
     * cbPinToForum and the two expiry fields are bound as CommonTextView, and bind's lookups cast
     * their views to that class.
     */
    @NonNull
    public final CommonTextView cbPinToForum;

    @NonNull
    public final CommonTextView etForumExpiry;

    @NonNull
    public final CommonTextView etTopicExpiry;

    @NonNull
    public final CommonTextView tvCancel;

    @NonNull
    public final CommonTextView tvForumExpiryLabel;

    @NonNull
    public final CommonTextView tvForumLabel;

    @NonNull
    public final CommonTextView tvForumName;

    @NonNull
    public final CommonTextView tvForumNameText;

    @NonNull
    public final CommonTextView tvPinToForum;

    @NonNull
    public final CommonTextView tvPinToTopic;

    /**
     * tvTopicArrow is the one CompoundDrawableTextView. Every other field with a tv, cb or et
     * prefix is a CommonTextView.
     */
    @NonNull
    public final CompoundDrawableTextView tvTopicArrow;

    @NonNull
    public final CommonTextView tvTopicExpiryLabel;

    @NonNull
    public final CommonTextView tvTopicsLabel;

    /**
     * Parameters arrive in bind's lookup order, which differs from the field order. A new view
     * must be added at the same position in both the constructor call and this parameter list.
     */
    public PinThreadBinding(@NonNull ConstraintLayout rootView, CommonTextView cbPinToForum, CommonTextView etForumExpiry, CommonTextView etTopicExpiry, RecyclerView rvTopic, ConstraintLayout spinnerTopic, CommonTextView tvCancel, CommonTextView tvConfirm, CommonTextView tvForumExpiryLabel, CommonTextView tvForumLabel, CommonTextView tvForumName, CommonTextView tvForumNameText, CommonTextView tvHintTopic, CommonTextView tvPinToForum, CommonTextView tvPinToTopic, CompoundDrawableTextView tvTopicArrow, CommonTextView tvTopicExpiryLabel, CommonTextView tvTopicsLabel) {
        this.rootView = rootView;
        this.startDateView = null;
        this.endDateView = null;
        this.topic = null;
        this.items = null;
        this.tvHintTopic = tvHintTopic;
        this.rvTopic = rvTopic;
        this.tvConfirm = tvConfirm;
        this.spinnerTopic = spinnerTopic;
        this.closeView = spinnerTopic;
        this.cbPinToForum = cbPinToForum;
        this.etForumExpiry = etForumExpiry;
        this.etTopicExpiry = etTopicExpiry;
        this.tvCancel = tvCancel;
        this.tvForumExpiryLabel = tvForumExpiryLabel;
        this.tvForumLabel = tvForumLabel;
        this.tvForumName = tvForumName;
        this.tvForumNameText = tvForumNameText;
        this.tvPinToForum = tvPinToForum;
        this.tvPinToTopic = tvPinToTopic;
        this.tvTopicArrow = tvTopicArrow;
        this.tvTopicExpiryLabel = tvTopicExpiryLabel;
        this.tvTopicsLabel = tvTopicsLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PinThreadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PinThreadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, because attachToRoot is false. Attaching happens
        // through addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(BindingLayoutIds.pd_dialog_pin_thread, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PinThreadBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            // Ids here are in snake case. Each lookup's result is cast by the generic call to the
            // variable's type, so a view of another class with this id throws ClassCastException
            // instead of reaching the missing-id error.
            id = BindingIds.cb_pin_to_forum;
            CommonTextView cbPinToForum = ViewBindings.findChildViewById(rootView, id);
            if (cbPinToForum == null) {
                break missingId;
            }
            id = BindingIds.et_forum_expiry;
            CommonTextView etForumExpiry = ViewBindings.findChildViewById(rootView, id);
            if (etForumExpiry == null) {
                break missingId;
            }
            id = BindingIds.et_topic_expiry;
            CommonTextView etTopicExpiry = ViewBindings.findChildViewById(rootView, id);
            if (etTopicExpiry == null) {
                break missingId;
            }
            id = BindingIds.rv_topic;
            RecyclerView rvTopic = ViewBindings.findChildViewById(rootView, id);
            if (rvTopic == null) {
                break missingId;
            }
            id = BindingIds.spinner_topic;
            // The spinner is looked up as a ConstraintLayout, so its id must belong to a
            // ConstraintLayout, or a subclass of it, in the layout.
            ConstraintLayout spinnerTopic = ViewBindings.findChildViewById(rootView, id);
            if (spinnerTopic == null) {
                break missingId;
            }
            id = BindingIds.tv_cancel;
            CommonTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }
            id = BindingIds.tv_confirm;
            CommonTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }
            id = BindingIds.tv_forum_expiry_label;
            CommonTextView tvForumExpiryLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvForumExpiryLabel == null) {
                break missingId;
            }
            id = BindingIds.tv_forum_label;
            CommonTextView tvForumLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvForumLabel == null) {
                break missingId;
            }
            id = BindingIds.tv_forum_name;
            CommonTextView tvForumName = ViewBindings.findChildViewById(rootView, id);
            if (tvForumName == null) {
                break missingId;
            }
            id = BindingIds.tv_forum_name_text;
            CommonTextView tvForumNameText = ViewBindings.findChildViewById(rootView, id);
            if (tvForumNameText == null) {
                break missingId;
            }
            id = BindingIds.tv_hint_topic;
            CommonTextView tvHintTopic = ViewBindings.findChildViewById(rootView, id);
            if (tvHintTopic == null) {
                break missingId;
            }
            id = BindingIds.tv_pin_to_forum;
            CommonTextView tvPinToForum = ViewBindings.findChildViewById(rootView, id);
            if (tvPinToForum == null) {
                break missingId;
            }
            id = BindingIds.tv_pin_to_topic;
            CommonTextView tvPinToTopic = ViewBindings.findChildViewById(rootView, id);
            if (tvPinToTopic == null) {
                break missingId;
            }
            id = BindingIds.tv_topic_arrow;
            // The arrow's view must be a CompoundDrawableTextView. A plain text view under this id
            // would fail the implicit cast.
            CompoundDrawableTextView tvTopicArrow = ViewBindings.findChildViewById(rootView, id);
            if (tvTopicArrow == null) {
                break missingId;
            }
            id = BindingIds.tv_topic_expiry_label;
            CommonTextView tvTopicExpiryLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTopicExpiryLabel == null) {
                break missingId;
            }
            id = BindingIds.tv_topics_label;
            CommonTextView tvTopicsLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTopicsLabel == null) {
                break missingId;
            }
            // Every local passed here was checked for null above. The root cast throws
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new PinThreadBinding((ConstraintLayout) rootView, cbPinToForum, etForumExpiry, etTopicExpiry, rvTopic, spinnerTopic, tvCancel, tvConfirm, tvForumExpiryLabel, tvForumLabel, tvForumName, tvForumNameText, tvHintTopic, tvPinToForum, tvPinToTopic, tvTopicArrow, tvTopicExpiryLabel, tvTopicsLabel);
        }
        // Only a break gets here, and id then holds the id of the lookup that returned null.
        // getResourceName turns that id into the name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
