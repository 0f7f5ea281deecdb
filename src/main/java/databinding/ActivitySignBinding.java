/*
 * Binds the views of a layout whose root is a FrameLayout. bind looks up 22 views in a fixed
 * order, throwing a NullPointerException that names the first one missing. It passes them to the
 * constructor, which fills 14 more fields by calling findViewById on the root. Several fields end
 * up sharing a view: prevMonthBtn is the same object as preMonthBtn, and monthTitle is found by
 * dateNowText's id. inflate inflates the layout and passes its root to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.CommonTitleBar;
import com.mi.global.bbslib.headlines.view.CoinTaskView;
import com.mi.global.bbslib.headlines.view.MyScrollView;

/**
 * Views of the hdl_activity_sign layout, looked up by id when the layout is inflated or bound.
 */
public final class ActivitySignBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * One of the 14 fields the constructor fills by findViewById on the root. bind never checks
     * their ids, so a layout without that id does not stop construction.
     */
    @NonNull
    public final CommonTextView consecutiveText;

    @NonNull
    public final CommonTextView coinCountText;

    @NonNull
    public final SwitchCompat remindSwitch;

    @NonNull
    public final CoinTaskView taskView;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final MyScrollView scrollView;

    @NonNull
    public final ImageView coinArrow;

    @NonNull
    public final FrameLayout coinLayout;

    @NonNull
    public final FrameLayout signContentLayout;

    @NonNull
    public final CommonTextView medalsEntry;

    @NonNull
    public final CommonTextView reminderLabel;

    @NonNull
    public final CommonTextView missionEntry;

    /**
     * Set from the preMonthBtn parameter, so this field and preMonthBtn hold the same view.
     */
    @NonNull
    public final ImageView prevMonthBtn;

    @NonNull
    public final ImageView nextMonthBtn;

    /**
     * Found by the dateNowText id, not an id of its own.
     */
    @NonNull
    public final CommonTextView monthTitle;

    @NonNull
    public final CommonTextView coinLabel;

    @NonNull
    public final CommonTextView actionButton;

    @NonNull
    public final CheckBox remindCheckBox;

    @NonNull
    public final FrameLayout attention;

    @NonNull
    public final CommonTextView checkbox;

    @NonNull
    public final CommonTextView coinCount;

    @NonNull
    public final ImageView coinCountArrow;

    @NonNull
    public final ImageView coinCountIcon;

    @NonNull
    public final LinearLayout dateLayout;

    @NonNull
    public final CommonTextView dateNowText;

    @NonNull
    public final CommonTextView daysInRow;

    /**
     * divider and dividerTwo are typed as View, so they give only View methods without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View dividerTwo;

    /**
     * A ConstraintLayout Group is itself a View, so bind finds it the same way as the others.
     */
    @NonNull
    public final Group groupCoinTask;

    @NonNull
    public final CommonTextView medals;

    /**
     * Typed as plain View; bind finds it by the lowercase id mymissions.
     */
    @NonNull
    public final View myMissions;

    @NonNull
    public final ImageView preMonthBtn;

    @NonNull
    public final CommonTextView reminder;

    @NonNull
    public final ImageView signAttention;

    @NonNull
    public final CoinTaskView task;

    @NonNull
    public final CommonTextView timeZoneText;

    @NonNull
    public final View topBg;

    /**
     * The parameters follow the order in which bind looks the views up, not the order the fields
     * are declared. All 22 views come from bind's checked lookups.
     */
    public ActivitySignBinding(@NonNull FrameLayout rootView, FrameLayout attention, CommonTextView checkbox, CommonTextView coinCount, ImageView coinCountArrow, ImageView coinCountIcon, LinearLayout dateLayout, CommonTextView dateNowText, CommonTextView daysInRow, View divider, View dividerTwo, Group groupCoinTask, CommonTextView medals, View myMissions, ImageView nextMonthBtn, ImageView preMonthBtn, CommonTextView reminder, MyScrollView scrollView, ImageView signAttention, CoinTaskView task, CommonTextView timeZoneText, CommonTitleBar titleBar, View topBg) {
        this.rootView = rootView;
        // findViewById searches the root and its descendants. Apart from the dateNowText id used
        // for monthTitle, none of these ids is among those bind checks.
        this.consecutiveText = rootView.findViewById(BindingIds.consecutiveText);
        this.coinCountText = rootView.findViewById(BindingIds.coinCountText);
        this.remindSwitch = rootView.findViewById(BindingIds.remindSwitch);
        this.taskView = rootView.findViewById(BindingIds.taskView);
        this.titleBar = titleBar;
        this.scrollView = scrollView;
        this.coinArrow = rootView.findViewById(BindingIds.coinArrow);
        this.coinLayout = rootView.findViewById(BindingIds.coinLayout);
        this.signContentLayout = rootView.findViewById(BindingIds.signContentLayout);
        this.medalsEntry = rootView.findViewById(BindingIds.medalsEntry);
        this.reminderLabel = rootView.findViewById(BindingIds.reminderLabel);
        this.missionEntry = rootView.findViewById(BindingIds.missionEntry);
        // Both month-back fields take the same preMonthBtn view. A listener set on one is on the
        // view the other refers to.
        this.prevMonthBtn = preMonthBtn;
        this.nextMonthBtn = nextMonthBtn;
        // Uses dateNowText's id, so monthTitle holds a view found by that id.
        this.monthTitle = rootView.findViewById(BindingIds.dateNowText);
        this.coinLabel = rootView.findViewById(BindingIds.coinLabel);
        this.actionButton = rootView.findViewById(BindingIds.actionButton);
        this.remindCheckBox = rootView.findViewById(BindingIds.remindCheckBox);
        this.attention = attention;
        this.checkbox = checkbox;
        this.coinCount = coinCount;
        this.coinCountArrow = coinCountArrow;
        this.coinCountIcon = coinCountIcon;
        this.dateLayout = dateLayout;
        this.dateNowText = dateNowText;
        this.daysInRow = daysInRow;
        this.divider = divider;
        this.dividerTwo = dividerTwo;
        this.groupCoinTask = groupCoinTask;
        this.medals = medals;
        this.myMissions = myMissions;
        // Assigned the same view as prevMonthBtn above.
        this.preMonthBtn = preMonthBtn;
        this.reminder = reminder;
        this.signAttention = signAttention;
        this.task = task;
        this.timeZoneText = timeZoneText;
        this.topBg = topBg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only, so inflate returns the layout root. Attaching
        // happens below if asked, with a non-null parent.
        View root = inflater.inflate(BindingLayoutIds.hdl_activity_sign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySignBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // Every failed lookup breaks out of this labeled block to the throw. The 22 lookups run in
        // a fixed order, so with several views missing, the earliest one is reported.
        missingId: {
            id = BindingIds.attention;
            FrameLayout attention = ViewBindings.findChildViewById(rootView, id);
            if (attention == null) {
                break missingId;
            }
            id = BindingIds.checkbox;
            CommonTextView checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }
            id = BindingIds.coinCount;
            CommonTextView coinCount = ViewBindings.findChildViewById(rootView, id);
            if (coinCount == null) {
                break missingId;
            }
            id = BindingIds.coinCountArrow;
            ImageView coinCountArrow = ViewBindings.findChildViewById(rootView, id);
            if (coinCountArrow == null) {
                break missingId;
            }
            id = BindingIds.coinCountIcon;
            ImageView coinCountIcon = ViewBindings.findChildViewById(rootView, id);
            if (coinCountIcon == null) {
                break missingId;
            }
            id = BindingIds.dateLayout;
            LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateLayout == null) {
                break missingId;
            }
            id = BindingIds.dateNowText;
            CommonTextView dateNowText = ViewBindings.findChildViewById(rootView, id);
            if (dateNowText == null) {
                break missingId;
            }
            id = BindingIds.daysInRow;
            CommonTextView daysInRow = ViewBindings.findChildViewById(rootView, id);
            if (daysInRow == null) {
                break missingId;
            }
            id = BindingIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            // The id's name is lowercase, dividertwo, while the field and variable are dividerTwo.
            id = BindingIds.dividertwo;
            View dividerTwo = ViewBindings.findChildViewById(rootView, id);
            if (dividerTwo == null) {
                break missingId;
            }
            id = BindingIds.groupCoinTask;
            Group groupCoinTask = ViewBindings.findChildViewById(rootView, id);
            if (groupCoinTask == null) {
                break missingId;
            }
            id = BindingIds.medals;
            CommonTextView medals = ViewBindings.findChildViewById(rootView, id);
            if (medals == null) {
                break missingId;
            }
            // As with dividertwo, the id name mymissions differs in case from the field
            // myMissions.
            id = BindingIds.mymissions;
            View myMissions = ViewBindings.findChildViewById(rootView, id);
            if (myMissions == null) {
                break missingId;
            }
            // nextMonthBtn is tried before preMonthBtn, so when both are missing, nextMonthBtn is
            // named.
            id = BindingIds.nextMonthBtn;
            ImageView nextMonthBtn = ViewBindings.findChildViewById(rootView, id);
            if (nextMonthBtn == null) {
                break missingId;
            }
            id = BindingIds.preMonthBtn;
            ImageView preMonthBtn = ViewBindings.findChildViewById(rootView, id);
            if (preMonthBtn == null) {
                break missingId;
            }
            id = BindingIds.reminder;
            CommonTextView reminder = ViewBindings.findChildViewById(rootView, id);
            if (reminder == null) {
                break missingId;
            }
            id = BindingIds.scrollView;
            MyScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = BindingIds.signAttention;
            ImageView signAttention = ViewBindings.findChildViewById(rootView, id);
            if (signAttention == null) {
                break missingId;
            }
            id = BindingIds.task;
            CoinTaskView task = ViewBindings.findChildViewById(rootView, id);
            if (task == null) {
                break missingId;
            }
            id = BindingIds.timeZoneText;
            CommonTextView timeZoneText = ViewBindings.findChildViewById(rootView, id);
            if (timeZoneText == null) {
                break missingId;
            }
            id = BindingIds.titleBar;
            CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = BindingIds.topBg;
            View topBg = ViewBindings.findChildViewById(rootView, id);
            if (topBg == null) {
                break missingId;
            }
            // Reached only after all 22 lookups succeeded. The root must be a FrameLayout for the
            // cast, and the constructor then does its own 14 unchecked findViewById calls.
            return new ActivitySignBinding((FrameLayout) rootView, attention, checkbox, coinCount, coinCountArrow, coinCountIcon, dateLayout, dateNowText, daysInRow, divider, dividerTwo, groupCoinTask, medals, myMissions, nextMonthBtn, preMonthBtn, reminder, scrollView, signAttention, task, timeZoneText, titleBar, topBg);
        }
        // For example, if topBg is the only missing view, id holds BindingIds.topBg and its
        // resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
