/*
 * Binds the activity edit layout: image picker views, an id input and list, time labels, sync and
 * write-off switches, three included list items, a loading view and a title bar. Both inflate
 * overloads end in bind. bind looks up 25 children in a fixed order, wraps the three included
 * items in ListItemBinding, and throws a NullPointerException naming the first id it finds
 * missing. The constructor stores many views twice, under a generic field name and under a
 * screen-specific one, and both names refer to the same object. It also looks up two more views
 * itself, without the checks bind applies.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import app.res.ids.BindingIds;
import app.res.ids.ViewIds;
import app.res.ids.BindingLayoutIds;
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

public final class SettingsPageBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    /**
     * leftIcon is the view with id actImage, also stored as imageView; rightIcon is
     * actImageCancel, also stored as removeButton.
     */
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final ListItemBinding title;
    /**
     * The list with id addIdList; contentRecyclerView refers to the same list.
     */
    public final RecyclerView recyclerList;
    /**
     * toggle is the switch with id allManageSwitch, also stored as syncToXfcSwitch. toggle2 is
     * writeOffSwitch, also stored as writeOffCheckBox.
     */
    public final SwitchCompat toggle;
    /**
     * divider1 to divider3 are the views with ids blankView, divider and dividerView; none of them
     * gets a second name.
     */
    public final View divider1;
    public final View divider2;
    public final View divider3;
    /**
     * The CommonEditText with id idEditText.
     */
    public final CommonEditText input;
    /**
     * The view with id imageAddIcon; textLayout holds the same object typed as View.
     */
    public final ImageView arrowIcon;
    /**
     * item1 to item3 bind the included views with ids item1, item2 and item3. item1 is also stored
     * as description and item2 as location.
     */
    public final ListItemBinding item1;
    public final ListItemBinding item2;
    public final ListItemBinding item3;
    /**
     * The LinearLayout with id lineaWriteOffList.
     */
    public final LinearLayout container;
    public final CommonLoadingView loadingView;
    /**
     * label1 to label7 are syncTitle, tvAddId, tvEndTime, tvEndTimeText, tvStartTime,
     * tvStartTimeText and uploadImgTips. Every label except label2 gets a second name below.
     */
    public final CommonTextView label1;
    public final CommonTitleBar titleBar;
    public final CommonTextView label2;
    public final CommonTextView label3;
    public final CommonTextView label4;
    public final CommonTextView label5;
    public final CommonTextView label6;
    public final CommonTextView label7;
    public final SwitchCompat toggle2;
    /**
     * The list with id xfcList; syncRecyclerView refers to the same list.
     */
    public final RecyclerView list2;

    // The activity edit screen's names for the views above (one view, two names).
    public final ImageView imageView;
    public final ImageView removeButton;
    public final View textLayout;
    public final CommonTextView imageHint;
    public final CommonTextView tips;
    public final CommonTextView startTimeHint;
    public final CommonTextView startTimeText;
    public final CommonTextView endTimeHint;
    public final CommonTextView endTimeText;
    public final CommonTextView syncText;
    public final SwitchCompat syncToXfcSwitch;
    public final SwitchCompat writeOffCheckBox;
    public final ListItemBinding location;
    public final ListItemBinding description;
    /** The activity edit screen's sync switch and sync rule link, found in the root. */
    public final SwitchCompat syncSwitch;
    public final CommonTextView syncRuleView;
    public final RecyclerView contentRecyclerView;
    public final RecyclerView syncRecyclerView;

    /**
     * Takes the root followed by the 25 views in bind's lookup order. No argument is checked for
     * null, so each field copied from a parameter holds whatever the caller passed.
     */
    public SettingsPageBinding(ConstraintLayout rootLayout, ImageView leftIcon, ImageView rightIcon, CommonTextView title, RecyclerView recyclerList, SwitchCompat toggle, View divider1, View divider2, View divider3, CommonEditText input, ImageView arrowIcon, ListItemBinding item1, ListItemBinding item2, ListItemBinding item3, LinearLayout container, CommonLoadingView loadingView, CommonTextView label1, CommonTitleBar titleBar, CommonTextView label2, CommonTextView label3, CommonTextView label4, CommonTextView label5, CommonTextView label6, CommonTextView label7, SwitchCompat toggle2, RecyclerView list2) {
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        // The title field gets the same ListItemBinding object as item3. The CommonTextView passed
        // as title is read only once, where it is stored as imageHint.
        this.title = item3;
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
        // Apart from imageHint, syncSwitch and syncRuleView, each screen-specific name below gets
        // an object that a generic field already holds. All of these fields are final, so each
        // pair stays identical.
        this.imageView = leftIcon;
        this.removeButton = rightIcon;
        this.textLayout = arrowIcon;
        this.imageHint = title;
        this.tips = label7;
        this.startTimeHint = label5;
        this.startTimeText = label6;
        this.endTimeHint = label3;
        this.endTimeText = label4;
        this.syncText = label1;
        this.syncToXfcSwitch = toggle;
        this.writeOffCheckBox = toggle2;
        this.location = item2;
        this.description = item1;
        // Unlike the views bind requires, these two lookups are not checked: a field stays null
        // when the layout has no view with that id. Their ids come from ViewIds, while bind uses
        // BindingIds.
        this.syncSwitch = ViewBindings.findChildViewById(rootLayout, ViewIds.syncSwitch);
        this.syncRuleView = ViewBindings.findChildViewById(rootLayout, ViewIds.syncRuleView);
        this.contentRecyclerView = recyclerList;
        this.syncRecyclerView = list2;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    public static SettingsPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SettingsPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching and added to parent by hand when asked, so bind always
        // receives the layout root.
        View root = inflater.inflate(BindingLayoutIds.me_activity_act_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SettingsPageBinding bind(View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            // Lookups run in the constructor's argument order, so a failure names the first absent
            // id in that order.
            id = BindingIds.actImage;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }
            id = BindingIds.actImageCancel;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }
            id = BindingIds.actTitleImg;
            CommonTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = BindingIds.addIdList;
            RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) {
                break missingId;
            }
            id = BindingIds.allManageSwitch;
            SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
            if (toggle == null) {
                break missingId;
            }
            id = BindingIds.blankView;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }
            id = BindingIds.divider;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }
            id = BindingIds.dividerView;
            View divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingId;
            }
            id = BindingIds.idEditText;
            CommonEditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }
            id = BindingIds.imageAddIcon;
            ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }
            id = BindingIds.item1;
            View item1View = ViewBindings.findChildViewById(rootView, id);
            if (item1View == null) {
                break missingId;
            }
            // Each included item is wrapped as soon as it is found, so an exception from
            // ListItemBinding.bind surfaces before the later lookups run.
            ListItemBinding item1 = ListItemBinding.bind(item1View);
            id = BindingIds.item2;
            View item2View = ViewBindings.findChildViewById(rootView, id);
            if (item2View == null) {
                break missingId;
            }
            ListItemBinding item2 = ListItemBinding.bind(item2View);
            id = BindingIds.item3;
            View item3View = ViewBindings.findChildViewById(rootView, id);
            if (item3View == null) {
                break missingId;
            }
            ListItemBinding item3 = ListItemBinding.bind(item3View);
            id = BindingIds.lineaWriteOffList;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = BindingIds.loadingView;
            CommonLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = BindingIds.syncTitle;
            CommonTextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }
            id = BindingIds.titleBar;
            CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = BindingIds.tvAddId;
            CommonTextView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }
            id = BindingIds.tvEndTime;
            CommonTextView label3 = ViewBindings.findChildViewById(rootView, id);
            if (label3 == null) {
                break missingId;
            }
            id = BindingIds.tvEndTimeText;
            CommonTextView label4 = ViewBindings.findChildViewById(rootView, id);
            if (label4 == null) {
                break missingId;
            }
            id = BindingIds.tvStartTime;
            CommonTextView label5 = ViewBindings.findChildViewById(rootView, id);
            if (label5 == null) {
                break missingId;
            }
            id = BindingIds.tvStartTimeText;
            CommonTextView label6 = ViewBindings.findChildViewById(rootView, id);
            if (label6 == null) {
                break missingId;
            }
            id = BindingIds.uploadImgTips;
            CommonTextView label7 = ViewBindings.findChildViewById(rootView, id);
            if (label7 == null) {
                break missingId;
            }
            id = BindingIds.writeOffSwitch;
            SwitchCompat toggle2 = ViewBindings.findChildViewById(rootView, id);
            if (toggle2 == null) {
                break missingId;
            }
            id = BindingIds.xfcList;
            RecyclerView list2 = ViewBindings.findChildViewById(rootView, id);
            if (list2 == null) {
                break missingId;
            }
            // The root cast requires a ConstraintLayout. Constructing the binding also runs the
            // two unchecked lookups for syncSwitch and syncRuleView against this root.
            return new SettingsPageBinding((ConstraintLayout) rootView, leftIcon, rightIcon, title, recyclerList, toggle, divider1, divider2, divider3, input, arrowIcon, item1, item2, item3, container, loadingView, label1, titleBar, label2, label3, label4, label5, label6, label7, toggle2, list2);
        }
        // For example, if tvEndTime and xfcList are both absent, only tvEndTime is named, because
        // the block exits at the first null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
