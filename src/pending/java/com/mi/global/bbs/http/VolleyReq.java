package com.mi.global.bbs.http;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.ac;
import com.android.volley.f;
import com.android.volley.p;
import com.android.volley.s;
import com.android.volley.w;
import com.android.volley.x;
import com.b.a.e;
import com.mi.MiApplication;
import com.mi.global.bbs.model.BaseResult;
import com.mi.global.bbs.request.MiJsonObjectRequest;
import com.mi.global.bbs.utils.JsonParser;
import com.mi.global.bbs.utils.RequestUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

/**
 * Static wrapper over a shared request queue; init() must run before any request.
 */
public class VolleyReq {

    private static final String ERR_MSG = "errmsg";
    private static final String ERR_NO = "errno";
    private static final String DATA = "data";
    private static final String DEFAULT_ERROR_MSG = "Unknown Error!";

    private VolleyReq(Context context) {

    }

    public static s mQueue;

    public static void init() {
        mQueue = MiApplication.getInstance().getRequestQueue();
    }

    /**
     * Query params are appended to the url, and post is called with null params, which makes
     * SimpleReq send a GET.
     */
    public static void get(String url, Map<String, String> params, ReqListener<String> listener) {
        url = params == null ? url : _MakeURL(url, params);
        post(url, null, listener);
    }

    /**
     * A null params map sends a GET; a non-null one sends a POST form.
     */
    public static void post(final String url, final Map<String, String> params, final ReqListener<String> listener) {

        e.a("request url:" + url);
        e.a("request params:" + (params == null ? "" : params.toString()));

        if (listener != null) {
            // Fired before queuing so the caller can record the url, which is also the cancel tag.
            listener.onDispatchTag(url);
        }

        SimpleReq own = new SimpleReq(url,
                params,
                new x<String>() {

                    @Override
                    public final void onResponse(String response) {

                        e.a("json:");
                        e.c(response);

                        onSuccessResponse(url, params, response, listener);
                    }
                },
                new w() {
                    @Override
                    public final void onErrorResponse(ac error) {

                        e.a("onResponse Error:" + (error.getLocalizedMessage() == null
                                        ? "return empty"
                                        : error.getLocalizedMessage())
                        );

                        onErrResponse(url, error, listener);
                    }
                });
        onPushRequest(url, own);
    }

    private static void onPushRequest(String url, SimpleReq request) {

        // 5000 ms timeout, 3 retries, backoff multiplier 1.0, so every try waits 5000 ms.
        f retryPolicy = new f(5 * 1000, 3, 1.0f);

        request.setRetryPolicy(retryPolicy);

        // Requests to the same url share a tag, so cancelRequestBy(url) cancels all of them.
        request.setTag(url);

        addReq(request);
    }

    protected static void onErrResponse(String url, ac error, ReqListener<String> listener) {
        if (listener != null) {
            listener.onErrorResponse(url, error, null);
        }
    }

    protected static void onSuccessResponse(final String url, final Map<String, String> params, final String response, final ReqListener<String> listener) {
        // With a null listener the response is dropped without parsing; an empty body calls no
        // callback.
        if (listener != null) {
            if (!TextUtils.isEmpty(response)) {
                final BaseResult result = JsonParser.parse(response, BaseResult.class);
                if (result == null) {
                    listener.onErrorResponse(url, "sorry,response is not correct", response);
                    return;
                }
                int errorNo = result.getErrno();
                // Errno 20005 is handed to the expired-login handler: the first runnable resends
                // the same request, the second reports the error.
                if (errorNo == 0) {
                    listener.onResponse(url, response);
                } else if (errorNo == 20005) {
                    // expired login: retry the request once handled, otherwise report the error
                    ReqHelper.onExpiredHandler(new Runnable() {
                                                   @Override
                                                   public void run() {
                                                       // A resend can hit 20005 again and call the handler
                                                       // once more.
                                                       post(url, params, listener);
                                                   }
                                               },
                            new Runnable() {
                                @Override
                                public void run() {
                                    listener.onErrorResponse(url, result.getErrmsg(), response);
                                }
                            });
                } else {
                    listener.onErrorResponse(url, result.getErrmsg(), response);
                }
            }
        }
    }

    public static void addReq(p<? extends Object> p) {

        getQueue().a(p);
    }

    /**
     * Throws rather than letting requests be added to a null queue.
     */
    private static s getQueue() {
        if (mQueue != null) {
            return mQueue;
        } else {
            throw new RuntimeException("VolleyReq'init(Context) must be call first");
        }
    }

    public static void cancelRequestBy(String tag) {
        getQueue().a(tag);
    }

    /**
     * For example, "a" with {x=1} builds "a?&x=1" and returns "a?x=1"; a url already holding "?"
     * gets "&x=1" appended.
     */
    public static String _MakeURL(String p_url, Map<String, String> p_params) {
        StringBuilder url = new StringBuilder(p_url);
        if (url.indexOf("?") < 0)
            url.append('?');

        // Only names are left raw; values are UTF-8 URL-encoded.
        for (String name : p_params.keySet()) {

            url.append('&');
            url.append(name);
            url.append('=');
            String value = p_params.get(name);

            // Null values become empty, so "name=" is still appended.
            if (TextUtils.isEmpty(value)) value = "";

            try {
                url.append(URLEncoder.encode(value, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        // drop the '&' that directly follows '?'
        return url.toString().replace("?&", "?");
    }

    /**
     * Sends encoded params as the body when present, otherwise a GET, and delivers only the "data"
     * field on success.
     */
    public static void postJ(final String url, Map<String, String> params, final ReqListener<String> listener) {
        String jParam = null;

        // method 0 is GET, 1 is POST
        int method = 0;
        if (params != null) {
            jParam = RequestUtil.encodeParameters(RequestUtil.getParams(params, true));
            method = 1;
        }

        if (listener != null) {
            listener.onDispatchTag(url);
        }

        p<JSONObject> request = new MiJsonObjectRequest(
                method, url, jParam,
                new x<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        if (listener != null) {
                            // A missing errno reads as -1 and counts as an error.
                            int errno = jsonObject.optInt(ERR_NO, -1);
                            String data = jsonObject.optString(DATA);
                            if (0 == errno) {
                                listener.onResponse(url, data);
                            } else {
                                String errMsg = jsonObject.optString(ERR_MSG, DEFAULT_ERROR_MSG);
                                // The error path passes the whole JSON object as data, not the
                                // body string.
                                listener.onErrorResponse(url, errMsg, jsonObject);
                            }
                        }
                    }
                },
                new w() {
                    @Override
                    public void onErrorResponse(ac volleyError) {
                        VolleyReq.onErrResponse(url, volleyError, listener);
                    }
                }
        );

        // This path sets no retry policy, so the request keeps its default one.
        request.setTag(url);
        addReq(request);
    }


    /**
     * Same as get, but the response is handled by postJ.
     */
    public static void getJ(String url, Map<String, String> params, ReqListener<String> listener) {
        url = params == null ? url : _MakeURL(url, params);
        postJ(url, null, listener);
    }
}
