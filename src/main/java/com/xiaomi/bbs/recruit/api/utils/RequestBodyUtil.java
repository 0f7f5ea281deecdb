package com.xiaomi.bbs.recruit.api.utils;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builds JSON request bodies: the fields of an arguments object become the keys of the body.
 */
public class RequestBodyUtil {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final RequestBodyUtil INSTANCE = new RequestBodyUtil();
    private final Gson gson = new Gson();

    private RequestBodyUtil() {
    }

    public static RequestBodyUtil getInstance() {
        return INSTANCE;
    }

    public RequestBody getRequestBody(Object args) {
        return RequestBody.create(JSON, gson.toJson(args));
    }
}
