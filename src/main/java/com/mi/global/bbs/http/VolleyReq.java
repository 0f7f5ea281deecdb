/*
 * Static front end to a shared Volley queue that sends string and JSON requests and turns the
 * server's errno/errmsg envelope into ReqListener callbacks. init must run before any request,
 * since every request goes through getQueue. get and getJ fold params into the URL and delegate to
 * post and postJ. post wraps a SimpleReq, while postJ sends a MiJsonObjectRequest and passes on
 * only the data field. Each request is tagged with its URL so cancelRequestBy can drop it.
 */
package com.mi.global.bbs.http;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.orhanobut.logger.Logger;
import com.mi.global.bbs.AppApplication;
import com.mi.global.shop.model.BaseResult;
import com.mi.global.bbs.request.MiJsonObjectRequest;
import com.mi.global.bbs.utils.JsonParser;
import com.mi.global.bbs.utils.RequestUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

public class VolleyReq {

    private static final String ERR_MSG = "errmsg";
    private static final String ERR_NO = "errno";
    private static final String DATA = "data";
    private static final String DEFAULT_ERROR_MSG = "Unknown Error!";

    private VolleyReq(Context context) {

    }

    /**
     * Set by init and null until then, which makes every request throw.
     */
    public static RequestQueue mQueue;

    public static void init() {
        mQueue = AppApplication.getInstance().getRequestQueue();
    }

    public static void get(String url, Map<String, String> params, ReqListener<String> listener) {
        // Passing null params to post makes SimpleReq use GET, so the query string carries the
        // fields.
        url = params == null ? url : _MakeURL(url, params);
        post(url, null, listener);
    }

    public static void post(final String url, final Map<String, String> params, final ReqListener<String> listener) {

        Logger.d("request url:" + url);
        Logger.d("request params:" + (params == null ? "" : params.toString()));

        if (listener != null) {
            // Fires before the request is queued, with the same URL that becomes its cancel tag.
            listener.onDispatchTag(url);
        }

        SimpleReq own = new SimpleReq(url,
                params,
                new Listener<String>() {

                    @Override
                    public final void onResponse(String response) {

                        Logger.d("json:");
                        Logger.json(response);

                        onSuccessResponse(url, params, response, listener);
                    }
                },
                new ErrorListener() {
                    @Override
                    public final void onErrorResponse(VolleyError error) {

                        Logger.d("onResponse Error:" + (error.getLocalizedMessage() == null
                                        ? "return empty"
                                        : error.getLocalizedMessage())
                        );

                        onErrResponse(url, error, listener);
                    }
                });
        onPushRequest(url, own);
    }

    private static void onPushRequest(String url, SimpleReq request) {

        // 5 s initial timeout, up to 3 retries, backoff multiplier 1.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(5 * 1000, 3, 1.0f);

        request.setRetryPolicy(retryPolicy);

        // Because the tag is the URL, cancelRequestBy(url) cancels every pending request to that
        // URL.
        request.setTag(url);

        addReq(request);
    }

    protected static void onErrResponse(String url, VolleyError error, ReqListener<String> listener) {
        if (listener != null) {
            // Transport failures pass the VolleyError itself as the error and null as data.
            listener.onErrorResponse(url, error, null);
        }
    }

    protected static void onSuccessResponse(final String url, final Map<String, String> params, final String response, final ReqListener<String> listener) {
        if (listener != null) {
            // An empty body produces no callback at all.
            if (!TextUtils.isEmpty(response)) {
                final BaseResult result = JsonParser.parse(response, BaseResult.class);
                if (result == null) {
                    // Bodies that cannot be parsed are reported with a fixed message and the raw
                    // body as data.
                    listener.onErrorResponse(url, "sorry,response is not correct", response);
                    return;
                }
                int errorNo = result.getErrno();
                if (errorNo == 0) {
                    listener.onResponse(url, response);
                } else if (errorNo == 20005) {
                    // expired login: retry the request once handled, otherwise report the error
                    ReqHelper.onExpiredHandler(new Runnable() {
                                                   @Override
                                                   public void run() {
                                                       // Re-posting reuses the same url, params and
                                                       // listener, so a later result reaches the original
                                                       // caller.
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
                    // Any other nonzero errno is passed on with the server's errmsg and the raw
                    // body.
                    listener.onErrorResponse(url, result.getErrmsg(), response);
                }
            }
        }
    }

    public static void addReq(Request<? extends Object> p) {

        getQueue().add(p);
    }

    private static RequestQueue getQueue() {
        // Throwing here makes a missing init show up at the first request.
        if (mQueue != null) {
            return mQueue;
        } else {
            throw new RuntimeException("VolleyReq'init(Context) must be call first");
        }
    }

    public static void cancelRequestBy(String tag) {
        getQueue().cancelAll(tag);
    }

    /**
     * Appends each param as &name=value, with the value UTF-8 encoded, null or empty values sent
     * as empty and names appended as given. Example: "/list" with {page: "2"} becomes
     * "/list?&page=2" and then "/list?page=2", while "/list?x=1" becomes "/list?x=1&page=2".
     */
    public static String _MakeURL(String p_url, Map<String, String> p_params) {
        StringBuilder url = new StringBuilder(p_url);
        if (url.indexOf("?") < 0)
            url.append('?');

        for (String name : p_params.keySet()) {

            url.append('&');
            url.append(name);
            url.append('=');
            String value = p_params.get(name);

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

    public static void postJ(final String url, Map<String, String> params, final ReqListener<String> listener) {
        String jParam = null;

        // method 0 is GET, 1 is POST
        int method = 0;
        if (params != null) {
            // With params, the body is the form encoded by RequestUtil and the request becomes
            // POST; without them it is a GET with no body.
            jParam = RequestUtil.encodeParameters(RequestUtil.getParams(params, true));
            method = 1;
        }

        if (listener != null) {
            listener.onDispatchTag(url);
        }

        Request<JSONObject> request = new MiJsonObjectRequest(
                method, url, jParam,
                new Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        if (listener != null) {
                            // A missing errno reads as -1, so envelopes without it go to the error
                            // path.
                            int errno = jsonObject.optInt(ERR_NO, -1);
                            // Only the data field, as a string, reaches onResponse, and it is
                            // empty if absent.
                            String data = jsonObject.optString(DATA);
                            if (0 == errno) {
                                listener.onResponse(url, data);
                            } else {
                                String errMsg = jsonObject.optString(ERR_MSG, DEFAULT_ERROR_MSG);
                                // The whole JSONObject is passed as data so the caller can read
                                // the other fields.
                                listener.onErrorResponse(url, errMsg, jsonObject);
                            }
                        }
                    }
                },
                new ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        VolleyReq.onErrResponse(url, volleyError, listener);
                    }
                }
        );

        // Tagged with the URL like post, so cancelRequestBy covers both kinds of request.
        request.setTag(url);
        addReq(request);
    }


    public static void getJ(String url, Map<String, String> params, ReqListener<String> listener) {
        url = params == null ? url : _MakeURL(url, params);
        postJ(url, null, listener);
    }
}
