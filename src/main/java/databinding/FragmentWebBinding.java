/*
 * Binds the pd_fragment_web layout: inflate creates the tree and passes its root to bind, which
 * looks up the loading view, the progress web view and the swipe-refresh layout by id in that
 * order. Each view it finds is kept in a final field beside the root. A missing view ends the
 * lookup with a NullPointerException naming its id. The root is cast to ConstraintLayout, so the
 * layout's top view must be one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import com.mi.global.bbslib.commonui.CommonLoadingView;
import com.mi.global.bbslib.postdetail.view.ProgressBarWebView;

/**
 * Views of the pd_fragment_web layout, looked up by id when the layout is inflated or bound.
 */
public final class FragmentWebBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressBarWebView webView;

    @NonNull
    public final CommonLoadingView loadingView;

    @NonNull
    public final SwipeRefreshLayout webViewRefresh;

    /**
     * The parameter order differs from the field order: loadingView comes before webView, matching
     * the order in which bind finds and passes them.
     */
    public FragmentWebBinding(@NonNull ConstraintLayout rootView, CommonLoadingView loadingView, ProgressBarWebView webView, SwipeRefreshLayout webViewRefresh) {
        this.rootView = rootView;
        this.webView = webView;
        this.loadingView = loadingView;
        this.webViewRefresh = webViewRefresh;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the inflater give the root layout params that suit
        // parent; addView then attaches it only when asked, so parent must be non-null in that
        // case.
        View root = inflater.inflate(BindingLayoutIds.pd_fragment_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            id = BindingIds.loadingView;
            CommonLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = BindingIds.webView;
            ProgressBarWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            id = BindingIds.webViewRefresh;
            SwipeRefreshLayout webViewRefresh = ViewBindings.findChildViewById(rootView, id);
            if (webViewRefresh == null) {
                break missingId;
            }
            return new FragmentWebBinding((ConstraintLayout) rootView, loadingView, webView, webViewRefresh);
        }
        // Holds the id of the first lookup that returned null; for example a missing
        // webViewRefresh, after the other two were found, leaves id set to
        // BindingIds.webViewRefresh.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
