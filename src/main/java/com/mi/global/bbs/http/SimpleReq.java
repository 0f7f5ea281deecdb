/*
 * Volley string request that sends its form fields and adds the stored cookies and a device-info
 * header to each request. The constructor without params always issues a GET. The params
 * constructor picks the method from whether a map is given.
 */
package com.mi.global.bbs.http;

import android.text.TextUtils;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

import java.util.HashMap;
import java.util.Map;

public class SimpleReq extends StringRequest {

	private Map<String, String> params;

	public SimpleReq(int method, String url, Listener<String> listener, ErrorListener errorListener) {
		super(method, url, listener, errorListener);
	}

	// method 0 is GET, 1 is POST
	public SimpleReq(String url, Listener<String> listener, ErrorListener errorListener) {
		super(0, url, listener, errorListener);
	}

	public SimpleReq(String url, Map<String, String> params, Listener<String> listener, ErrorListener errorListener) {
		// Null params means GET (0) with no form body; any non-null map, even an empty one, means
		// POST (1).
		this(params == null ? 0 : 1, url, listener, errorListener);
		this.params = params;
	}

	@Override
	protected Map<String, String> getParams() {
		return params;
	}

	@Override
	public Map<String, String> getHeaders() {

		Map<String, String> headers = new HashMap<String, String>();

		String cookies = ReqHelper.getCookies();
		// The Cookie header is left out when no cookie string is available.
		if (!TextUtils.isEmpty(cookies)) headers.put("Cookie", cookies);

		String deviceInfo = ReqHelper.getDeviceInfo();
		// Mi-Info is added even when the device info is empty.
		headers.put("Mi-Info", deviceInfo);

		return headers;
	}
}
