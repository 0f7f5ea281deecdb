// Stand-in for the image compression library's picker-style builder (not served here), in the shape
// its caller uses: builder(context).addSelectedPath(..).setOutputDir(..).callback(..).build().start().
// start() compresses every selected path off the main thread (through compress.ImageCompressor: JPEG,
// quality lowered until under 1 MB) and hands the result paths (Result.data) to the callback on the main thread.
package imagecompress;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import compress.ImageCompressor;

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

    private final List<String> paths = new ArrayList<>();
    private String outputDir;
    private Callback callback;

    public static ImagePicker builder(Context context) {
        return new ImagePicker();
    }

    public ImagePicker addSelectedPath(String path) {
        paths.add(path);
        return this;
    }

    public ImagePicker setOutputDir(String dir) {
        outputDir = dir;
        return this;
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
        final Callback listener = callback;
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            ArrayList<String> results = new ArrayList<>();
            for (String source : sources) {
                results.add(new ImageCompressor(source, outputDir, 90, 1024L * 1024L, null).outputPath);
            }
            if (listener != null) {
                main.post(() -> listener.onImagesSelected(new Result(results)));
            }
        });
    }
}
