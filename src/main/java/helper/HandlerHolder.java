package helper;

import android.os.Handler;
import android.os.Looper;

/**
 * The shop home holders' handler on the main thread.
 */
public final class HandlerHolder {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private HandlerHolder() {
    }
}
