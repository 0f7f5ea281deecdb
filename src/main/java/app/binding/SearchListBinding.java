/*
 * Holds a search list screen's views under a ConstraintLayout root that getRoot returns: an edit
 * text, a cancel text, a list, an image, a divider and a title text. The constructor stores what
 * its caller passes, without lookups, in a parameter order that differs from the field order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.global.bbslib.commonui.CommonEditText;
import com.mi.global.bbslib.commonui.CommonTextView;

import androidx.viewbinding.ViewBinding;

public final class SearchListBinding implements ViewBinding {
    public final View divider;
    public final CommonEditText searchEditText;
    public final CommonTextView cancelButton;
    public final RecyclerView listView;
    public final CommonTextView titleText;
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    /**
     * The two CommonTextView parameters are told apart only by position: the first becomes
     * cancelButton and the last titleText.
     */
    public SearchListBinding(ConstraintLayout rootLayout, CommonEditText editText, CommonTextView textView, RecyclerView recyclerView, ImageView imageView, View view, CommonTextView titleTextView) {
        this.rootLayout = rootLayout;
        this.searchEditText = editText;
        this.cancelButton = textView;
        this.listView = recyclerView;
        this.imageView = imageView;
        this.divider = view;
        this.titleText = titleTextView;
    }
}
