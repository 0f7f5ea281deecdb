/*
 * Turns an OkHttp Callback into parsed success and failure callbacks that run on the main thread.
 * onResponse parses the body into clazz and posts onSuccess with the status code, or onFailure
 * with a message. Network errors post onFailure with the network-unavailable string.
 */
package com.mi.global.shop.network.callback;

import android.os.Handler;
import android.os.Looper;

import com.mi.global.shop.network.parser.GsonResponseParser;
import com.mi.global.shop.network.parser.ResponseParser;
import com.mi.global.shop.model.BaseResult;

import app.drawable.StringIds;
import app.shop.login.ShopLoginManager;
import shopclient.ShopGlobalClient;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class ParsedCallback implements Callback {

    /**
     * Static, so every instance posts to one main-looper Handler; OkHttp calls Callback methods on
     * its own threads.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    private ResponseParser mParser;
    Class<Object> clazz;

    public ParsedCallback(GsonResponseParser parser,Class clazz) {
        if (parser == null) {
            throw new IllegalArgumentException("Parser can't be null");
        }
        mParser = parser;
        this.clazz = clazz;
    }

    public void onStart(){}

    public abstract void onSuccess(int statusCode, Object result);

    public abstract void onFailure(Object result, String msg);

    @Override
    public void onFailure(Call call, IOException e) {
        mHandler.post(() -> onFailure(null, ShopGlobalClient.mContext.getString(StringIds.network_unavaliable)));
    }

    @Override
    public void onResponse(Call call, Response response) {
        Object parsed = null;
        try {
            parsed = mParser.parseResponse(response, clazz);
            int statusCode = mParser.getCode();
            if (response.isSuccessful()&&parsed != null) {
                // Error number 20001 is treated as an expired token: the login manager is told,
                // and the parsed result goes to onFailure with its error message.
                if(parsed instanceof BaseResult&&((BaseResult) parsed).errno==20001) {
                    ShopLoginManager.onTokenExpired();
                    Object expired = parsed;
                    mHandler.post(() -> onFailure(expired, ((BaseResult) expired).errmsg));
                    return;
                }
              Object result = parsed;
              mHandler.post(() -> onSuccess(statusCode, result));
            } else {
                mHandler.post(() -> onFailure(null, ShopGlobalClient.mContext.getString(StringIds.network_unavaliable)));
            }
        } catch (Exception e) {
            // Parse errors and any other exception here surface as onFailure with the exception's
            // message, which may be null.
            mHandler.post(() -> onFailure(null, e.getMessage()));
        }
    }

}
