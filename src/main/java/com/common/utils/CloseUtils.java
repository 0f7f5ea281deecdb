package com.common.utils;

import java.io.Closeable;
import java.io.IOException;

public class CloseUtils {

    private static final String TAG = "CloseUtils";

    /**
     * Closes the stream if there is one; a failure to close is only logged.
     */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Lg.e(TAG, "close failed", e);
        }
    }
}
