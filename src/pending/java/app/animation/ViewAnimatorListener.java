/*
 * Cleans up after a removal or addition animation of one holder's view, then reports completion to
 * ItemAnimatorImpl and drops the holder from the matching running set. The kind is chosen only by
 * which constructor is called, the two differing just in the order of the view and animator
 * arguments.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import callback.FailureCallback;

public final class ViewAnimatorListener extends AnimatorListenerAdapter {
    // 0 = removal animation, 1 = addition animation
    public  final   int kind;
    public final RecyclerView.ViewHolder holder;
    public final ItemAnimatorImpl itemAnimator;
    public final ViewPropertyAnimator viewAnimator;
    public final View itemView;

    /**
     * Animator before view selects kind 0.
     */
    public ViewAnimatorListener(ItemAnimatorImpl ret, RecyclerView.ViewHolder holder, ViewPropertyAnimator viewAnimator, View itemView) {
        super();
        this.kind = 0;
        this.itemAnimator = ret;
        this.holder = holder;
        this.viewAnimator = viewAnimator;
        this.itemView = itemView;

    }

    /**
     * View before animator selects kind 1; AnimationDispatcher's addition branch uses this form.
     */
    public ViewAnimatorListener(ItemAnimatorImpl ret, RecyclerView.ViewHolder holder, View itemView, ViewPropertyAnimator viewAnimator) {
        super();
        this.kind = 1;
        this.itemAnimator = ret;
        this.holder = holder;
        this.itemView = itemView;
        this.viewAnimator = viewAnimator;
    }
    @Override
    public void onAnimationCancel(Animator animation) {
        switch(kind) {
            case 1:
                // A cancelled fade-in leaves the view fully visible; onAnimationEnd still follows
                // the cancel and does the bookkeeping.
                this.itemView.setAlpha(1.0F);
                break;
            default:
                super.onAnimationCancel(animation);
        }
    }
    @Override
    public final void onAnimationEnd(Animator animator) {
        switch(kind) {
            case 0: {
                final RecyclerView.ViewHolder holder = this.holder;
                ItemAnimatorImpl itemAnimator = this.itemAnimator;
                viewAnimator.setListener(null);
                // Only the removal path resets alpha here, so a reused holder's view is visible
                // again; the addition path relies on the fade itself or the cancel handler for
                // that.
                itemView.setAlpha(1.0F);

                try{
                    itemAnimator.dispatchAnimationFinished(holder);
                }catch (Exception exception){
                    // Failures in dispatchAnimationFinished go to failureCallback when set, and
                    // the removal from the running set below still happens.
                    FailureCallback dispatchFinishedWhenDone = itemAnimator.failureCallback;
                    if(dispatchFinishedWhenDone != null){
                        dispatchFinishedWhenDone.onFailure();
                    }
                }
                itemAnimator.removeAnimations.remove(holder);
                itemAnimator.dispatchFinishedWhenDone();
                break; }
            default:
                {
                    final RecyclerView.ViewHolder holder = this.holder;
                    ItemAnimatorImpl  itemAnimator = this.itemAnimator;
                    // Clearing the listener first keeps later animations on this view's shared
                    // ViewPropertyAnimator from calling back here.
                    viewAnimator.setListener(null);
                    try {

                        itemAnimator.dispatchAnimationFinished(holder);
                    } catch (Exception e) {
                        FailureCallback callback = itemAnimator.failureCallback;
                        if (callback != null)
                            callback.onFailure();
                    }
                    itemAnimator.addAnimations.remove(holder);
                    itemAnimator.dispatchFinishedWhenDone();
                }
                break;
        }
    }
    @Override
    public final void onAnimationStart(Animator animator) {
        // Nothing to do when the animation starts.
    }

}
