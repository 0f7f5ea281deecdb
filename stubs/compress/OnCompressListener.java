// Stand-in for the image compression library (not served here): told of each compressed image.
package compress;

import java.io.File;

public interface OnCompressListener {
    /** The compressed image, or the source itself where it was left as it was. */
    void onSuccess(File file);
}
