/*
 * Bundles several unrelated behaviors behind one kind code and four loosely typed fields, whose
 * meaning depends on the constructor used. The ImageResult constructor (kind 3) prepares a coil
 * Transition: transition() crossfades from the target's current drawable to the result's drawable
 * and reports success or error to the target. The sheet constructors (kind 2 for
 * SideSheetBehavior, kind 4 for BottomSheetBehavior) let scheduleAnimation post a stored runnable
 * on the sheet's view, guarded by flag. installLayoutListener attaches a ContentResizeHelper
 * global layout listener to the activity's content view.
 */
package com.mi.global.bbslib.commonbiz.utils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity;
import com.mi.global.shop.command.TaskRunner;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

import o4.AnimationRunnable;
import coil.drawable.CrossfadeDrawable;
import coil.target.ImageViewTarget;
import coil.transition.Transition;

public final class BehaviorAnimator implements Transition {
    public final int kind;
    /**
     * Holds the ImageResult for kind 3, the sheet behavior for kinds 2 and 4, or the content
     * view's layout params in installLayoutListener.
     */
    public Object primary;
    /**
     * Holds the ImageViewTarget, the runnable posted by scheduleAnimation, or the content view.
     */
    public Object secondary;
    /**
     * Crossfade duration for kind 3; for the sheet kinds, the last value passed to
     * scheduleAnimation.
     */
    public int number;
    /**
     * preferExactIntrinsicSize for kind 3; for the sheet kinds, it is set once the runnable is
     * posted, after which later calls only update number.
     */
    public boolean flag;

    public BehaviorAnimator(int i) {
        this.kind = i;
    
}

    public BehaviorAnimator(ImageViewTarget target, coil.request.ImageResult result, int durationMillis, boolean preferExactIntrinsicSize) {
        this.kind = 3;
        this.secondary = target;
        this.primary = result;
        this.number = durationMillis;
        this.flag = preferExactIntrinsicSize;
        // Checked after the fields are set, so a duration of 0 or below still throws
        // IllegalArgumentException and no instance is returned.
        if (durationMillis <= 0) {
            throw new IllegalArgumentException("durationMillis must be > 0.");
        }
    
}

    public static void installLayoutListener(CommonBaseActivity commonBaseActivity) {
        BehaviorAnimator animator = new BehaviorAnimator(0);
        animator.flag = true;
        // If the content frame has no child, getChildAt(0) returns null and the next line throws
        // NullPointerException.
        View childAt = ((FrameLayout) commonBaseActivity.findViewById(android.R.id.content)).getChildAt(0);
        animator.secondary = childAt;
        // ContentResizeHelper receives the child view and is called on every global layout pass of
        // that view's tree.
        childAt.getViewTreeObserver().addOnGlobalLayoutListener(new ContentResizeHelper(childAt));
        animator.primary = (FrameLayout.LayoutParams) childAt.getLayoutParams();
    }

    @Override
    public void transition() {
        ImageViewTarget target = (ImageViewTarget) this.secondary;
        // The target's current drawable, which may be null, becomes the start image of the
        // crossfade.
        Drawable drawable = target.getView().getDrawable();
        coil.request.ImageResult result = (coil.request.ImageResult) this.primary;
        Drawable resultDrawable = result.getDrawable();
        coil.size.Scale scale = result.getRequest().getScale();
        boolean success = result instanceof coil.request.SuccessResult;
        // The crossfade starts from the old drawable unless the success result's placeholder was cached.
        boolean fadeStart = !success || !((coil.request.SuccessResult) result).isPlaceholderCached();
        boolean preferExactIntrinsicSize = this.flag;
        int duration = this.number;
        CrossfadeDrawable crossfade = new CrossfadeDrawable(drawable, resultDrawable, scale, duration, fadeStart, preferExactIntrinsicSize);
        // A result that is neither a success nor an error leaves the target untouched.
        if (success) {
            target.onSuccess(crossfade);
        } else if (result instanceof coil.request.ErrorResult) {
            target.onError(crossfade);
        }
    
}

    public void scheduleAnimation(int duration) {
        switch (this.kind) {
            case 2:
                {
                    SideSheetBehavior behavior = (SideSheetBehavior) this.primary;
                    Reference viewRef = behavior.viewRef;
                    // Does nothing while the sheet has no live view, and the duration passed in is
                    // then dropped.
                    if (viewRef != null && viewRef.get() != null) {
                        this.number = duration;
                        // flag stops the same runnable from being posted twice. A second call
                        // before it runs only replaces number, so number holds the latest duration
                        // when the runnable runs.
                        if (!this.flag) {
                            View view = (View) behavior.viewRef.get();
                            TaskRunner runnable = (TaskRunner) this.secondary;
                            androidx.core.view.ViewCompat.postOnAnimation(view, runnable);
                            this.flag = true;
                        }
                    }
                    return;
                }
            default:
                {
                    // Any kind other than 2 takes this branch and treats primary as a
                    // BottomSheetBehavior.
                    BottomSheetBehavior behavior = (BottomSheetBehavior) this.primary;
                    Reference viewRef = behavior.viewRef;
                    if (viewRef != null && viewRef.get() != null) {
                        this.number = duration;
                        if (!this.flag) {
                            View view = (View) behavior.viewRef.get();
                            AnimationRunnable runnable = (AnimationRunnable) this.secondary;
                            androidx.core.view.ViewCompat.postOnAnimation(view, runnable);
                            this.flag = true;
                        }
                    }
                    return;
                }
        }
    }

    public BehaviorAnimator(BottomSheetBehavior bottomSheetBehavior) {
        this.kind = 4;
        this.primary = bottomSheetBehavior;
        // The runnable is given this animator, so it can reach the public number and flag fields.
        this.secondary = new AnimationRunnable(this, 8);

    }

    public BehaviorAnimator(SideSheetBehavior sideSheetBehavior) {
        this.kind = 2;
        this.primary = sideSheetBehavior;
        this.secondary = new TaskRunner(this, 14);
    
}
}
