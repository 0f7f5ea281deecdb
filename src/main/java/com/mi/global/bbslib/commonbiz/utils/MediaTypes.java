/*
 * Parses three OkHttp media types once, at class load: plain JSON, JSON with a UTF-8 charset, and
 * multipart form data.
 */
package com.mi.global.bbslib.commonbiz.utils;

import okhttp3.MediaType;

public abstract class MediaTypes {
    public static final MediaType jsonMediaType;

    public static final MediaType multipartMediaType;

    public static final MediaType jsonUtf8MediaType;

    /**
     * Only the multipart type has a getter; the JSON types are read as public fields.
     */
    public static MediaType getMultipartMediaType() {
        return multipartMediaType;
    }

    static {
        MediaType.Companion companion = MediaType.Companion;
        jsonMediaType = companion.parse("application/json");
        multipartMediaType = companion.parse("multipart/form-data");
        jsonUtf8MediaType = companion.parse("application/json; charset=utf-8");
    
}
}
