package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.CommonTitleBar;

/**
 * Binds a list screen: a RecyclerView inside a SwipeRefreshLayout, with a title bar, a back button
 * and an empty-state text.
 */
public final class ListPageBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final AppCompatImageView backButton;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final CommonTitleBar titleBar;
    public final TextView emptyText;
    public final CommonTextView summaryText;

    /**
     * Arguments are stored as given; no view is looked up or checked here.
     */
    public ListPageBinding(ConstraintLayout rootLayout, ImageView imageView, AppCompatImageView backButton,
            RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, CommonTitleBar titleBar,
            TextView emptyText, CommonTextView summaryText) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        this.emptyText = emptyText;
        this.summaryText = summaryText;
    }

    /**
     * The root is the outer ConstraintLayout, not the refresh layout or the list.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
