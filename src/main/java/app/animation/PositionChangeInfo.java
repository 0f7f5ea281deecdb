/*
 * Records one holder's move as its view's start and target left/top, whose differences the move
 * dispatcher turns into deltas.
 */
package app.animation;

import androidx.recyclerview.widget.RecyclerView;

public final class PositionChangeInfo {
    public RecyclerView.ViewHolder oldHolder;
    public int  toLeft ;
    public int fromTop;
    public int fromLeft;
    public int toTop;
}
