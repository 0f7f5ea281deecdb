/*
 * Sends forum requests through Volley: favoriting a post, loading home data, paging home posts,
 * and posting replies with attached images. The favorite and home methods build a parameter map,
 * pass it through RequestUtil, and queue a MiJsonObjectRequest whose listener pair turns the JSON
 * "errno" field into a call on the caller's success or failure callback. The two reply methods
 * instead give their params and image paths to a Runnable on ThreadPool. That Runnable re-encodes
 * each image into a cache JPEG, then queues a MultipartRequest whose timeout grows with the image
 * count. Transport errors always report the no_network string resource.
 */
package com.mi.global.bbs.utils.HttpDataUtil;

import android.graphics.Bitmap;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.mi.global.bbslib.commonbiz.utils.LogUtil;
import com.mi.global.bbs.AppApplication;
import com.mi.global.bbs.R;
import com.mi.global.bbs.http.VolleyReq;
import com.mi.global.bbs.inter.PostInterface;
import com.mi.global.bbs.request.MiJsonObjectRequest;
import com.mi.global.bbs.request.MultipartRequest;
import com.mi.global.bbs.utils.ConnectionHelper;
import com.mi.global.bbs.utils.ImageUtil;
import com.mi.global.bbs.utils.RequestUtil;
import com.mi.global.bbs.utils.Utils;
import com.mi.util.ThreadPool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PostUtil {
    /**
     * Used both as the log tag and as the tag set on every request this class queues, so all of
     * them carry one shared tag.
     */
    public static final String TAG = PostUtil.class.getSimpleName();
    /**
     * Sent as the "perpage" value by getHomePostData; the page index the caller passes counts in
     * pages of this size.
     */
    public static final int PER_PAGE = 10;

    public static void favoritePost(String posttype, String postId, final PostInterface.onResponseCallBack responseCallBack) {
        // With a null callback nothing is sent at all, so a caller that ignores the result gets no
        // request either.
        if (responseCallBack != null) {
            Map<String, String> params = new HashMap<>();
            params.put("type", posttype);
            params.put("id", postId);
            // The first argument 1 is Volley's POST method code; the favorite and home requests
            // all post form-encoded parameters.
            MiJsonObjectRequest jsonRequest = new MiJsonObjectRequest(1, ConnectionHelper.getFavorite(), RequestUtil.encodeParameters(RequestUtil.getParams(params, true)),
                    new FavoriteListener(responseCallBack), new FavoriteErrorListener(responseCallBack));
            jsonRequest.setTag(TAG);
            VolleyReq.addReq(jsonRequest);
        }
    }

    public static void getHomeData(final PostInterface.onDataResponseCallBack responseCallBack) {
        if (responseCallBack != null) {
            Map<String, String> params = new HashMap<>();
            // The map starts empty, so the request carries only what RequestUtil.getParams adds to
            // it.
            MiJsonObjectRequest jsonRequest = new MiJsonObjectRequest(1, ConnectionHelper.getHomeData(), RequestUtil.encodeParameters(RequestUtil.getParams(params, true)),
                    new HomeDataListener(responseCallBack), new HomeDataErrorListener(responseCallBack));
            jsonRequest.setTag(TAG);
            VolleyReq.addReq(jsonRequest);
        }
    }

    public static void getHomePostData(int page, final PostInterface.onDataResponseCallBack responseCallBack) {
        if (responseCallBack != null) {
            Map<String, String> params = new HashMap<>();
            params.put("page", String.valueOf(page));
            params.put("perpage", String.valueOf(PER_PAGE));
            // The stored max_id defaults to "" when nothing has been saved; this class only reads
            // it and sends the same value with every page.
            String maxId = Utils.Preference.getStringPref(AppApplication.getInstance(), "pref_key_home_threads_max_id", "");
            params.put("max_id", maxId);
            LogUtil.d(TAG, "getHomePostData page " + page + "  maxId " + maxId);
            MiJsonObjectRequest jsonRequest = new MiJsonObjectRequest(1, ConnectionHelper.getHomePostData(), RequestUtil.encodeParameters(RequestUtil.getParams(params, true)),
                    new HomePostDataListener(responseCallBack), new HomePostDataErrorListener(responseCallBack));
            jsonRequest.setTag(TAG);
            VolleyReq.addReq(jsonRequest);
        }
    }

    public static void sendPostReplyData(final String message, final String fid, final String tid, final List<String> fileDatas, final PostInterface.onReplyCallBack replyCallBack) {
        // The size() call here means fileDatas must not be null, or this throws before anything is
        // queued; unlike the other methods there is no null check on the callback.
        LogUtil.d(TAG, "sendPostReplyData message " + message + " fid = " + fid + " tid = " + tid + " fileDatas " + fileDatas.size());
        final Map params = new HashMap();
        params.put("message", message);
        params.put("fid", fid);
        params.put("tid", tid);

        // Image work runs inside the Runnable handed to ThreadPool.execute, not in this method, so params must be
        // complete before this call.
        ThreadPool.execute(new ReplyUploadTask(fileDatas, params, replyCallBack));
    }

    /**
     * Same flow as sendPostReplyData plus a "reppid" field, posted to the same reply URL; a null
     * fileDatas fails only later, inside the background task.
     */
    public static void sendPostReplyPersonData(final String message, final String fid, final String tid, final String reppid, final List<String> fileDatas, final PostInterface.onReplyCallBack replyCallBack) {
        final Map params = new HashMap();
        params.put("message", message);
        params.put("fid", fid);
        params.put("tid", tid);
        params.put("reppid", reppid);

        ThreadPool.execute(new PersonReplyUploadTask(fileDatas, params, replyCallBack));
    }

    static final class FavoriteListener implements Listener<JSONObject> {
        final PostInterface.onResponseCallBack responseCallBack;

        FavoriteListener(PostInterface.onResponseCallBack onresponsecallback) {
            this.responseCallBack = onresponsecallback;
        }

        @Override
        public final void onResponse(JSONObject jsobject) {
            // A missing "errno" becomes -1 and is treated as failure, so only an explicit 0 counts
            // as success.
            int errorno = jsobject.optInt("errno", -1);
            if (errorno == 0) {
                this.responseCallBack.onResponseSucceed();
            } else {
                // Falls back to the literal "error" when the server sends no "errmsg".
                String errormsg = jsobject.optString("errmsg", "error");
                this.responseCallBack.onResponseFailed(errormsg);
            }
        }
    }

    static final class FavoriteErrorListener implements ErrorListener {
        final PostInterface.onResponseCallBack responseCallBack;

        FavoriteErrorListener(PostInterface.onResponseCallBack onresponsecallback) {
            this.responseCallBack = onresponsecallback;
        }

        @Override
        public final void onErrorResponse(VolleyError error) {
            // Any VolleyError, whatever its cause, is reported to the caller as the generic
            // no_network text; the real error only reaches the log.
            this.responseCallBack.onResponseFailed(AppApplication.getInstance().getResources().getString(R.string.no_network));
            LogUtil.d(PostUtil.TAG, "changeFavState onErrorResponse " + error.toString());
        }
    }

    static final class HomeDataListener implements Listener<JSONObject> {
        final PostInterface.onDataResponseCallBack responseCallBack;

        HomeDataListener(PostInterface.onDataResponseCallBack ondataresponsecallback) {
            this.responseCallBack = ondataresponsecallback;
        }

        @Override
        public final void onResponse(JSONObject jsobject) {
            LogUtil.d(PostUtil.TAG, "getHomeData response  response" + jsobject.toString());
            int errorno = jsobject.optInt("errno", -1);
            // "data" is read before errno is checked and is handed on as a raw string, "" when
            // absent, leaving parsing to the callback.
            String data = jsobject.optString("data");
            if (errorno == 0) {
                this.responseCallBack.onResponseSucceed(data);
            } else {
                String errormsg = jsobject.optString("errmsg", "error");
                this.responseCallBack.onResponseFailed(errormsg);
            }
        }
    }

    static final class HomeDataErrorListener implements ErrorListener {
        final PostInterface.onDataResponseCallBack responseCallBack;

        HomeDataErrorListener(PostInterface.onDataResponseCallBack ondataresponsecallback) {
            this.responseCallBack = ondataresponsecallback;
        }

        @Override
        public final void onErrorResponse(VolleyError error) {
            this.responseCallBack.onResponseFailed(AppApplication.getInstance().getResources().getString(R.string.no_network));
            LogUtil.d(PostUtil.TAG, "getHomeData onErrorResponse " + error.toString());
        }
    }

    static final class HomePostDataListener implements Listener<JSONObject> {
        final PostInterface.onDataResponseCallBack responseCallBack;

        HomePostDataListener(PostInterface.onDataResponseCallBack ondataresponsecallback) {
            this.responseCallBack = ondataresponsecallback;
        }

        @Override
        public final void onResponse(JSONObject jsobject) {
            // Same errno/data handling as HomeDataListener, but the response body is not logged.
            int errorno = jsobject.optInt("errno", -1);
            String data = jsobject.optString("data");
            if (errorno == 0) {
                this.responseCallBack.onResponseSucceed(data);
            } else {
                String errormsg = jsobject.optString("errmsg", "error");
                this.responseCallBack.onResponseFailed(errormsg);
            }
        }
    }

    static final class HomePostDataErrorListener implements ErrorListener {
        final PostInterface.onDataResponseCallBack responseCallBack;

        HomePostDataErrorListener(PostInterface.onDataResponseCallBack ondataresponsecallback) {
            this.responseCallBack = ondataresponsecallback;
        }

        @Override
        public final void onErrorResponse(VolleyError error) {
            this.responseCallBack.onResponseFailed(AppApplication.getInstance().getResources().getString(R.string.no_network));
            LogUtil.d(PostUtil.TAG, "changeFavState onErrorResponse " + error.toString());
        }
    }

    static final class ReplyUploadTask implements Runnable {
        /**
         * Holds the caller's original image paths; they are only read here, and the cached copies
         * are uploaded instead.
         */
        final List fileDatas;
        /**
         * The map filled by sendPostReplyData; it becomes the text fields of the multipart
         * request.
         */
        final Map params;
        final PostInterface.onReplyCallBack replyCallBack;

        ReplyUploadTask(List list, Map map, PostInterface.onReplyCallBack onreplycallback) {
            this.fileDatas = list;
            this.params = map;
            this.replyCallBack = onreplycallback;
        }

        @Override
        public final void run() {
            // Collects the cache file paths in the same order as fileDatas, and only these files
            // are uploaded.
            List<String> list = new ArrayList<>();
            for (int i = 0; i < this.fileDatas.size(); i++) {
                // Each image is decoded with 400 by 400 bounds before being saved, so the upload
                // sends reduced copies and not the originals.
                Bitmap bitmap = ImageUtil.decodeFile((String) this.fileDatas.get(i), 400, 400);
                // The cache file name is derived from the loop index, so image i always lands in
                // cache file i for this upload.
                String cachePath = ImageUtil.generateExternalImageCacheFile(i);
                // Re-saved as JPEG at quality 100, so every attachment is JPEG whatever the source
                // format was.
                ImageUtil.saveBitmap(bitmap, cachePath, Bitmap.CompressFormat.JPEG, 100);
                list.add(cachePath);
                // Frees the bitmap's pixels once they are on disk; the bitmap must not be used
                // after this.
                bitmap.recycle();
            }
            // The listeners get the whole task so they can reach its replyCallBack when the
            // response arrives.
            MultipartRequest multipartRequest = new MultipartRequest(ConnectionHelper.getPostReplyUrl(), this.params, list, new ReplyListener(this), new ReplyErrorListener(this));
            // timeout grows with the number of attached images
            int timeoutMs = ((list.size() * 2) + 1) * 2500;
            // Zero retries with a 1.0 multiplier means one attempt with exactly timeoutMs before
            // the error listener runs.
            multipartRequest.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, 0, 1.0f));
            multipartRequest.setTag(PostUtil.TAG);
            VolleyReq.addReq(multipartRequest);
        }
    }

    static class ReplyListener implements Listener<JSONObject> {
        final ReplyUploadTask task;

        ReplyListener(ReplyUploadTask task) {
            this.task = task;
        }

        @Override
        public void onResponse(JSONObject jsobject) {
            LogUtil.d(PostUtil.TAG, "sendPostReplyData onResponse " + jsobject.toString());
            if (jsobject == null) {
                this.task.replyCallBack.onReplyFailed("error");
            } else {
                // Success needs errno 0; then the "pid" of the "data" object is passed to
                // onReplySucceed.
                int errorno = jsobject.optInt("errno", -1);
                if (errorno == 0) {
                    JSONObject jsonData = jsobject.optJSONObject("data");
                    String pId = jsonData.optString("pid");
                    this.task.replyCallBack.onReplySucceed(pId);
                } else {
                    // Unlike the favorite and home listeners there is no "error" default here, so
                    // a missing errmsg reaches the callback as "".
                    String errormsg = jsobject.optString("errmsg");
                    this.task.replyCallBack.onReplyFailed(errormsg);
                }
            }
        }
    }

    static class ReplyErrorListener implements ErrorListener {
        final ReplyUploadTask task;

        ReplyErrorListener(ReplyUploadTask task) {
            this.task = task;
        }

        @Override
        public void onErrorResponse(VolleyError volleyError) {
            // Logged at error level, and the caller gets only the generic no_network message.
            LogUtil.e(PostUtil.TAG, volleyError.toString());
            this.task.replyCallBack.onReplyFailed(AppApplication.getInstance().getResources().getString(R.string.no_network));
        }
    }

    /**
     * Runs the same resize, cache and multipart steps as ReplyUploadTask for the params built by
     * sendPostReplyPersonData, but wires in its own listener pair.
     */
    static final class PersonReplyUploadTask implements Runnable {
        final List fileDatas;
        final Map params;
        final PostInterface.onReplyCallBack replyCallBack;

        PersonReplyUploadTask(List list, Map map, PostInterface.onReplyCallBack onreplycallback) {
            this.fileDatas = list;
            this.params = map;
            this.replyCallBack = onreplycallback;
        }

        @Override
        public final void run() {
            // Paths of the cached JPEG copies, index-aligned with fileDatas as in ReplyUploadTask.
            List<String> list = new ArrayList<>();
            for (int i = 0; i < this.fileDatas.size(); i++) {
                Bitmap bitmap = ImageUtil.decodeFile((String) this.fileDatas.get(i), 400, 400);
                String cachePath = ImageUtil.generateExternalImageCacheFile(i);
                ImageUtil.saveBitmap(bitmap, cachePath, Bitmap.CompressFormat.JPEG, 100);
                list.add(cachePath);
                // Releases the decoded pixels right after saving, keeping at most one full bitmap
                // in memory at a time.
                bitmap.recycle();
            }
            MultipartRequest multipartRequest = new MultipartRequest(ConnectionHelper.getPostReplyUrl(), this.params, list, new PersonReplyListener(this), new PersonReplyErrorListener(this));
            // timeout grows with the number of attached images
            int timeoutMs = ((list.size() * 2) + 1) * 2500;
            multipartRequest.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, 0, 1.0f));
            multipartRequest.setTag(PostUtil.TAG);
            VolleyReq.addReq(multipartRequest);
        }
    }

    /**
     * Handles the person reply response exactly as ReplyListener does, reading the callback from a
     * PersonReplyUploadTask.
     */
    static class PersonReplyListener implements Listener<JSONObject> {
        final PersonReplyUploadTask task;

        PersonReplyListener(PersonReplyUploadTask task) {
            this.task = task;
        }

        @Override
        public void onResponse(JSONObject jsobject) {
            LogUtil.d(PostUtil.TAG, "sendPostReplyData onResponse " + jsobject.toString());
            if (jsobject == null) {
                this.task.replyCallBack.onReplyFailed("error");
            } else {
                int errorno = jsobject.optInt("errno", -1);
                // Only errno 0 yields onReplySucceed with the returned "pid"; any other value,
                // including a missing one, goes to onReplyFailed.
                if (errorno == 0) {
                    JSONObject jsonData = jsobject.optJSONObject("data");
                    String pId = jsonData.optString("pid");
                    this.task.replyCallBack.onReplySucceed(pId);
                } else {
                    String errormsg = jsobject.optString("errmsg");
                    this.task.replyCallBack.onReplyFailed(errormsg);
                }
            }
        }
    }

    static class PersonReplyErrorListener implements ErrorListener {
        final PersonReplyUploadTask task;

        PersonReplyErrorListener(PersonReplyUploadTask task) {
            this.task = task;
        }

        @Override
        public void onErrorResponse(VolleyError volleyError) {
            LogUtil.e(PostUtil.TAG, volleyError.toString());
            // Every transport failure of a person reply surfaces as the no_network string, the
            // same as for a plain reply.
            this.task.replyCallBack.onReplyFailed(AppApplication.getInstance().getResources().getString(R.string.no_network));
        }
    }
}
