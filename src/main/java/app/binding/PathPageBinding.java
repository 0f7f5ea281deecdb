/*
 * Creates and binds a page layout with a ConstraintLayout root, an empty view, two images, a
 * RecyclerView, a ViewPager2, a loading view and a PathView. inflate builds the view tree from the
 * layout id, attaches it to the parent if asked, and then hands it to bind. bind looks up the
 * seven children in a fixed order. It returns a binding only when all seven are found, and
 * otherwise throws a NullPointerException naming the first id that was not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.mi.global.bbslib.commonui.CommonEmptyView;
import com.mi.global.bbslib.commonui.CommonLoadingView;
import com.mi.global.bbslib.postdetail.ui.growth.path.PathView;

public final class PathPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonEmptyView emptyView;

  @NonNull
  public final ImageView imageBottom;

  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final CommonLoadingView loadingView;

  @NonNull
  public final PathView pathView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final RecyclerView recyclerView;

  public PathPageBinding(@NonNull ConstraintLayout rootView, @NonNull CommonEmptyView emptyView,
      @NonNull ImageView imageBottom, @NonNull ImageView imageTop,
      @NonNull RecyclerView recyclerView, @NonNull ViewPager2 pager,
      @NonNull CommonLoadingView loadingView, @NonNull PathView pathView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.imageBottom = imageBottom;
    this.imageTop = imageTop;
    this.loadingView = loadingView;
    this.pathView = pathView;
    this.pager = pager;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    /**
     * Passes no parent, so the inflated root gets no layout params from a container and stays
     * detached.
     */
    public static PathPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PathPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. A non-null parent is still used to create fitting
        // layout params, and attaching is left to the explicit addView below.
        View root = inflater.inflate(BindingLayoutIds.path_page, parent, false);
        if (attachToParent) {
            // Callers that pass true must also pass a non-null parent, because addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout. Any other root type gets through every lookup and then
     * fails with ClassCastException at the constructor call.
     */
    public static PathPageBinding bind(View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            id = BindingIds.emptyView;
            // findChildViewById is generic, so the cast happens at this assignment; a view with
            // the right id but the wrong type throws ClassCastException instead of breaking.
            CommonEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            id = BindingIds.imageBottom;
            ImageView imageBottom = ViewBindings.findChildViewById(rootView, id);
            if (imageBottom == null) {
                break missingId;
            }
            id = BindingIds.imageTop;
            ImageView imageTop = ViewBindings.findChildViewById(rootView, id);
            if (imageTop == null) {
                break missingId;
            }
            id = BindingIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = BindingIds.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }
            id = BindingIds.loadingView;
            CommonLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = BindingIds.pathView;
            PathView pathView = ViewBindings.findChildViewById(rootView, id);
            if (pathView == null) {
                break missingId;
            }
            // Arguments follow the constructor parameter order, with the RecyclerView before the
            // pager and the loading view, not the order of the fields.
            return new PathPageBinding((ConstraintLayout) rootView, emptyView, imageBottom, imageTop, recyclerView, pager, loadingView, pathView);
        }
        // Only a break gets here. For example, if imageTop is missing, id still holds
        // BindingIds.imageTop, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
