/*
 * Advances ServerClock's second counter once per second and, once it passes limitSeconds, cancels
 * the timer stored in ServerClock.timerHolder.
 */
package widget;

import android.os.CountDownTimer;

import com.mi.global.bbslib.me.ui.ListenerDispatcher;

import widget.TimerHolder;

public final class ExpiryCountdown extends CountDownTimer {
    public final ListenerDispatcher host;

    public ExpiryCountdown(TimerHolder timerHolder, ListenerDispatcher listenerDispatcher) {
        // Integer.MAX_VALUE milliseconds is about 24.8 days, so in practice the timer only stops
        // through cancel().
        super(Integer.MAX_VALUE, 1000L);
        this.host = listenerDispatcher;
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // The dispatcher's target must be a ServerClock, or this cast throws on the first tick.
        ServerClock serverClock = (ServerClock) this.host.target;
        serverClock.serverTime++;
        if (ServerClock.timerHolder != null && serverClock.serverTime > serverClock.limitSeconds) {
            TimerHolder timerHolder = ServerClock.timerHolder;
            CountDownTimer countDownTimer = (CountDownTimer) timerHolder.value;
            if (countDownTimer != null) {
                countDownTimer.cancel();
                // Clearing the holder after cancel lets a later start see that no timer is
                // running.
                timerHolder.value = null;
            }
        }
    }
}
