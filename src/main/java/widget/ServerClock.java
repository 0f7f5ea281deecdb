package widget;

import android.os.Handler;
import android.os.Looper;

import widget.TimerHolder;

public final class ServerClock {
    public static ServerClock instance;
    public volatile long serverTime;
    public long limitSeconds;
    public static TimerHolder timerHolder;

    /**
     * Double-checked lazy singleton. The timer holder's handler is bound to the main looper.
     */
    public static ServerClock getInstance() {
        if (ServerClock.instance == null) {
            synchronized (ServerClock.class) {
                if (ServerClock.instance == null) {
                    ServerClock serverClock = new ServerClock();
                    serverClock.serverTime = 0L;
                    serverClock.limitSeconds = 0L;
                    ServerClock.instance = serverClock;
                    TimerHolder timerHolder = new TimerHolder(9, false);
                    timerHolder.handler = new Handler(Looper.getMainLooper());
                    ServerClock.timerHolder = timerHolder;
                }
            }
        }
        return ServerClock.instance;
    }

    public final long getNowSeconds() {
        // Falls back to the device clock until a server time is known
        if (this.serverTime == 0) {
            return System.currentTimeMillis() / 1000;
        }
        return this.serverTime;
    }

    /**
     * Where the server time stands against a time slot (seconds): 1 before it starts, 3 while it
     * runs, 2 once it has ended.
     */
    public static int timeState(long startTime, long endTime) {
        long now = getInstance().getNowSeconds();
        if (now < startTime) {
            return 1;
        }
        return now < endTime ? 3 : 2;
    }
}
