// Stand-in for the maker's base util library (com.mi.util, not served here): file path helpers.
package com.mi.util;

public class FileUtils {
    /** The last segment of a path (the file name). */
    public static String getFileName(String path) {
        if (path == null) {
            return null;
        }
        int slash = path.lastIndexOf('/');
        return slash >= 0 ? path.substring(slash + 1) : path;
    }
}
