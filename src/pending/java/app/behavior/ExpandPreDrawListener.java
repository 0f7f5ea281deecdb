/*
 * Stores a behavior, a view, an int and an expandable at construction; its pre-draw callback
 * unregisters itself and, if the behavior's currentState equals that int, reports the expandable's
 * expanded state.
 */
package app.behavior;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.expandable.ExpandableWidget;

import com.google.android.material.transformation.ExpandableBehavior;

/**
 * One-shot {@link ViewTreeObserver.OnPreDrawListener} that passes the expandable's current state to the
 * behavior if the behavior's state still matches the expected one.
 */
public final class ExpandPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior behavior;
    public final View dependency;
    public final int expandedComponentIdHint;
    public final ExpandableWidget expandable;

    public ExpandPreDrawListener(
            ExpandableBehavior behavior, View dependency, int expandedComponentIdHint, ExpandableWidget expandable) {
        this.behavior = behavior;
        this.dependency = dependency;
        this.expandedComponentIdHint = expandedComponentIdHint;
        this.expandable = expandable;
    }

    @Override
    public final boolean onPreDraw() {
        // Removed before the check, so it never runs twice, even when the states differ.
        dependency.getViewTreeObserver().removeOnPreDrawListener(this);
        if (behavior.currentState == expandedComponentIdHint) {
            ExpandableWidget expandable = this.expandable;
            // expandable is cast to View, so it must also be a View or this throws
            // ClassCastException; it is passed first and dependency second.
            behavior.onExpandedStateChange((View) expandable, dependency, expandable.isExpanded(), false);
        }
        // Returning false cancels the drawing pass in progress.
        return false;
    }
}
