package com.mi.global.bbs.utils.HttpDataUtil;

import com.mi.global.bbslib.commonbiz.utils.LogUtil;
import com.mi.global.bbs.AppApplication;
import com.mi.global.bbs.http.VolleyReq;
import com.mi.global.bbs.inter.PostInterface;
import com.mi.global.bbs.request.MiJsonObjectRequest;
import com.mi.global.bbs.utils.ConnectionHelper;
import com.mi.global.bbs.utils.RequestUtil;
import com.mi.global.bbs.utils.Utils;
import com.mi.util.ThreadPool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static helpers that queue forum requests on VolleyReq, each tagged with TAG so they can be found
 * by that tag as a group.
 */
public class PostUtil {
    public static final String TAG = PostUtil.class.getSimpleName();
    public static final int PER_PAGE = 10;

    /**
     * Does nothing when the callback is null, so no request is sent and no result is reported.
     */
    public static void favoritePost(String posttype, String postId, final PostInterface.onResponseCallBack responseCallBack) {
        if (responseCallBack != null) {
            Map<String, String> params = new HashMap<>();
            params.put("type", posttype);
            params.put("id", postId);
            // The leading 1 is the request method code passed to MiJsonObjectRequest; parameters
            // go through RequestUtil.getParams with true before encoding.
            MiJsonObjectRequest jsonRequest = new MiJsonObjectRequest(1, ConnectionHelper.getFavorite(), RequestUtil.encodeParameters(RequestUtil.getParams(params, true)),
                    new PostUtil$1(responseCallBack), new PostUtil$2(responseCallBack));
            jsonRequest.setTag(TAG);
            VolleyReq.addReq(jsonRequest);
        }
    }

    /**
     * Sends an empty parameter map; any fields come only from RequestUtil.getParams. A null
     * callback skips the request.
     */
    public static void getHomeData(final PostInterface.onDataResponseCallBack responseCallBack) {
        if (responseCallBack != null) {
            Map<String, String> params = new HashMap<>();
            MiJsonObjectRequest jsonRequest = new MiJsonObjectRequest(1, ConnectionHelper.getHomeData(), RequestUtil.encodeParameters(RequestUtil.getParams(params, true)),
                    new PostUtil$3(responseCallBack), new PostUtil$4(responseCallBack));
            jsonRequest.setTag(TAG);
            VolleyReq.addReq(jsonRequest);
        }
    }

    /**
     * Pages are PER_PAGE items each; for example page 3 asks for items 21 to 30 if pages start at
     * 1.
     */
    public static void getHomePostData(int page, final PostInterface.onDataResponseCallBack responseCallBack) {
        if (responseCallBack != null) {
            Map<String, String> params = new HashMap<>();
            params.put("page", String.valueOf(page));
            params.put("perpage", String.valueOf(PER_PAGE));
            // The stored max id is sent with every page, and an empty string is sent when none is
            // saved yet.
            String maxId = Utils.Preference.getStringPref(AppApplication.getInstance(), "pref_key_home_threads_max_id", "");
            params.put("max_id", maxId);
            LogUtil.d(TAG, "getHomePostData page " + page + "  maxId " + maxId);
            MiJsonObjectRequest jsonRequest = new MiJsonObjectRequest(1, ConnectionHelper.getHomePostData(), RequestUtil.encodeParameters(RequestUtil.getParams(params, true)),
                    new PostUtil$5(responseCallBack), new PostUtil$6(responseCallBack));
            jsonRequest.setTag(TAG);
            VolleyReq.addReq(jsonRequest);
        }
    }

    /**
     * fileDatas must not be null, since its size is read for the log before anything else; an
     * empty list sends a reply with no images.
     */
    public static void sendPostReplyData(final String message, final String fid, final String tid, final List<String> fileDatas, final PostInterface.onReplyCallBack replyCallBack) {
        LogUtil.d(TAG, "sendPostReplyData message " + message + " fid = " + fid + " tid = " + tid + " fileDatas " + fileDatas.size());
        final Map params = new HashMap();
        params.put("message", message);
        params.put("fid", fid);
        params.put("tid", tid);

        // Image work runs inside the Runnable handed to ThreadPool.execute, not in this method, so params must be
        // complete before this call.
        ThreadPool.execute(new PostUtil$7(fileDatas, params, replyCallBack));
    }

    /**
     * Same flow as sendPostReplyData plus reppid; no log line, so a null fileDatas only fails
     * later when the task reads it.
     */
    public static void sendPostReplyPersonData(final String message, final String fid, final String tid, final String reppid, final List<String> fileDatas, final PostInterface.onReplyCallBack replyCallBack) {
        final Map params = new HashMap();
        params.put("message", message);
        params.put("fid", fid);
        params.put("tid", tid);
        params.put("reppid", reppid);

        ThreadPool.execute(new PostUtil$8(fileDatas, params, replyCallBack));
    }
}
