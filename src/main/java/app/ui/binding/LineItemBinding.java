/*
 * Wraps the views of several layouts in one binding. Each static binder looks up its layout's
 * required child views in a fixed order and passes them to a constructor that records a layout
 * number in layoutId. The five view slots are plain Objects, so what a slot holds depends on that
 * number, and several constructors fill slots out of argument order. getRoot() reads layoutId to
 * return the root as a ConstraintLayout or a LinearLayout. If a lookup fails, binding stops and a
 * NullPointerException names the missing view's resource.
 */
package app.ui.binding;

import app.res.ids.BindingIds;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.mi.global.bbslib.commonui.CommonEditText;
import com.mi.global.bbslib.commonui.CommonTextView;

import mine.MineViewIds;

public final class LineItemBinding implements ViewBinding {
    /**
     * Typed ViewGroup so that both ConstraintLayout and LinearLayout roots fit; getRoot() casts it
     * back to the type that the layout number implies.
     */
    public final ViewGroup rootView;

    /**
     * What a slot means depends on layoutId. For bind() (layout 0), firstView through fifthView
     * are loginView, myForumLoadingView, recyclerView, refreshLayout and shc.
     */
    public final Object secondView;

    public final Object thirdView;

    public final Object fourthView;

    public final Object firstView;

    public final Object fifthView;

    // Tells which of the layouts sharing this class was bound; getRoot() casts the root by it.
    public final int layoutId;

    /**
     * Stores each argument in the slot of the same name and takes the layout number from the
     * caller. A call with a ViewGroup-typed root and Object views, as in bind(), resolves to this
     * constructor.
     */
    public LineItemBinding(ViewGroup rootView, Object firstView,
                            Object secondView,
                            Object thirdView,
                            Object fourthView, Object fifthView, int layoutId) {
        this.layoutId = layoutId;
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
    }

    /**
     * The parameters run second, third, fourth, first, fifth, so the fourth view argument lands in
     * firstView. Positional callers must follow this order, not the field order.
     */
    public LineItemBinding(ConstraintLayout rootView, View secondView,
                            View thirdView,
                            CommonTextView fourthView,
                            View firstView,
                            CommonTextView fifthView,
                            int layoutId) {
        this.layoutId = layoutId;
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
    }
    /**
     * Sets layout 8, which getRoot() has no case for, so the root falls through to the final
     * ConstraintLayout cast.
     */
    public LineItemBinding(ConstraintLayout rootView, CommonTextView firstView,
                            CommonEditText secondView,
                            CommonTextView unusedView,
                            CommonTextView thirdView,
                            CommonTextView fourthView,
                            CommonEditText fifthView) {
        this.layoutId = 8;
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
    }

    /**
     * Sets layout 5 with a LinearLayout root, which matches getRoot()'s LinearLayout case for 5.
     */
    public LineItemBinding(LinearLayout rootView, CommonTextView firstView,
                            CommonTextView secondView,
                            CommonTextView thirdView,
                            CommonTextView fourthView,
                            CommonTextView unusedView,
                            CommonTextView fifthView) {
        this.layoutId = 5;
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
    }




    /**
     * Layout 2 fills slots out of argument order. For example, bindLineItem() passes lineaMeItem,
     * numText, rightView, strSubheadText, strText and ends with firstView = rightView, secondView
     * = lineaMeItem, thirdView = numText, fourthView = strSubheadText, fifthView = strText.
     */
    public LineItemBinding(ConstraintLayout rootView, LinearLayout firstView,
                            CommonTextView secondView,
                            View thirdView,
                            CommonTextView fourthView,
                            CommonTextView sixthView) {
        this.layoutId = 2;
        this.rootView = rootView;
        this.secondView = firstView;
        this.thirdView = secondView;
        this.firstView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = sixthView;
    }

    /**
     * The five lookups are nested so that each runs only when the previous one found its view. id
     * is reassigned before each lookup, so on the first miss it still holds that view's id.
     */
    public static LineItemBinding bindLineItem(View rootView) {

        int id = MineViewIds.lineaMeItem;
        LinearLayout lineaMeItem = ViewBindings.findChildViewById(rootView, id);
        if (lineaMeItem != null) {
            id = MineViewIds.numText;
            CommonTextView numText = ViewBindings.findChildViewById(rootView, id);
            if (numText != null) {
                id = MineViewIds.rightView;
                View rightView = ViewBindings.findChildViewById(rootView, id);
                if (rightView != null) {
                    id = MineViewIds.strSubheadText;
                    CommonTextView strSubheadText = ViewBindings.findChildViewById(rootView, id);
                    if (strSubheadText != null) {
                        id = MineViewIds.strText;
                        CommonTextView strText = ViewBindings.findChildViewById(rootView, id);
                        if (strText != null) {
                            // The root must be a ConstraintLayout, or this cast throws
                            // ClassCastException before any binding is returned.
                            return new LineItemBinding((ConstraintLayout) rootView, lineaMeItem,
                                    numText, rightView, strSubheadText, strText);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, a missing strSubheadText leaves
        // id at MineViewIds.strSubheadText, and getResourceName turns that id into the name used
        // in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }





    @Override
    public View getRoot() {

        // Only layouts 3 and 5 are cast as LinearLayout. A root of a different type under any
        // number fails its cast with ClassCastException.
        switch (layoutId) {
            case 0:
                return (ConstraintLayout) rootView;
            case 1:
                return (ConstraintLayout) rootView;
            case 2:
                return (ConstraintLayout) rootView;
            case 3:
                return (LinearLayout) rootView;
            case 4:
                return (ConstraintLayout) rootView;
            case 5:
                return (LinearLayout) rootView;

            case 6:
                return (ConstraintLayout) rootView;
            case 7:
                return (ConstraintLayout) rootView;

        }
        // Numbers without a case, such as 8 from the edit-row constructor, end here and are cast
        // to ConstraintLayout.
        return (ConstraintLayout) rootView;
    }

    public static LineItemBinding bind(View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            id = BindingIds.loginView;
            Object firstView = ViewBindings.findChildViewById(rootView, id);
            if (firstView == null) {
                break missingId;
            }
            id = BindingIds.myForumLoadingView;
            Object secondView = ViewBindings.findChildViewById(rootView, id);
            if (secondView == null) {
                break missingId;
            }
            id = BindingIds.recyclerView;
            Object thirdView = ViewBindings.findChildViewById(rootView, id);
            if (thirdView == null) {
                break missingId;
            }
            id = BindingIds.refreshLayout;
            Object fourthView = ViewBindings.findChildViewById(rootView, id);
            if (fourthView == null) {
                break missingId;
            }
            id = BindingIds.shc;
            Object fifthView = ViewBindings.findChildViewById(rootView, id);
            if (fifthView == null) {
                break missingId;
            }
            // Slots are filled in lookup order. getRoot() casts layout 0 to ConstraintLayout, so
            // the root must be one for that call to succeed.
            return new LineItemBinding((ViewGroup) rootView, firstView, secondView, thirdView, fourthView, fifthView, 0);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
