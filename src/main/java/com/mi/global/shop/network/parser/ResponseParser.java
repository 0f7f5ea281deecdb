/*
 * Base for response parsers: parseResponse stores the HTTP status in code before delegating to
 * parse, so getCode reflects only the latest parsed response.
 */
package com.mi.global.shop.network.parser;

import java.io.IOException;

import okhttp3.Response;

public abstract class ResponseParser {
    protected int code;

    public int getCode() {
        return code;
    }

    public Object parseResponse(Response response, Class<Object> responseClass) throws IOException {
        code = response.code();
        return parse(response);
    }

    public abstract Object parse(Response response) throws IOException;
}
