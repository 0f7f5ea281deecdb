/*
 * Gives several layouts one binding made of a root field and six View-typed slots. Each
 * constructor sets a fixed layout number and maps its arguments to slots in its own order. For
 * layouts 4 and 5, rootView holds a SwipeRefreshLayout while the inflated layout root is kept in
 * firstView. The typed getters cast slots to layout 5's view types, and getEditText() to layout
 * 3's, so each getter is valid only for its matching layout. Both inflaters look up required views
 * in order and throw a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;
import com.mi.global.bbslib.commonui.CommonEditText;
import com.mi.global.bbslib.commonui.CommonLoadingView;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.headlines.view.HeadlinesUserImageListView;
import com.oubowu.stickyitemdecoration.StickyHeadContainer;

import discover.DiscoverLayoutIds;
import discover.DiscoverViewIds;
import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class SquareBinding implements ViewBinding {
    /**
     * A SwipeRefreshLayout for layouts 0, 4 and 5, and the layout's ConstraintLayout root for
     * layouts 1, 2 and 3.
     */
    public final ViewGroup rootView;

    public final View secondView;

    public final View firstView;

    public final View sixthView;

    public final View thirdView;

    public final View fifthView;

    public final View fourthView;

    // Tells which of the layouts sharing this class was bound; getRoot() picks the root by it.
    public final int layoutId;

    public SquareBinding(SwipeRefreshLayout rootView, CommonLoadingView secondView,
                          SwipeRefreshLayout firstView,
                          RecyclerView thirdView,
                          RecyclerView fourthView,
                          StickyHeadContainer fifthView,
                          CommonTextView sixthView) {
        // Layout 0 puts each view in the slot of its parameter name.
        this.layoutId = 0;
        this.rootView = rootView;
        this.secondView = secondView;
        this.firstView = firstView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
    }

    /**
     * In layout 1 the last three views rotate: the fourth argument goes to sixthView, the fifth to
     * fourthView and the HeadlinesUserImageListView to fifthView.
     */
    public SquareBinding(ConstraintLayout rootView, LinearLayout firstView,
                          LinearLayout secondView,
                          ImageView thirdView,
                          CommonTextView fourthView,
                          CommonTextView fifthView,
                          HeadlinesUserImageListView sixthView) {
        this.layoutId = 1;
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.sixthView = fourthView;
        this.fourthView = fifthView;
        this.fifthView = sixthView;
    }

    /**
     * In layout 3 the leading CommonTextView goes to sixthView and the CommonEditText goes to
     * firstView, where getEditText() reads it.
     */
    public SquareBinding(ConstraintLayout rootView, CommonTextView sixthView,
                          CommonEditText firstView,
                          CommonTextView secondView,
                          CommonTextView thirdView,
                          CommonTextView fourthView,
                          CommonTextView fifthView) {
        this.layoutId = 3;
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
    }

    /**
     * In layout 2 the third view argument goes to sixthView, and each later argument shifts down
     * one slot, so the ViewPager2 lands in fourthView.
     */
    public SquareBinding(ConstraintLayout rootView, ImageView firstView,
                          ImageView secondView,
                          CommonTextView thirdView,
                          View fourthView,
                          ViewPager2 fifthView,
                          CommonTextView sixthView) {
        this.layoutId = 2;
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.sixthView = thirdView;
        this.thirdView = fourthView;
        this.fourthView = fifthView;
        this.fifthView = sixthView;
    }

    /**
     * In layout 5 the inflated ConstraintLayout is kept in firstView and the SwipeRefreshLayout
     * becomes rootView. For example, inflateSquare() leaves the publish button in fourthView, the
     * list in thirdView and the refresh button in sixthView.
     */
    public SquareBinding(ConstraintLayout firstView, ImageView fourthView,
                          RecyclerView thirdView,
                          ImageView sixthView,
                          CommonLoadingView secondView,
                          StickyHeadContainer fifthView,
                          SwipeRefreshLayout rootView) {
        this.layoutId = 5;
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
    }

    /**
     * In layout 4 the FrameLayout in firstView is the root that getRoot() returns, while rootView
     * again holds a SwipeRefreshLayout.
     */
    public SquareBinding(FrameLayout firstView, RecyclerView thirdView,
                          ImageView fourthView,
                          ConstraintLayout fifthView,
                          CommonLoadingView secondView,
                          View sixthView,
                          SwipeRefreshLayout rootView) {
        this.layoutId = 4;
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
    }

    // The views of dsv_fragment_square (layout 5) under their ids, as the square screens read them.
    /** The add-link dialog's (layout 3) URL field. */
    public CommonEditText getEditText() {
        // Valid only for layout 3; on layout 5 firstView holds the ConstraintLayout, and this cast
        // throws ClassCastException.
        return (CommonEditText) firstView;
    }

    public RecyclerView getDiscoverRecyclerView() {
        return (RecyclerView) thirdView;
    }

    public ImageView getDiscoverRefreshButton() {
        return (ImageView) sixthView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        // rootView is a SwipeRefreshLayout only for layouts 0, 4 and 5; on the other layouts this
        // cast throws ClassCastException.
        return (SwipeRefreshLayout) rootView;
    }

    public CommonLoadingView getLoadingView() {
        return (CommonLoadingView) secondView;
    }

    public StickyHeadContainer getShc() {
        return (StickyHeadContainer) fifthView;
    }

    public static SquareBinding inflateSquare(LayoutInflater inflater,
                                              ViewGroup parent) {
        // Inflated against parent for layout parameters but not attached. Each of the six lookups
        // runs only if the previous one found its view.
        View root = inflater.inflate(DiscoverLayoutIds.dsv_fragment_square, parent, false);
        int id = DiscoverViewIds.discoverPublishButton;
        ImageView discoverPublishButton = ViewBindings.findChildViewById(root, id);
        if (discoverPublishButton != null) {
            id = DiscoverViewIds.discoverRecyclerView;
            RecyclerView discoverRecyclerView = ViewBindings.findChildViewById(root, id);
            if (discoverRecyclerView != null) {
                id = DiscoverViewIds.discoverRefreshButton;
                ImageView discoverRefreshButton = ViewBindings.findChildViewById(root, id);
                if (discoverRefreshButton != null) {
                    id = DiscoverViewIds.loadingView;
                    CommonLoadingView loadingView = ViewBindings.findChildViewById(root, id);
                    if (loadingView != null) {
                        id = DiscoverViewIds.shc;
                        StickyHeadContainer shc = ViewBindings.findChildViewById(root, id);
                        if (shc != null) {
                            id = DiscoverViewIds.swipeRefreshLayout;
                            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(root, id);
                            if (swipeRefreshLayout != null) {
                                // The ConstraintLayout cast requires the inflated root to be one;
                                // the constructor then stores it in firstView.
                                return new SquareBinding((ConstraintLayout) root, discoverPublishButton, discoverRecyclerView, discoverRefreshButton, loadingView, shc, swipeRefreshLayout);
                            }
                        }
                    }
                }
            }
        }
        // id names the first lookup that came back null, for example DiscoverViewIds.shc when only
        // the sticky header container is missing.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    public static SquareBinding inflateAddLink(LayoutInflater inflater) {
        // Inflated with no parent, so the root stays detached and the caller must place it.
        View root = inflater.inflate(LayoutIds.pd_post_add_link_dialog, null, false);
        // All seven ids must resolve before anything is built; the first miss leaves its id in id
        // for the error below.
        int id = ViewIds.addBtn;
        CommonTextView addBtn = ViewBindings.findChildViewById(root, id);
        if (addBtn != null) {
            id = ViewIds.addLinkVideoEditText;
            CommonEditText addLinkVideoEditText = ViewBindings.findChildViewById(root, id);
            if (addLinkVideoEditText != null) {
                id = ViewIds.addLinkVideoHint1;
                CommonTextView addLinkVideoHint1 = ViewBindings.findChildViewById(root, id);
                if (addLinkVideoHint1 != null) {
                    id = ViewIds.addLinkVideoHint2;
                    CommonTextView addLinkVideoHint2 = ViewBindings.findChildViewById(root, id);
                    if (addLinkVideoHint2 != null) {
                        id = ViewIds.addLinkVideoText;
                        CommonTextView addLinkVideoText = ViewBindings.findChildViewById(root, id);
                        if (addLinkVideoText != null) {
                            id = ViewIds.cancelBtn;
                            CommonTextView cancelBtn = ViewBindings.findChildViewById(root, id);
                            if (cancelBtn != null) {
                                id = ViewIds.invalidUrlHintText;
                                CommonTextView invalidUrlHintText = ViewBindings.findChildViewById(root, id);
                                if (invalidUrlHintText != null) {
                                    // Resolves to the layout-3 constructor. addBtn ends in
                                    // sixthView, the edit text in firstView, addLinkVideoHint1 in
                                    // secondView, addLinkVideoText in thirdView, cancelBtn in
                                    // fourthView and invalidUrlHintText in fifthView.
                                    return new SquareBinding((ConstraintLayout) root, addBtn,
                                            addLinkVideoEditText, addLinkVideoHint1, addLinkVideoText, cancelBtn, invalidUrlHintText);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    @Override
    public View getRoot() {
        // Layout 0 returns the SwipeRefreshLayout root and layouts 1 to 3 return the
        // ConstraintLayout root. Layout 4 returns firstView, because its layout root is the
        // FrameLayout kept there.
        switch (layoutId) {
            case 0:
                return (SwipeRefreshLayout) rootView;
            case 1:
                return (ConstraintLayout) rootView;
            case 2:
                return (ConstraintLayout) rootView;
            case 3:
                return (ConstraintLayout) rootView;
            case 4:
                return (FrameLayout) firstView;


        }
        // Layout 5, the only number set by a constructor that has no case, ends here and returns
        // the ConstraintLayout kept in firstView.
        return (ConstraintLayout) firstView;
    }


}
