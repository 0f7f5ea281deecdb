/*
 * Binds the fragment_level_details layout, the largest set of views here. bind looks up
 * twenty-three child views by id in one fixed sequence. It hands them, after the ConstraintLayout
 * root, to a constructor whose parameter order mirrors that sequence. Eight fields are typed only
 * as View, so their lookups accept any view class. The typed lookups fail with ClassCastException
 * if the id belongs to another class. The first null lookup ends the sequence and throws with that
 * id's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.GradientTextView;

/**
 * Views of the fragment_level_details layout, looked up by id when the layout is inflated or bound.
 */
public final class FragmentLevelDetailsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Declared as View, so bind checks only that this id is present; code needing a subclass must
     * cast the view itself.
     */
    @NonNull
    public final View animator;

    @NonNull
    public final View levelTop;

    @NonNull
    public final View config;

    @NonNull
    public final ImageView imageBgTop;

    @NonNull
    public final ImageView imageLevel;

    /**
     * textLevel, textPointNeed and textPoint are GradientTextView fields, so each of their ids
     * must belong to a view of that class.
     */
    @NonNull
    public final GradientTextView textLevel;

    @NonNull
    public final GradientTextView textPointNeed;

    @NonNull
    public final GradientTextView textPoint;

    @NonNull
    public final CommonTextView unlockTitle;

    @NonNull
    public final FrameLayout levelOneLayout;

    /**
     * A plain View found by its own id, separate from the unlockList RecyclerView that is looked
     * up later.
     */
    @NonNull
    public final View unlockListHost;

    @NonNull
    public final CommonTextView taskTitle;

    @NonNull
    public final View body;

    @NonNull
    public final RecyclerView taskList;

    @NonNull
    public final View item;

    @NonNull
    public final RecyclerView unlockList;

    @NonNull
    public final CommonTextView countText;

    @NonNull
    public final View tabBar;

    @NonNull
    public final View bottomBar;

    @NonNull
    public final CommonTextView placeholder;

    @NonNull
    public final CommonTextView errorState;

    @NonNull
    public final CommonTextView emptyHint;

    /**
     * Looked up last, so it is reported missing only when all twenty-two views before it were
     * found.
     */
    @NonNull
    public final NestedScrollView nestedScroll;

    /**
     * Positions must line up with the call in bind. Many adjacent parameters share a type (View,
     * CommonTextView, GradientTextView), so swapping two would compile and bind the wrong views.
     */
    public FragmentLevelDetailsBinding(@NonNull ConstraintLayout rootView, View animator, View levelTop, View config, ImageView imageBgTop, ImageView imageLevel, GradientTextView textLevel, GradientTextView textPointNeed, GradientTextView textPoint, CommonTextView unlockTitle, FrameLayout levelOneLayout, View unlockListHost, CommonTextView taskTitle, View body, RecyclerView taskList, View item, RecyclerView unlockList, CommonTextView countText, View tabBar, View bottomBar, CommonTextView placeholder, CommonTextView errorState, CommonTextView emptyHint, NestedScrollView nestedScroll) {
        this.rootView = rootView;
        this.animator = animator;
        this.levelTop = levelTop;
        this.config = config;
        this.imageBgTop = imageBgTop;
        this.imageLevel = imageLevel;
        this.textLevel = textLevel;
        this.textPointNeed = textPointNeed;
        this.textPoint = textPoint;
        this.unlockTitle = unlockTitle;
        this.levelOneLayout = levelOneLayout;
        this.unlockListHost = unlockListHost;
        this.taskTitle = taskTitle;
        this.body = body;
        this.taskList = taskList;
        this.item = item;
        this.unlockList = unlockList;
        this.countText = countText;
        this.tabBar = tabBar;
        this.bottomBar = bottomBar;
        this.placeholder = placeholder;
        this.errorState = errorState;
        this.emptyHint = emptyHint;
        this.nestedScroll = nestedScroll;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLevelDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLevelDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; attaching is done below and then requires a
        // non-null parent.
        View root = inflater.inflate(BindingLayoutIds.fragment_level_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLevelDetailsBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            // The eight View-typed lookups (animator, levelTop, config, unlockListHost, body,
            // item, tabBar and bottomBar) can fail only when the id is absent.
            id = BindingIds.animator;
            View animator = ViewBindings.findChildViewById(rootView, id);
            if (animator == null) {
                break missingId;
            }
            id = BindingIds.levelTop;
            View levelTop = ViewBindings.findChildViewById(rootView, id);
            if (levelTop == null) {
                break missingId;
            }
            id = BindingIds.config;
            View config = ViewBindings.findChildViewById(rootView, id);
            if (config == null) {
                break missingId;
            }
            id = BindingIds.imageBgTop;
            ImageView imageBgTop = ViewBindings.findChildViewById(rootView, id);
            if (imageBgTop == null) {
                break missingId;
            }
            id = BindingIds.imageLevel;
            ImageView imageLevel = ViewBindings.findChildViewById(rootView, id);
            if (imageLevel == null) {
                break missingId;
            }
            id = BindingIds.textLevel;
            // The generic result is cast to GradientTextView at this assignment. If the id is on
            // another view class, a ClassCastException is thrown here rather than the missing-view
            // exception.
            GradientTextView textLevel = ViewBindings.findChildViewById(rootView, id);
            if (textLevel == null) {
                break missingId;
            }
            id = BindingIds.textPointNeed;
            GradientTextView textPointNeed = ViewBindings.findChildViewById(rootView, id);
            if (textPointNeed == null) {
                break missingId;
            }
            id = BindingIds.textPoint;
            GradientTextView textPoint = ViewBindings.findChildViewById(rootView, id);
            if (textPoint == null) {
                break missingId;
            }
            id = BindingIds.unlockTitle;
            CommonTextView unlockTitle = ViewBindings.findChildViewById(rootView, id);
            if (unlockTitle == null) {
                break missingId;
            }
            id = BindingIds.levelOneLayout;
            FrameLayout levelOneLayout = ViewBindings.findChildViewById(rootView, id);
            if (levelOneLayout == null) {
                break missingId;
            }
            id = BindingIds.unlockListHost;
            View unlockListHost = ViewBindings.findChildViewById(rootView, id);
            if (unlockListHost == null) {
                break missingId;
            }
            id = BindingIds.taskTitle;
            CommonTextView taskTitle = ViewBindings.findChildViewById(rootView, id);
            if (taskTitle == null) {
                break missingId;
            }
            id = BindingIds.body;
            View body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }
            id = BindingIds.taskList;
            // This RecyclerView comes from a different id than unlockList, which is found a few
            // steps later.
            RecyclerView taskList = ViewBindings.findChildViewById(rootView, id);
            if (taskList == null) {
                break missingId;
            }
            id = BindingIds.item;
            View item = ViewBindings.findChildViewById(rootView, id);
            if (item == null) {
                break missingId;
            }
            id = BindingIds.unlockList;
            RecyclerView unlockList = ViewBindings.findChildViewById(rootView, id);
            if (unlockList == null) {
                break missingId;
            }
            id = BindingIds.countText;
            CommonTextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }
            id = BindingIds.tabBar;
            View tabBar = ViewBindings.findChildViewById(rootView, id);
            if (tabBar == null) {
                break missingId;
            }
            id = BindingIds.bottomBar;
            View bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }
            id = BindingIds.placeholder;
            CommonTextView placeholder = ViewBindings.findChildViewById(rootView, id);
            if (placeholder == null) {
                break missingId;
            }
            id = BindingIds.errorState;
            CommonTextView errorState = ViewBindings.findChildViewById(rootView, id);
            if (errorState == null) {
                break missingId;
            }
            // Example: with every view present except emptyHint, the block breaks here with id
            // equal to BindingIds.emptyHint, and nestedScroll is never looked up.
            id = BindingIds.emptyHint;
            CommonTextView emptyHint = ViewBindings.findChildViewById(rootView, id);
            if (emptyHint == null) {
                break missingId;
            }
            id = BindingIds.nestedScroll;
            NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
            if (nestedScroll == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new FragmentLevelDetailsBinding((ConstraintLayout) rootView, animator, levelTop, config, imageBgTop, imageLevel, textLevel, textPointNeed, textPoint, unlockTitle, levelOneLayout, unlockListHost, taskTitle, body, taskList, item, unlockList, countText, tabBar, bottomBar, placeholder, errorState, emptyHint, nestedScroll);
        }
        // getResourceName converts the id to its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
