/*
 * Callbacks for a file upload: start, raw success body, or error message.
 */
package com.mi.global.bbs.http;

public interface UploadListener {

	void onPreExecute(String url);

	void onFinishExecute(String url, String response);

	void onError(String url, String errorMsg);
}
