/*
 * Wraps one row of an online event list: a FrameLayout root with two AppCompatImageViews and four
 * CommonTextViews. Both inflate overloads create the row and pass it to bind. bind looks the
 * children up in the order event_label, imageView, list_item_more, threadTitle, time, timequantum.
 * It builds the binding only when all six exist and otherwise throws with the first missing id's
 * name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import com.mi.global.bbslib.commonui.CommonTextView;

/**
 * Views of the td_event_list_online_item layout, looked up by id when the layout is inflated or bound.
 */
public final class TdEventListOnlineItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final CommonTextView threadTitle;

    @NonNull
    public final CommonTextView timequantum;

    @NonNull
    public final CommonTextView eventLabel;

    @NonNull
    public final CommonTextView time;

    @NonNull
    public final AppCompatImageView listItemMore;

    /**
     * The parameter order differs from the field declaration order and follows bind's lookup order
     * instead. Callers must pass eventLabel, imageView, listItemMore, threadTitle, time,
     * timequantum in that sequence. Several arguments share a type, so a swap compiles and
     * silently puts views in the wrong fields.
     */
    public TdEventListOnlineItemBinding(@NonNull FrameLayout rootView, CommonTextView eventLabel, AppCompatImageView imageView, AppCompatImageView listItemMore, CommonTextView threadTitle, CommonTextView time, CommonTextView timequantum) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.threadTitle = threadTitle;
        this.timequantum = timequantum;
        this.eventLabel = eventLabel;
        this.time = time;
        this.listItemMore = listItemMore;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TdEventListOnlineItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the caller adds the row to its container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TdEventListOnlineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes only the row's layout params here. Attaching is left to the explicit
        // step below.
        View root = inflater.inflate(BindingLayoutIds.td_event_list_online_item, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TdEventListOnlineItemBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            // The resource ids event_label and list_item_more are snake case, while their fields
            // are named eventLabel and listItemMore.
            id = BindingIds.event_label;
            CommonTextView eventLabel = ViewBindings.findChildViewById(rootView, id);
            if (eventLabel == null) {
                break missingId;
            }
            id = BindingIds.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = BindingIds.list_item_more;
            AppCompatImageView listItemMore = ViewBindings.findChildViewById(rootView, id);
            if (listItemMore == null) {
                break missingId;
            }
            id = BindingIds.threadTitle;
            CommonTextView threadTitle = ViewBindings.findChildViewById(rootView, id);
            if (threadTitle == null) {
                break missingId;
            }
            id = BindingIds.time;
            CommonTextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }
            id = BindingIds.timequantum;
            CommonTextView timequantum = ViewBindings.findChildViewById(rootView, id);
            if (timequantum == null) {
                break missingId;
            }
            // The arguments follow the constructor's parameter order, not the field order. The
            // cast requires a FrameLayout root element.
            return new TdEventListOnlineItemBinding((FrameLayout) rootView, eventLabel, imageView, listItemMore, threadTitle, time, timequantum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName maps the failed id to its package:type/name form. A missing
        // list_item_more is reported under that snake-case name, not listItemMore.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
