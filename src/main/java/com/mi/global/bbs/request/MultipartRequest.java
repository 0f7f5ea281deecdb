/*
 * Builds a POST multipart body from a list of file paths and a map of string fields, then gives
 * Volley its content type and bytes. The constructor builds the entity once, so getBodyContentType
 * and getBody both read that same entity, and later changes to the passed list or map are not
 * reflected.
 */
package com.mi.global.bbs.request;

import android.text.TextUtils;

import com.android.volley.VolleyLog;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.mi.util.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.json.JSONObject;

public class MultipartRequest extends MiJsonObjectRequest {

	private final List<String> mFilePathList;
	private final Map<String, String> mParams;

	private MultipartEntity entity;

	public MultipartRequest(String url, Map<String, String> params,
                            List<String> filePathList, Listener<JSONObject> listener, ErrorListener errorListener) {
		// Method 1 is Volley's POST; the JSON body argument is null because getBody supplies the
		// multipart bytes instead.
		super(1, url, null, listener, errorListener);
		this.mFilePathList = filePathList;
		this.mParams = params;
		buildMultipartEntity();
	}

	private void buildMultipartEntity() {
		entity = new MultipartEntity();

		if (mFilePathList!=null) {
			for (String filePath : mFilePathList) {
				// Blank paths and paths that don't exist on disk are skipped without notice, so
				// the request can carry fewer files than were listed.
				if (!TextUtils.isEmpty(filePath)) {
					File file = new File(filePath);
					if (file.exists()) {
						// The part name comes from FileUtils.getFileName applied to the path, and each file gets its
						// own part.
						entity.addPart(FileUtils.getFileName(filePath), new FileBody(file));
					}
				}
			}
		}
		if (mParams != null) {
			for (Map.Entry<String, String> entry : mParams.entrySet()) {
				// Text parts are encoded as UTF-8; an encoding failure drops only that field and
				// logs it.
				try {
					entity.addPart(
							entry.getKey(),
							new StringBody(entry.getValue(), Charset
									.forName("UTF-8")));
				} catch (UnsupportedEncodingException e) {
					VolleyLog.e("UnsupportedEncodingException");
				}
			}
		}
	}


	@Override
	public String getBodyContentType() {
		return entity.getContentType().getValue();
	}

	@Override
	public byte[] getBody() {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// If writing fails, whatever was written before the failure is returned, which may be a
		// partial or empty body.
		try {
			entity.writeTo(bos);
		} catch (IOException e) {
			VolleyLog.e("IOException writing to ByteArrayOutputStream");
		}
		return bos.toByteArray();
	}

}
