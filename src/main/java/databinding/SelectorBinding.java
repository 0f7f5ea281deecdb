package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.selector.R;

/**
 * Views of the sel_fragment_image_selector_album_list layout and of its album bar, looked up by id when the layout is
 * inflated or bound. For the list, content is the album bar's binding and list its RecyclerView (viewType 0); for the
 * album bar (bind), content is its title view (viewType 1).
 */
public final class SelectorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public final Object content;

    public final Object list;

    public final int viewType;

    public SelectorBinding(@NonNull ConstraintLayout rootView, Object content, Object list, int viewType) {
        this.rootView = rootView;
        this.content = content;
        this.list = list;
        this.viewType = viewType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Binds the album bar: its title view is the content. */
    @NonNull
    public static SelectorBinding bind(@NonNull View rootView) {
        int id = R.id.titleView;
        CommonTextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new SelectorBinding((ConstraintLayout) rootView, titleView, null, 1);
    }
}
