package com.mi.global.bbs.utils.HttpDataUtil;

import android.graphics.Bitmap;

import com.android.volley.DefaultRetryPolicy;
import com.mi.global.bbs.http.VolleyReq;
import com.mi.global.bbs.inter.PostInterface;
import com.mi.global.bbs.request.MultipartRequest;
import com.mi.global.bbs.utils.ConnectionHelper;
import com.mi.global.bbs.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Same image preparation and upload as the plain reply task; params also carry reppid.
 */
final class PostUtil$8 implements Runnable {
    final List fileDatas;
    final Map params;
    final PostInterface.onReplyCallBack replyCallBack;

    PostUtil$8(List list, Map map, PostInterface.onReplyCallBack onreplycallback) {
        this.fileDatas = list;
        this.params = map;
        this.replyCallBack = onreplycallback;
    }

    @Override
    public final void run() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < this.fileDatas.size(); i++) {
            // Reduces each image to 400 by 400 bounds before it is re-saved as JPEG at quality
            // 100.
            Bitmap bitmap = ImageUtil.decodeFile((String) this.fileDatas.get(i), 400, 400);
            // Paths are keyed by index, so files from an earlier upload at the same index are
            // overwritten.
            String cachePath = ImageUtil.generateExternalImageCacheFile(i);
            ImageUtil.saveBitmap(bitmap, cachePath, Bitmap.CompressFormat.JPEG, 100);
            list.add(cachePath);
            // Recycled after saving, because the request only needs the file path.
            bitmap.recycle();
        }
        MultipartRequest multipartRequest = new MultipartRequest(ConnectionHelper.getPostReplyUrl(), this.params, list, new PostUtil$8$1(this), new PostUtil$8$2(this));
        // timeout grows with the number of attached images
        int maxTry = ((list.size() * 2) + 1) * 2500;
        // No retries, so a slow upload is never sent twice.
        multipartRequest.setRetryPolicy(new DefaultRetryPolicy(maxTry, 0, 1.0f));
        multipartRequest.setTag(PostUtil.TAG);
        VolleyReq.addReq(multipartRequest);
    }
}
