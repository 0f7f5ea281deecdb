package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.mi.global.bbslib.commonui.CommonLoadingView;
import com.oubowu.stickyitemdecoration.StickyHeadContainer;

/**
 * Views of the frm_fragment_my_forum layout as the my-forum tab binds them by hand: the login prompt (firstView), the
 * loading view (secondView), the post list (thirdView), its refresh layout (fourthView) and the sticky header
 * (fifthView).
 */
public final class FrmFragmentMyForumBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View firstView;

    @NonNull
    public final CommonLoadingView secondView;

    @NonNull
    public final RecyclerView thirdView;

    @NonNull
    public final SwipeRefreshLayout fourthView;

    @NonNull
    public final StickyHeadContainer fifthView;

    public final int layoutId;

    public FrmFragmentMyForumBinding(@NonNull ConstraintLayout rootView, View firstView, CommonLoadingView secondView,
            RecyclerView thirdView, SwipeRefreshLayout fourthView, StickyHeadContainer fifthView, int layoutId) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.layoutId = layoutId;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
