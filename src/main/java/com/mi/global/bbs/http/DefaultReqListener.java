/*
 * Gives every ReqListener callback an empty body, so callers override only the callbacks they
 * need.
 */
package com.mi.global.bbs.http;

public class DefaultReqListener<T> implements ReqListener<T> {

	@Override
	public void onResponse(String url, T response) {
	}

	@Override
	public void onErrorResponse(String url, Object error, Object data) {
	}

	@Override
	public void onDispatchTag(String url) {
		
	}
}
