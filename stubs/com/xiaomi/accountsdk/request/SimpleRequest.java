// Stand-in for the maker's passport/account SDK (not served here): a plain HTTP answer of the account SDK.
package com.xiaomi.accountsdk.request;

public class SimpleRequest {
    /** A response body as text. */
    public static class StringContent {
        private final String body;

        public StringContent(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
