/*
 * Runs GET and POST requests through the shared proxy and routes the results to a listener
 * supplied by the caller. One instance serves the whole process and keeps a weak reference to the
 * model set by setModel. Each request's subscription is handed to that model through addSubscribe,
 * and the request is skipped if the model has been collected. Responses go to handleRepResult and
 * errors go to handleThrowable.
 */
package com.xiaomi.bbs.recruit.api.network;

import com.common.mvvm.base.BaseModel;
import com.common.network.exception.HttpExceptionHandle;
import com.common.utils.Lg;
import com.xiaomi.bbs.recruit.api.network.base.BaseResponse;

import java.lang.ref.WeakReference;
import java.util.Map;

import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

public class BBSHttpHelper {

    private final String TAG = "BBSHttpHelper";
    private static volatile BBSHttpHelper mInstance = null;

    /**
     * This is double-checked locking; the volatile field makes sure other threads see a fully
     * built instance.
     */
    public static BBSHttpHelper getInstance(){
        if (mInstance == null){
            synchronized (BBSHttpHelper.class){
                if (mInstance == null){
                    mInstance = new BBSHttpHelper();
                }
            }
        }
        return mInstance;
    }

    private BBSHttpHelper(){}

    /**
     * model 弱引用
     */
    private WeakReference<BaseModel> weakReferenceModel = null;


    /**
     * model 设置弱引用
     */
    public void setModel(BaseModel baseModel) {
        // Only a weak reference is kept, so the helper does not keep the model alive. Because the
        // instance is shared, each call replaces the model used by all later requests.
        weakReferenceModel = new WeakReference<>(baseModel);
    }

    public void get(String url, Map<String,String> param, HttpCallBackListener httpCallBackListener){
        // setModel must have run first, because the field starts as null.
        BaseModel baseModel = weakReferenceModel.get();
        if (baseModel == null){
            return;
        }
        // Subscribing here starts the request, and the Disposable it returns is passed to the
        // model through addSubscribe.
        baseModel.addSubscribe(BBSHttpProxy.getInstance().get(url, param)
                .doOnSubscribe(disposable -> onGetSubscribe(disposable))
                .subscribe(baseResponse -> onGetSuccessHandle(httpCallBackListener, baseResponse),
                        throwable -> onGetErrorHandle(httpCallBackListener, throwable)
                        , () -> onGetComplete())
        );
    }

    public void post(String url, RequestBody requestBody, HttpCallBackListener httpCallBackListener){
        BaseModel baseModel = weakReferenceModel.get();
        if (baseModel == null){
            return;
        }
        baseModel.addSubscribe(BBSHttpProxy.getInstance().post(url, requestBody)
                .doOnSubscribe(disposable -> onPostSubscribe(disposable))
                .subscribe(baseResponse -> onPostSuccessHandle(httpCallBackListener, baseResponse),
                        throwable -> onPostErrorHandle(httpCallBackListener, throwable)
                        , () -> onPostComplete())
        );
    }

    /**
     * A null response skips the code check and is passed on to onSuccess as it is.
     */
    private void handleRepResult(HttpCallBackListener httpCallBackListener, BaseResponse baseResponse){
        if (baseResponse != null) {
            int code = baseResponse.getCode();
            String message = baseResponse.getMsg();

            // Only 200 counts as success here. Any other code becomes a ResponseThrowable carrying
            // the server message; for example, code 500 with msg "x" yields onFail(throwable,
            // "x").
            if (code != 200) {
                //服务器返回的错误码
                HttpExceptionHandle.ResponseThrowable responseThrowable = new HttpExceptionHandle.ResponseThrowable(new Exception(message), message);
                Lg.e(TAG, "data:" + baseResponse.getData() + " message:" + message);
                httpCallBackListener.onFail(responseThrowable, message);
            }
        }

        httpCallBackListener.onSuccess(baseResponse);
    }

    private void handleThrowable(HttpCallBackListener httpCallBackListener, Throwable throwable) {
        // Only ResponseThrowable errors reach the listener; any other throwable type is just
        // printed and the listener gets no callback.
        if (throwable instanceof HttpExceptionHandle.ResponseThrowable){
            HttpExceptionHandle.ResponseThrowable responseThrowable = (HttpExceptionHandle.ResponseThrowable) throwable;
            //服务器返回的错误码
            httpCallBackListener.onFail(responseThrowable,responseThrowable.getMessage());
        }
        throwable.printStackTrace();
    }

    /**
     * 自定义Action,处理返回结果
     */
    public interface HttpCallBackListener<T> {
        void onSuccess(BaseResponse<T> baseRep);
        void onFail(HttpExceptionHandle.ResponseThrowable responseThrowable, String message);
    }

    private void onGetSuccessHandle(HttpCallBackListener httpCallBackListener, BaseResponse baseResponse) {
        handleRepResult(httpCallBackListener, baseResponse);
    }
    private void onGetErrorHandle(HttpCallBackListener httpCallBackListener, Throwable throwable) {
        handleThrowable(httpCallBackListener, throwable);
    }
    private void onPostSuccessHandle(HttpCallBackListener httpCallBackListener, BaseResponse baseResponse) {
        handleRepResult(httpCallBackListener, baseResponse);
    }
    private void onPostErrorHandle(HttpCallBackListener httpCallBackListener, Throwable throwable) {
        handleThrowable(httpCallBackListener, throwable);
    }
    /**
     * These four hooks have empty bodies, so subscribing and completing trigger no extra action.
     */
    private static void onGetSubscribe(Disposable disposable) {
    }
    private static void onPostSubscribe(Disposable disposable) {
    }
    private static void onGetComplete() {
    }
    private static void onPostComplete() {
    }
}
