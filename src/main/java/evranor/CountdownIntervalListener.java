package evranor;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.mi.global.shop.home.ui.viewholder.EfficiencyEvraNorViewHolder;

import listener.EfficiencyListener;

/**
 * The running daily pick's countdown, each second: once less than five minutes are left the page
 * is told (onEvraNorChanged with isFiveMin, not an item change: it loads the next picks if it has
 * none). marks[0] stays above 0 until that was done, so it is done once per bind. Guess: the lost
 * body's use of the page's five-minute signal.
 */
public class CountdownIntervalListener implements CountdownView.OnCountdownIntervalListener {
    private static final long FIVE_MINUTES = 5 * 60 * 1000L;

    private final EfficiencyEvraNorViewHolder viewHolder;
    private final int position;
    private final int[] marks;
    private final BaseViewHolder holder;

    public CountdownIntervalListener(EfficiencyEvraNorViewHolder viewHolder, int position, int[] marks, BaseViewHolder holder) {
        this.viewHolder = viewHolder;
        this.position = position;
        this.marks = marks;
        this.holder = holder;
    }

    @Override
    public void onInterval(CountdownView cv, long remainTime) {
        if (marks[0] > 0 && remainTime <= FIVE_MINUTES && viewHolder.listener instanceof EfficiencyListener) {
            marks[0] = 0;
            ((EfficiencyListener) viewHolder.listener).onEvraNorChanged(position, true, false);
        }
    }
}
