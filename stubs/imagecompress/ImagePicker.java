// Stand-in for the image compression library's picker-style builder (not served here), in the shapes
// its callers use: builder(context).addSelectedPath(..).setOutputDir(..).callback(..).build().start(), and
// with/newBuilder(context), paths, setTargetDir, ignoreSize, listener, build().launch().
// start()/launch() compress every selected path off the main thread (through compress.ImageCompressor: JPEG,
// quality lowered until under 1 MB; sources of at most ignoreSize KB are left as they are) and hand the
// result paths (Result.data) to the callback and the listener on the main thread.
package imagecompress;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import compress.ImageCompressor;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ImagePicker {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    /** Told of the compressed images. */
    public interface Callback {
        void onImagesSelected(Result result);
    }

    /** The compressed images: one path per selected path (the source where it was left as it was). */
    public static class Result {
        public final ArrayList<String> data;

        public Result(ArrayList<String> data) {
            this.data = data;
        }
    }

    /** The selected source paths. */
    public final ArrayList<String> paths = new ArrayList<>();
    /** Sources of at most this many KB are not compressed (0 = compress all). */
    public long ignoreSize;
    /** Told of the result paths, like the callback. */
    public Function1<? super Result, Unit> listener;
    private String outputDir;
    private Callback callback;

    public static ImagePicker builder(Context context) {
        return new ImagePicker();
    }

    public static ImagePicker with(Context context) {
        return builder(context);
    }

    public static ImagePicker newBuilder(Context context) {
        return builder(context);
    }

    public ImagePicker addSelectedPath(String path) {
        paths.add(path);
        return this;
    }

    public ImagePicker setOutputDir(String dir) {
        outputDir = dir;
        return this;
    }

    public ImagePicker setTargetDir(String dir) {
        return setOutputDir(dir);
    }

    public ImagePicker callback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public ImagePicker build() {
        return this;
    }

    public void start() {
        final List<String> sources = new ArrayList<>(paths);
        final Callback resultCallback = callback;
        final Function1<? super Result, Unit> resultListener = listener;
        final long ignoreBytes = ignoreSize * 1024L;
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            ArrayList<String> results = new ArrayList<>();
            for (String source : sources) {
                if (ignoreBytes > 0 && new File(source).length() <= ignoreBytes) {
                    results.add(source);
                } else {
                    results.add(new ImageCompressor(source, outputDir, 90, 1024L * 1024L, null).outputPath);
                }
            }
            main.post(() -> {
                Result result = new Result(results);
                if (resultCallback != null) {
                    resultCallback.onImagesSelected(result);
                }
                if (resultListener != null) {
                    resultListener.invoke(result);
                }
            });
        });
    }

    /** The same as start(). */
    public void launch() {
        start();
    }
}
