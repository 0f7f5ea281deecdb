/*
 * Static helpers that cannot be instantiated: one logs an error message through Android's Log.e,
 * and one wraps a byte array in a Wire ProtoReader.
 */
package com.xiaomi.elementcell.bean.util;

import android.util.Log;
import okio.Buffer;

import com.squareup.wire.ProtoReader;

public class CommonUtil {
    private CommonUtil() {
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static ProtoReader getProtoReader(byte[] bytes) {
        // The bytes are written into a new okio Buffer, and the reader consumes that buffer.
        return new ProtoReader(new Buffer().write(bytes));
    }
}
