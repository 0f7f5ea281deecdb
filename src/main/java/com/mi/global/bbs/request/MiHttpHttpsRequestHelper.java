/*
 * Sends a JSON request to the first URL in an array and, when that request fails with an HTTP 302
 * status and a second URL exists, resends the same body to the second URL. Callers build the
 * helper, optionally call setTag and setRetryPolicy, then call addRequestQueue; the tag and policy
 * are copied onto the primary request only at that point. A successful fallback records in the
 * shared SyncModel.useHttps flag whether the second URL begins with https, so other code can see
 * which scheme worked.
 */
package com.mi.global.bbs.request;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.RetryPolicy;
import com.mi.global.bbs.AppApplication;
import com.mi.global.bbs.model.SyncModel;

import org.json.JSONObject;

/**
 * 先尝试http请求，如果发现302，就请求https
 */
public class MiHttpHttpsRequestHelper {

    private MiJsonObjectRequest req;

    /**
     * Read when the fallback request is built, so a tag set before the 302 arrives is applied to
     * the fallback request as well.
     */
    Object mTag;
    private RetryPolicy mRetryPolicy;

    public MiHttpHttpsRequestHelper(int method, String[] urls, Listener<JSONObject> listener,
            ErrorListener errorListener) {
        this(method, urls, null, listener, errorListener);
    }

    public MiHttpHttpsRequestHelper(int method, final String[] urls, final String requestBody, final Listener<JSONObject> listener,
            final ErrorListener errorListener) {
        // urls must hold at least one entry; urls[0] is read here, and urls[1] is read only on the
        // fallback path.
        req = new MiJsonObjectRequest(method, urls[0], requestBody,
                new Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        listener.onResponse(response);
                    }
                },
                new ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Only a 302 with a second URL triggers the retry; for example, a 302 with
                        // a one-element array, a 404, or a timeout with no networkResponse all go
                        // straight to errorListener.
                        if (error.networkResponse != null && error.networkResponse.statusCode == 302 && urls.length > 1) {
                            // Method 0 is Volley's GET, so the fallback is sent as GET whatever
                            // method the first request used, while still passing requestBody.
                            MiJsonObjectRequest fallbackRequest = new MiJsonObjectRequest(0, urls[1], requestBody,
                                    new Listener<JSONObject>() {
                                        @Override
                                        public void onResponse(JSONObject response) {
                                            listener.onResponse(response);
                                            // Set only after a successful fallback; a successful
                                            // first request leaves useHttps as it was.
                                            if (urls[1].startsWith("https")) {
                                                SyncModel.useHttps = true;
                                            } else {
                                                SyncModel.useHttps = false;
                                            }
                                        }
                                    },
                                    new ErrorListener() {

                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            errorListener.onErrorResponse(error);
                                        }

                                    });
                            fallbackRequest.setTag(mTag);
                            AppApplication.getInstance().getRequestQueue().add(fallbackRequest);
                        } else {
                            errorListener.onErrorResponse(error);
                        }
                    }
                });

    }

    /**
     * 设置标签，便于volley管理、取消请求
     */
    public void setTag(Object tag) {
        mTag = tag;
    }

    /**
     * 设置重连策略
     */
    public void setRetryPolicy(RetryPolicy retryPolicy) {
        mRetryPolicy = retryPolicy;
    }

    /**
     * 添加到请求队列
     */
    public void addRequestQueue() {
        // Policy and tag are applied here rather than in the setters, so both setters must be
        // called before this method to take effect on the primary request.
        if (mRetryPolicy != null) {
            req.setRetryPolicy(mRetryPolicy);
        }
        if (mTag != null) {
            req.setTag(mTag);
        }
        AppApplication.getInstance().getRequestQueue().add(req);
    }


}
