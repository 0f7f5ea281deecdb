/*
 * Routes HTTP calls through a single process-wide object. init stores the IHttp implementation,
 * and get, both post overloads and upload forward to it unchanged, returning its Observable.
 */
package com.xiaomi.bbs.recruit.api.network;

import com.common.network.IHttp;
import com.common.utils.Lg;
import com.xiaomi.bbs.recruit.api.network.base.BaseResponse;

import java.util.Map;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 网络请求中间件
 */
public class BBSHttpProxy implements IHttp<BaseResponse> {

    private final String TAG = "ElderHttpProxy";
    private static volatile BBSHttpProxy mInstance = null;

    private IHttp mIHttp;

    private BBSHttpProxy() {}

    /**
     * http初始化
     * @param iHttp 初始化
     */
    public void init(IHttp iHttp){
        Lg.d(TAG,"http:"+iHttp);
        mIHttp = iHttp;
    }

    /**
     * This is a double-checked lazy singleton; volatile on mInstance makes sure a fully
     * constructed object is seen.
     */
    public static BBSHttpProxy getInstance(){
        if (mInstance == null){
            synchronized (BBSHttpProxy.class){
                if (mInstance == null){
                    mInstance = new BBSHttpProxy();
                }
            }
        }
        return mInstance;
    }

    @Override
    public Observable<BaseResponse> get(String url, Map<String, String> params) {
        return mIHttp.get(url,params);
    }

    @Override
    public Observable<BaseResponse> post(String url, Map<String, String> params) {
        return mIHttp.post(url,params);
    }

    @Override
    public Observable<BaseResponse> post(String url, RequestBody requestBody) {
        return mIHttp.post(url,requestBody);
    }

    @Override
    public Observable<BaseResponse> put(String url, RequestBody requestBody) {
        // TODO: 默认待实现
        return null;
    }

    @Override
    public Observable<BaseResponse> delete(String url, Map<String, String> params) {
        // TODO: 默认待实现
        return null;
    }

    @Override
    public Observable<ResponseBody> upload(String url, RequestBody requestBody) {
        return mIHttp.upload(url,requestBody);
    }
}
