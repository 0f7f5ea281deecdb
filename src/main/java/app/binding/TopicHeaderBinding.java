/*
 * Gives typed access to the topic header's title, introduction, background and banner images,
 * count text and pinned-posts list. It offers only bind, so it wraps a header already inflated
 * elsewhere. bind finds the six children by id and either builds the binding through the private
 * constructor or throws naming the first absent id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.BindingIds;

/**
 * The topic page's header (included in post_list as topicHeader): title, introduction, background
 * and banner pictures, post/user counts and the pinned-posts list.
 */
public final class TopicHeaderBinding implements ViewBinding {
    private final View rootView;
    public final TextView topicTitle;
    public final View topicIntroduce;
    public final ImageView topicBackground;
    public final ImageView topicBanner;
    public final TextView topicNumText;
    /**
     * Typed only as View, as is topicIntroduce, so callers must cast before using list or text
     * methods.
     */
    public final View recyclerView;
    /** The same pinned-posts list, under the name the top list callback reads. */
    public final View topTopicRecyclerView;

    private TopicHeaderBinding(View rootView, TextView topicTitle, View topicIntroduce, ImageView topicBackground, ImageView topicBanner, TextView topicNumText, View recyclerView) {
        this.rootView = rootView;
        this.topicTitle = topicTitle;
        this.topicIntroduce = topicIntroduce;
        this.topicBackground = topicBackground;
        this.topicBanner = topicBanner;
        this.topicNumText = topicNumText;
        this.recyclerView = recyclerView;
        // Both list fields reference one view, so a change made through one field, such as an
        // adapter or visibility, shows through the other.
        this.topTopicRecyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Unlike the other bindings the root is not cast, so any View type can serve as the header
     * root.
     */
    public static TopicHeaderBinding bind(View rootView) {
        int id;
        missingId: {
            id = BindingIds.topicTitle;
            TextView topicTitle = ViewBindings.findChildViewById(rootView, id);
            if (topicTitle == null) {
                break missingId;
            }
            id = BindingIds.topicIntroduce;
            View topicIntroduce = ViewBindings.findChildViewById(rootView, id);
            if (topicIntroduce == null) {
                break missingId;
            }
            id = BindingIds.topicBackground;
            ImageView topicBackground = ViewBindings.findChildViewById(rootView, id);
            if (topicBackground == null) {
                break missingId;
            }
            id = BindingIds.topicBanner;
            ImageView topicBanner = ViewBindings.findChildViewById(rootView, id);
            if (topicBanner == null) {
                break missingId;
            }
            id = BindingIds.topicNumText;
            TextView topicNumText = ViewBindings.findChildViewById(rootView, id);
            if (topicNumText == null) {
                break missingId;
            }
            // The recyclerView id is searched only under this header's root, so a list with the
            // same id elsewhere on the page is not picked up unless it sits inside the header.
            id = BindingIds.recyclerView;
            View recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            return new TopicHeaderBinding(rootView, topicTitle, topicIntroduce, topicBackground, topicBanner, topicNumText, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
