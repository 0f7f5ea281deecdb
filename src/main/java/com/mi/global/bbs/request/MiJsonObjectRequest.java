/*
 * Adapts Volley's JsonRequest so an older bbs request gets its answer as an org.json JSONObject.
 * The short constructor passes a null body, so such a request sends none. While sending, Volley
 * asks for the headers and the content type; it then passes the raw bytes to parseNetworkResponse.
 * After that, the listener gets the object, or the error listener gets a ParseError.
 */
package com.mi.global.bbs.request;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.mi.global.bbs.http.ReqHelper;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request of the older bbs code whose answer is a JSON object. The body, where there is one,
 * is a form (RequestUtil.encodeParameters); the headers carry the session cookie and the device
 * line like SimpleReq's.
 */
public class MiJsonObjectRequest extends JsonRequest<JSONObject> {

    public MiJsonObjectRequest(int method, String url, String requestBody,
                               Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, requestBody, listener, errorListener);
    }

    public MiJsonObjectRequest(int method, String url,
                               Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        this(method, url, null, listener, errorListener);
    }

    @Override
    public String getBodyContentType() {
        // This names a form body rather than JSON. getParamsEncoding is Volley's UTF-8 unless a
        // subclass overrides it.
        return "application/x-www-form-urlencoded; charset=" + getParamsEncoding();
    }

    @Override
    public Map<String, String> getHeaders() {
        // A new map on every call, so the cookie always reflects the current sign-in.
        Map<String, String> headers = new HashMap<String, String>();
        String cookies = ReqHelper.getCookies();
        if (!TextUtils.isEmpty(cookies)) headers.put("Cookie", cookies);
        headers.put("Mi-Info", ReqHelper.getDeviceInfo());
        return headers;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header, and is utf-8 when the header names
            // none.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // Both parse failures become a ParseError for the error listener, not an exception.
            return Response.error(new ParseError(e));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }
}
