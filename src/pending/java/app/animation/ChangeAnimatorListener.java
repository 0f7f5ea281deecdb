/*
 * Cleans up after one half of a change cross-fade, handling the old or the new holder's view by
 * kind. Because an Animator calls onAnimationEnd after onAnimationCancel as well, this cleanup
 * runs whether the animation completes or is cancelled.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import callback.FailureCallback;

public final class ChangeAnimatorListener extends AnimatorListenerAdapter {
    // 0 = old holder's view, 1 = new holder's view
    public final int kind;
    public final ChangeInfo changeInfo;
    public final ItemAnimatorImpl itemAnimator;
    public final ViewPropertyAnimator viewAnimator;

    public final View itemView;

    public ChangeAnimatorListener(ItemAnimatorImpl ret, ChangeInfo changeInfo, ViewPropertyAnimator viewAnimator, View itemView,int kind) {
        super();
        this.kind = kind;
        this.itemAnimator = ret;
        this.changeInfo = changeInfo;
        this.viewAnimator = viewAnimator;
        this.itemView = itemView;
    }


    @Override
    public final void onAnimationStart(Animator animation) {
        // Nothing to do when the animation starts.
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0: {
                ChangeInfo changeInfo = this.changeInfo;
                ItemAnimatorImpl itemAnimator = this.itemAnimator;
                // ViewPropertyAnimator is shared per view, so the listener is cleared first;
                // otherwise a later animation on this view would call back here again.
                viewAnimator.setListener(null);
                final View itemView = this.itemView;
                // Alpha and translation go back to their defaults so the view is clean if its
                // holder is reused.
                itemView.setAlpha(1.0F);
                itemView.setTranslationX(0.0F);
                itemView.setTranslationY(0.0F);

                try{
                    itemAnimator.dispatchAnimationFinished(changeInfo.oldHolder);
                }catch (Exception exception){
                    // When dispatchAnimationFinished throws, the optional failureCallback is told
                    // and the exception goes no further, so the holder is still removed from
                    // changeAnimations below.
                    FailureCallback dispatchFinishedWhenDone = itemAnimator.failureCallback;
                    if(null != dispatchFinishedWhenDone)
                        dispatchFinishedWhenDone.onFailure();
                }
                // Removal comes before dispatchFinishedWhenDone, so that call already sees this
                // holder gone.
                itemAnimator.changeAnimations.remove(changeInfo.oldHolder);
                itemAnimator.dispatchFinishedWhenDone();
            }
            return;
            default:
                // Any kind other than 0 treats the view as the new holder's and reports
                // changeInfo.newHolder.
                ChangeInfo changeInfo = this.changeInfo;
                ItemAnimatorImpl ret = this.itemAnimator;
                this.viewAnimator.setListener(null);
                final View itemView = this.itemView;
                itemView.setAlpha(1.0F);
                itemView.setTranslationX(0.0F);
                itemView.setTranslationY(0.0F);
                try {
                    ret.dispatchAnimationFinished(changeInfo.newHolder);
                } catch (Exception e) {
                    FailureCallback callback = ret.failureCallback;
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
                ret.changeAnimations.remove(changeInfo.newHolder);
                ret.dispatchFinishedWhenDone();
        }
    }

}
