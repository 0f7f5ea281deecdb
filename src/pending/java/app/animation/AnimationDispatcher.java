/*
 * Runs one queued batch of item animations for ItemAnimatorImpl: by kind it starts a slide back to
 * the laid-out position, a cross-fade between old and new views, or a fade-in. Each holder is
 * registered in the animator's matching running set before its ViewPropertyAnimator starts, with a
 * listener that reports completion. Afterwards the batch list is emptied and removed from the
 * animator's batch list, so running the same instance again starts nothing.
 */
package app.animation;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

public final class AnimationDispatcher implements Runnable {

    // 0 = moves, 1 = changes, anything else = additions
    public final int kind;

    /**
     * Element type depends on kind: PositionChangeInfo for 0, ChangeInfo for 1, ViewHolder
     * otherwise; a mismatch fails with ClassCastException at the cast in run.
     */
    public final ArrayList pending;

    public final ItemAnimatorImpl itemAnimator;

    public AnimationDispatcher(ItemAnimatorImpl ret, ArrayList pending, int kind) {
        this.kind = kind;
        this.itemAnimator = ret;
        this.pending = pending;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ArrayList moves = pending;
                Iterator moveIterator = moves.iterator();

                while (moveIterator.hasNext()) {
                    final PositionChangeInfo moveInfo = (PositionChangeInfo) moveIterator.next();
                    final RecyclerView.ViewHolder movedHolder = moveInfo.oldHolder;
                    View itemView = movedHolder.itemView;
                    // Deltas are target minus start, e.g. fromLeft 10 and toLeft 40 give deltaX
                    // 30; they go to the listener, while the view animates its translation on
                    // changed axes back to 0.
                    int deltaX = moveInfo.toLeft - moveInfo.fromLeft;
                    int deltaY = moveInfo.toTop - moveInfo.fromTop;

                    if (0 != deltaX) {
                        itemView.animate().translationX(0.0F);
                    }

                    if (0 != deltaY) {
                        itemView.animate().translationY(0.0F);
                    }

                    final ViewPropertyAnimator animation = itemView.animate();
                    // Registered before start so the holder is already in moveAnimations when the
                    // listener can fire.
                    itemAnimator.moveAnimations.add(movedHolder);
                    animation.setDuration(itemAnimator.moveDuration).setListener(new MoveAnimatorListener(itemAnimator, movedHolder, deltaX, itemView, deltaY, animation,1)).start();
                }

                moves.clear();
                itemAnimator.movesList.remove(moves);
                return;
            }
            case 1:
                ArrayList changes = pending;
                Iterator changeIterator = changes.iterator();

                while(changeIterator.hasNext()) {
                    ChangeInfo change =  (ChangeInfo)changeIterator.next();
                    ChangeInfo changeInfo = change;
                    ItemAnimatorImpl ret = itemAnimator;
                    RecyclerView.ViewHolder holder = changeInfo.oldHolder;
                    View newView = null;
                    // Either holder may be null; each side is animated only when present.
                    View view = holder == null ? null : holder.itemView;
                    RecyclerView.ViewHolder newHolder = changeInfo.newHolder;
                    if (newHolder != null) {
                        newView = newHolder.itemView;
                    }

                    if (view != null) {
                        ViewPropertyAnimator oldViewAnim = view.animate().setDuration(itemAnimator.changeDuration);
                        ret.changeAnimations.add(changeInfo.oldHolder);
                        // The old view slides by the position change while fading out: fromX 0 and
                        // toX 50 move it 50 pixels right over changeDuration.
                        oldViewAnim.translationX((float) (changeInfo.toX - changeInfo.fromX));
                        oldViewAnim.translationY((float) (changeInfo.toY - changeInfo.fromY));
                        oldViewAnim.alpha(0.0F).setListener(new ChangeAnimatorListener(itemAnimator, changeInfo, oldViewAnim, view,0)).start();
                    }

                    if (newView != null) {
                        ViewPropertyAnimator newViewAnimation = newView.animate();
                        ret.changeAnimations.add(changeInfo.newHolder);
                        // The new view slides from its current offset to 0 and fades in to full
                        // alpha over the same duration, so both halves run together.
                        newViewAnimation.translationX(0.0F).translationY(0.0F).setDuration(ret.changeDuration).alpha(1.0F).setListener(new ChangeAnimatorListener(itemAnimator, changeInfo, newViewAnimation, newView,1)).start();
                    }
                }

                changes.clear();
                itemAnimator.changesList.remove(changes);
                return;
            default:
                ArrayList adds = pending;
                Iterator addIterator = adds.iterator();

                while(addIterator.hasNext()) {
                    RecyclerView.ViewHolder holder =  (RecyclerView.ViewHolder)addIterator.next();
                    View view = holder.itemView;
                    ViewPropertyAnimator animation = view.animate();
                    itemAnimator.addAnimations.add(holder);
                    // Fades the added view up to alpha 1 over addDuration; the constructor with
                    // view before animator gives the listener its addition kind.
                    animation.alpha(1.0F).setDuration(itemAnimator.addDuration).setListener(new ViewAnimatorListener(itemAnimator, holder, view, animation)).start();
                }

                adds.clear();
                itemAnimator.additionsList.remove(adds);
                return;
        }
    }
}
