/*
 * Binds the layout LayoutResIds.pd_activity_hobby. inflate creates the layout with no parent,
 * looks up three required children in turn and builds the binding, or throws naming the first id
 * not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.res.ids.LayoutResIds;
import app.res.ids.ViewIds;

import androidx.viewbinding.ViewBindings;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.CommonTitleBar;

public final class HobbyBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final CommonTextView itemInstruction;
    public final RecyclerView recyclerView;
    public final CommonTitleBar reportTitleBar;

    /**
     * Parameter order puts recyclerView before itemInstruction, unlike the field order; the two
     * have different types, so swapping them will not compile.
     */
    public HobbyBinding(ConstraintLayout rootLayout, RecyclerView recyclerView, CommonTextView itemInstruction,
            CommonTitleBar reportTitleBar) {
        this.rootLayout = rootLayout;
        this.itemInstruction = itemInstruction;
        this.recyclerView = recyclerView;
        this.reportTitleBar = reportTitleBar;
    }

    public static HobbyBinding inflate(LayoutInflater layoutInflater) {
        // No parent is passed, so the root is not attached and gets no parent-specific layout
        // params.
        View view = layoutInflater.inflate(LayoutResIds.pd_activity_hobby, null, false);

        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id = ViewIds.itemInstruction;
        CommonTextView itemInstruction = (CommonTextView) ViewBindings.findChildViewById(view, id);
        // Each lookup is tried only after the previous one succeeded; the nested ifs fall through
        // to the throw on the first null.
        if (itemInstruction != null) {
            id = ViewIds.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = ViewIds.reportTitleBar;
                CommonTitleBar reportTitleBar = (CommonTitleBar) ViewBindings.findChildViewById(view, id);
                if (reportTitleBar != null) {
                    // The view is cast to ConstraintLayout only here, after all three children
                    // were found.
                    return new HobbyBinding((ConstraintLayout) view, recyclerView, itemInstruction, reportTitleBar);
                }
            }
        }

        // id keeps its last assigned value. If itemInstruction is found but recyclerView is not,
        // id is ViewIds.recyclerView and reportTitleBar is never looked up.
        String missingIdName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
