// Stand-in for the image compression library (not served here). One class in the shapes its callers use:
// the builder (with/newBuilder, paths or sourcePaths, setTargetDir or setOutputDir, ignoreSize, maxSize, keepOriginal, compressListener,
// build), the built task (launch: compresses every path off the main thread and tells the listener of each
// result on the main thread) and the single compression of one path (the constructor; isCompressed,
// outputPath). Images are written as JPEG at the quality given, lowered until under maxBytes.
package compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageCompressor {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public final List<String> paths = new ArrayList<>();
    /** The same list as paths, under the name some builders use. */
    public final List<String> sourcePaths = paths;
    public String outputDir;
    public int quality = 66;
    /** Largest output in bytes; 0 = no limit. */
    public long maxBytes;
    /** Largest output in KB, as builders set it (turned into maxBytes by build). */
    public long maxSize;
    /** Sources of at most this many KB are not compressed. */
    public long ignoreSize;
    /** Output keeps the source's file name (else a time-stamped one). */
    public boolean keepOriginal = true;
    public OnCompressListener compressListener;
    public boolean isCompressed;
    public String outputPath;

    public ImageCompressor() {
    }

    /** Compresses one image into outputDir at once; outputPath is the result, or the source if left as it was. */
    public ImageCompressor(String sourcePath, String outputDir, int quality, long maxBytes, OnCompressListener listener) {
        this.outputDir = outputDir;
        this.quality = quality;
        this.maxBytes = maxBytes;
        this.compressListener = listener;
        compressOne(sourcePath);
        if (listener != null) {
            listener.onSuccess(new File(outputPath));
        }
    }

    public static ImageCompressor with(Context context) {
        return new ImageCompressor();
    }

    public static ImageCompressor newBuilder(Context context) {
        return with(context);
    }

    public ImageCompressor setTargetDir(String dir) {
        outputDir = dir;
        return this;
    }

    public ImageCompressor setOutputDir(String dir) {
        return setTargetDir(dir);
    }

    public ImageCompressor build() {
        if (maxSize > 0 && maxBytes == 0) {
            maxBytes = maxSize * 1024;
        }
        return this;
    }

    /** Compresses every path off the main thread; each result goes to the listener on the main thread. */
    public void launch() {
        final List<String> sources = new ArrayList<>(paths);
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            for (String source : sources) {
                final String result = compressOne(source);
                final OnCompressListener listener = compressListener;
                if (listener != null) {
                    main.post(() -> listener.onSuccess(new File(result)));
                }
            }
        });
    }

    private String compressOne(String sourcePath) {
        isCompressed = false;
        outputPath = sourcePath;
        File source = new File(sourcePath);
        if (!BiscuitUtil.isRecognized(sourcePath) || (ignoreSize > 0 && source.length() <= ignoreSize * 1024)) {
            return outputPath;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(sourcePath);
        if (bitmap == null) {
            return outputPath;
        }
        File dir = new File(outputDir == null ? source.getParent() : outputDir);
        dir.mkdirs();
        String name = keepOriginal ? source.getName().replaceAll("\\.[^.]*$", "") : "IMG_" + System.currentTimeMillis();
        File target = new File(dir, name + ".jpg");
        int q = Math.max(1, Math.min(100, quality));
        try {
            do {
                try (FileOutputStream out = new FileOutputStream(target)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, q, out);
                }
                q -= 10;
            } while (maxBytes > 0 && target.length() > maxBytes && q > 0);
            isCompressed = true;
            outputPath = target.getPath();
        } catch (IOException e) {
            BiscuitUtil.logWarning("Biscuit", "compress failed: " + e.getMessage());
        } finally {
            bitmap.recycle();
        }
        return outputPath;
    }
}
