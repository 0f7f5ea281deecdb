// Stand-in for the image compression library (not served here): its checks of a source path and its log.
package compress;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

public final class BiscuitUtil {
    private BiscuitUtil() {
    }

    /** True for an existing file that decodes as an image (its bounds alone are read). */
    public static boolean isRecognized(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outWidth > 0 && options.outHeight > 0;
    }

    public static void logWarning(String tag, String msg) {
        Log.w(tag, msg);
    }
}
