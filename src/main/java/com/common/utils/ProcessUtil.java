package com.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;

public class ProcessUtil {

    private static final long KILL_DELAY_MILLIS = 300L;

    /**
     * Ends this process a moment later, so that finishing screens can close first.
     */
    public static void killSelfDelay() {
        new Handler(Looper.getMainLooper()).postDelayed(ProcessUtil::killSelf, KILL_DELAY_MILLIS);
    }

    private static void killSelf() {
        Process.killProcess(Process.myPid());
        System.exit(0);
    }
}
