/*
 * Parses the response body text into the configured class with Gson; the base parseResponse
 * records the HTTP code before parse runs.
 */
package com.mi.global.shop.network.parser;

import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class GsonResponseParser extends ResponseParser {
    protected Gson mGson;

    public Type mType;
    public Class<Object> clazz;
    public GsonResponseParser(Class clazz){
        this.clazz = clazz;
        // On API 23 and up, final, transient and static fields are skipped; older versions use
        // default Gson, which skips only transient and static fields.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            int modifiers[] = {Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC};
            gsonBuilder.excludeFieldsWithModifiers(modifiers);
            mGson =gsonBuilder.create();

        } else {
            mGson = new Gson();
        }
    }

    @Override
    public Object parse(Response response) throws IOException {
        String json = response.body().string();
        return mGson.fromJson(json, clazz);
    }

}
