/*
 * handleException maps a failure to a ResponseThrowable by testing the exception class in a fixed
 * order. It checks Retrofit HTTP status errors first, then JSON parse errors, timeouts, and
 * connection or DNS failures, and treats anything else as unknown. An existing ResponseThrowable
 * passes through unchanged, so mapping a failure twice gives the same object.
 */
package com.common.network.exception;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns whatever a request failed with into a ResponseThrowable that carries a code and a message
 * the screens can show.
 */
public class HttpExceptionHandle {

    /**
     * Values stored in ResponseThrowable.code, each matching one branch of handleException.
     */
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int HTTP_ERROR = 1003;
    public static final int TIMEOUT_ERROR = 1006;

    public static ResponseThrowable handleException(Throwable e) {
        if (e instanceof ResponseThrowable) {
            return (ResponseThrowable) e;
        }
        ResponseThrowable ex;
        if (e instanceof HttpException) {
            // The message carries the HTTP status; for example, a 404 response gives "HTTP 404"
            // with code 1003.
            ex = new ResponseThrowable(e, "HTTP " + ((HttpException) e).code());
            ex.code = HTTP_ERROR;
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            ex = new ResponseThrowable(e, "parse error");
            ex.code = PARSE_ERROR;
        } else if (e instanceof SocketTimeoutException) {
            ex = new ResponseThrowable(e, "timeout");
            ex.code = TIMEOUT_ERROR;
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ex = new ResponseThrowable(e, "network error");
            ex.code = NETWORK_ERROR;
        } else {
            // Unrecognised failures keep their own message, which may be null.
            ex = new ResponseThrowable(e, e.getMessage());
            ex.code = UNKNOWN;
        }
        return ex;
    }

    /**
     * A failed request: the cause, a code and the message to show.
     */
    public static class ResponseThrowable extends Exception {
        public int code;
        /**
         * Kept in a field so that getMessage returns it, and it can be reassigned after
         * construction.
         */
        public String message;

        public ResponseThrowable(Throwable throwable, String message) {
            super(message, throwable);
            this.message = message;
        }

        @Override
        public String getMessage() {
            return message;
        }
    }
}
