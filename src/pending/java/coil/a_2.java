/*
 * Lazily creates one shared p_2, built by h_2 from the given context, and returns it typed as i_2.
 * It uses double-checked locking on the a_2.a instance.
 */
package coil;

import android.content.Context;

public final class a_2 {

    public static final i_2 a(Context context) {
        p_2 imageLoader2 = a_2.b;
        if (imageLoader2 == null) {
            a_2 lock2 = a_2.a;
            synchronized (lock2) {
                // The value is read again under the lock, so two threads that both pass the first
                // null check still build only one instance.
                imageLoader2 = a_2.b;
                if (imageLoader2 == null) {
                    context.getApplicationContext();
                    imageLoader2 = new h_2(context)
                            .a();
                    a_2.b = imageLoader2;
                }
            }
        }
        return imageLoader2;
    }

    public static final a_2 a = new a_2();
    public static p_2 b;
}
