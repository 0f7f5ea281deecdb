/*
 * Binds the layout BindingLayoutIds.me_activity_edit_nickname: an edit field, an included layout
 * bound through its own CalendarFragmentBinding, a title bar and two text views. bind finds the
 * five required views in order and hands them to the constructor. The constructor then derives the
 * remaining fields: aliases of the two text views, and a LevelEntry built from the included root
 * and a lookup of BindingIds.level.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mi.global.bbslib.commonui.CommonEditText;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.CommonTitleBar;

import app.calendar.CalendarFragmentBinding;

public final class EditTitleBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final CommonEditText editText;
    /**
     * Binding of the included layout rather than a view; its root view also becomes
     * levelEntry.layout.
     */
    public final CalendarFragmentBinding inputView;
    public final CommonTitleBar titleBar;
    public final CommonTextView titleText;
    public final CommonTextView actionText;
    /** tvErrorTips and tvTextCount under the names the nickname screen uses: the tip line and the length counter. */
    public final CommonTextView summaryText;
    public final CommonTextView countText;
    /** The nickname colour row (inputView, the included layout_nick_color layout) with its level icon. */
    public final LevelEntry levelEntry;

    /** The nickname colour row of the nickname screen: the row itself and the icon of the level it needs. */
    public static final class LevelEntry {
        public final View layout;
        /**
         * Filled by findViewById in the outer constructor, not by a required lookup, so it is null
         * when the tree holds no view with BindingIds.level.
         */
        public final ImageView levelIcon;

        /**
         * Package-private, so only code in app.databinding can construct an entry.
         */
        LevelEntry(View layout, ImageView levelIcon) {
            this.layout = layout;
            this.levelIcon = levelIcon;
        }
    }

    /**
     * rootLayout and inputView must be non-null, since the constructor calls inputView.getRoot()
     * and rootLayout.findViewById before returning.
     */
    public EditTitleBinding(ConstraintLayout rootLayout, CommonEditText editText,
            CalendarFragmentBinding inputView, CommonTitleBar titleBar, CommonTextView titleText,
            CommonTextView actionText) {
        this.rootLayout = rootLayout;
        this.editText = editText;
        this.inputView = inputView;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.actionText = actionText;
        this.summaryText = titleText;
        this.countText = actionText;
        // findViewById checks rootLayout itself and every descendant, the included layout among
        // them, and returns the first match. The result is typed ImageView by this call, so a view
        // of another class under that id throws ClassCastException here.
        this.levelEntry = new LevelEntry(inputView.getRoot(), rootLayout.findViewById(BindingIds.level));
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static EditTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(BindingLayoutIds.me_activity_edit_nickname, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EditTitleBinding bind(View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            id = BindingIds.editName;
            CommonEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }
            id = BindingIds.layout_nick_color;
            // Taken as a plain View because it is passed straight to CalendarFragmentBinding.bind,
            // and that call runs before messageTitleBar and the two text views are checked.
            View inputViewView = ViewBindings.findChildViewById(rootView, id);
            if (inputViewView == null) {
                break missingId;
            }
            CalendarFragmentBinding inputView = CalendarFragmentBinding.bind(inputViewView);
            id = BindingIds.messageTitleBar;
            CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = BindingIds.tvErrorTips;
            CommonTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = BindingIds.tvTextCount;
            CommonTextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }
            // The derived fields are not passed in; the constructor computes them from these five
            // arguments.
            return new EditTitleBinding((ConstraintLayout) rootView, editText, inputView, titleBar, titleText, actionText);
        }
        // Names the id of the failed lookup, e.g. BindingIds.messageTitleBar when the edit field
        // and included layout were found but the title bar was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
