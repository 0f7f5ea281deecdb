package com.mi.global.shop.command;

import android.os.Handler;

/**
 * The main-thread handler that the commands post delayed work on, made on first use under lock.
 */
final class MainThreadHandler {
    static final Object lock = new Object();
    static Handler handler;

    private MainThreadHandler() {
    }
}
