/*
 * Callbacks a request reports through, each receiving the request URL.
 */
package com.mi.global.bbs.http;

public interface ReqListener<T> {

	void onResponse(String url, T response);

	void onErrorResponse(String url, Object error, Object data);

	void onDispatchTag(String url);
}
