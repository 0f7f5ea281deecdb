/*
 * Shows short toasts from any thread through one shared Toast instance.
 */
package widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

public abstract class ToastUtils {
    /**
     * Bound to the main looper, so posted runnables run on the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static Toast toast;

    /**
     * A null context is ignored. Calls from background threads are posted, because showToast
     * touches the Toast and must run on the main thread.
     */
    public static void postToast(final Context context, final String message) {
        if (context == null) {
            return;
        }
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            showToast(context, message);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    ToastUtils.showToast(context, message);
                }
            });
        }
    }

    public static void showToast(Context context, String message) {
        if (toast == null) {
            // Created once from the application context, so the cached toast does not hold on to
            // an activity.
            toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
        }
        toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
        // Reusing the instance means a new message replaces the one on screen instead of queueing
        // behind it.
        toast.setText(message);
        toast.show();
    }
}
