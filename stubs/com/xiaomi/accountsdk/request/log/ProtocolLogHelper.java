// Stand-in for the maker's passport/account SDK (not served here): writes a request's answer to the log.
package com.xiaomi.accountsdk.request.log;

import android.util.Log;

import com.xiaomi.accountsdk.request.SimpleRequest;

public class ProtocolLogHelper {
    public static ResponseLog newResponseLog(String tag) {
        return new ResponseLog(tag);
    }

    public static class ResponseLog {
        private final String tag;
        private String text = "";

        ResponseLog(String tag) {
            this.tag = tag;
        }

        /** Takes the body of the answer; a null answer logs as "null". */
        public ResponseLog stringResponseOrNull(SimpleRequest.StringContent response) {
            text = response == null ? "null" : String.valueOf(response.getBody());
            return this;
        }

        public void log() {
            Log.d(tag, text);
        }
    }
}
