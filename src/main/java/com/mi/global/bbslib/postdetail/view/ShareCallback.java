/*
 * A single-method callback that receives a share result as an int code plus key and value strings.
 */
package com.mi.global.bbslib.postdetail.view;

public interface ShareCallback {
    void onShareResult(int code, String key, String value);
}
