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
 * Background task that shrinks and re-encodes each attached image before the multipart upload.
 */
final class PostUtil$7 implements Runnable {
    final List fileDatas;
    final Map params;
    final PostInterface.onReplyCallBack replyCallBack;

    PostUtil$7(List list, Map map, PostInterface.onReplyCallBack onreplycallback) {
        this.fileDatas = list;
        this.params = map;
        this.replyCallBack = onreplycallback;
    }

    @Override
    public final void run() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < this.fileDatas.size(); i++) {
            // Decodes at 400 by 400 bounds so large photos are reduced before upload.
            Bitmap bitmap = ImageUtil.decodeFile((String) this.fileDatas.get(i), 400, 400);
            // Cache file names come from the index, so a later upload using the same index
            // overwrites earlier files.
            String cachePath = ImageUtil.generateExternalImageCacheFile(i);
            ImageUtil.saveBitmap(bitmap, cachePath, Bitmap.CompressFormat.JPEG, 100);
            list.add(cachePath);
            // Frees bitmap memory right after saving, since only the saved file path is uploaded.
            bitmap.recycle();
        }
        MultipartRequest multipartRequest = new MultipartRequest(ConnectionHelper.getPostReplyUrl(), this.params, list, new PostUtil$7$1(this), new PostUtil$7$2(this));
        // timeout grows with the number of attached images
        int maxTry = ((list.size() * 2) + 1) * 2500;
        // Zero retries with backoff 1.0, so a timeout fails at once instead of re-sending the
        // upload.
        multipartRequest.setRetryPolicy(new DefaultRetryPolicy(maxTry, 0, 1.0f));
        multipartRequest.setTag(PostUtil.TAG);
        VolleyReq.addReq(multipartRequest);
    }
}
