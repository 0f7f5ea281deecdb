/*
 * Posts local files together with string fields on a background thread, then reports the outcome
 * to an UploadListener on the main thread. The task is executed with file paths, and
 * doInBackground sends them through FileUploadReq. onPostExecute reads the JSON envelope's errno
 * to choose between onFinishExecute and onError. The field name and extra fields must be set
 * before execute, because the worker thread reads them.
 */
package com.mi.global.bbs.http;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.mi.global.bbs.AppApplication;
import com.mi.global.shop.model.BaseResult;
import com.mi.global.bbs.utils.JsonParser;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UploadFileTask extends AsyncTask<String, Float, String> {

    private UploadListener listener;
    /**
     * Shared by every file in one run, so all files go under the same field name.
     */
    private String fileKey = "image";
    private String url;

    private Map<String, String> additionParam = null;

    public UploadFileTask(String url, UploadListener listener) {
        this.listener = listener;
        this.url = url;
    }

    public void setFileParamName(String key) {
        this.fileKey = key;
    }

    /**
     * Repeated keys overwrite earlier values, and the map is created lazily so an upload without
     * extras sends only the base params.
     */
    public UploadFileTask addStringParams(String key, String prm) {
        if (additionParam == null) {
            additionParam = new HashMap<String, String>();
        }
        additionParam.put(key, prm);
        return this;
    }

    public UploadFileTask addStringParams(Map<String, String> maps) {
        if (additionParam == null) {
            additionParam = new HashMap<String, String>();
        }
        additionParam.putAll(maps);
        return this;
    }

    @Override
    protected void onPreExecute() {
        if (listener != null) {
            listener.onPreExecute(url);
        }

    }

    @Override
    protected String doInBackground(String... params) {

        // Each path becomes one FormFile; for example "/sdcard/a.jpg" is sent with file name
        // "a.jpg" under fileKey.
        FormFile formFiles[] = new FormFile[params.length];
        for (int i = 0; i < formFiles.length; i++) {
            File file = new File(params[i]);
            FormFile formFile = new FormFile(file.getName(), file, fileKey);
            formFiles[i] = formFile;
        }

        String resultStr = null;
        try {
            Map<String, String> param = ParamsProvider.getNullParams();
            if (additionParam != null) {
                // Extra fields are applied last, so they replace any base param with the same key.
                param.putAll(additionParam);
            }
            FileUploadReq fileUploadReq = new FileUploadReq(
                    url,
                    param,
                    formFiles);

            resultStr = fileUploadReq.post();
        } catch (Exception e) {
            // Any failure leaves resultStr null, which onPostExecute reports as an error.
            e.printStackTrace();
        }
        return resultStr;
    }

    @Override
    protected void onPostExecute(String result) {
        if (!TextUtils.isEmpty(result)) {
            Logger.d(result);
            // A body that does not parse into the errno/errmsg envelope yields null and is
            // reported with a fixed resource message.
            BaseResult baseResult = JsonParser.parse(result, BaseResult.class);
            if (baseResult == null) {
                if (listener != null) {
                    listener
                            .onError(url,
                                    AppApplication.getInstance().getString(2131427686));
                }
                return;
            }
            // errno 0 is success, and the raw JSON, not just its data, goes to onFinishExecute.
            if (baseResult.getErrno() == 0) {
                if (listener != null) {
                    listener.onFinishExecute(url, result);
                }
            } else {
                if (listener != null) {
                    listener.onError(url, baseResult.getErrmsg());
                }
            }
        } else {
            if (listener != null) {
                listener.onError(url,
                        AppApplication.getInstance().getString(2131427689));
            }
        }

        // Dropping the listener releases the caller once its single callback has been delivered.
        listener = null;
    }
}
