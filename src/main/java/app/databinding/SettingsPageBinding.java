package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.ListItemBinding;

import com.mi.global.bbslib.commonui.CommonEditText;
import com.mi.global.bbslib.commonui.CommonLoadingView;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.CommonTitleBar;

/**
 * Holds the views of a settings page layout, including three nested ListItemBinding rows. All
 * fields are final and assigned once in the constructor; nothing is looked up or checked here, so
 * callers must pass views already resolved from the inflated layout. Constructor argument order
 * must match field meaning: swapping two views of the same type, such as the labels or toggles,
 * compiles but binds the wrong widget.
 */
public final class SettingsPageBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final CommonTextView title;
    public final RecyclerView recyclerList;
    public final SwitchCompat toggle;
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final CommonEditText input;
    public final ImageView arrowIcon;
    public final ListItemBinding item1;
    public final ListItemBinding item2;
    public final ListItemBinding item3;
    public final LinearLayout container;
    public final CommonLoadingView loadingView;
    public final CommonTextView label1;
    public final CommonTitleBar titleBar;
    public final CommonTextView label2;
    public final CommonTextView label3;
    public final CommonTextView label4;
    public final CommonTextView label5;
    public final CommonTextView label6;
    public final CommonTextView label7;
    public final SwitchCompat toggle2;
    public final RecyclerView list2;

    /**
     * Many same-typed arguments in a row; a misordered call compiles silently, so keep caller and
     * signature in step.
     */
    public SettingsPageBinding(ConstraintLayout rootLayout, ImageView leftIcon, ImageView rightIcon, CommonTextView title, RecyclerView recyclerList, SwitchCompat toggle, View divider1, View divider2, View divider3, CommonEditText input, ImageView arrowIcon, ListItemBinding item1, ListItemBinding item2, ListItemBinding item3, LinearLayout container, CommonLoadingView loadingView, CommonTextView label1, CommonTitleBar titleBar, CommonTextView label2, CommonTextView label3, CommonTextView label4, CommonTextView label5, CommonTextView label6, CommonTextView label7, SwitchCompat toggle2, RecyclerView list2) {
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.title = title;
        this.recyclerList = recyclerList;
        this.toggle = toggle;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.input = input;
        this.arrowIcon = arrowIcon;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.container = container;
        this.loadingView = loadingView;
        this.label1 = label1;
        this.titleBar = titleBar;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.toggle2 = toggle2;
        this.list2 = list2;
    }

    @Override
    public View getRoot() {
        // The constraint layout is the root, not the title bar or the container.
        return this.rootLayout;
    }
}
