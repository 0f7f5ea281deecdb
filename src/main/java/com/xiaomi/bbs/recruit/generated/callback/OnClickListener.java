/*
 * Turns a view click into a call on a shared Listener, passing the sourceId fixed at construction
 * so that one Listener can tell apart every view it serves.
 */
package com.xiaomi.bbs.recruit.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener  {
    final com.xiaomi.bbs.recruit.generated.callback.OnClickListener.Listener mListener;
    final int mSourceId;
    public OnClickListener(com.xiaomi.bbs.recruit.generated.callback.OnClickListener.Listener listener, int sourceId)  {
        mListener = listener;
        mSourceId = sourceId;
    }

    public void onClick(android.view.View view)  {
        mListener._internalCallbackOnClick(mSourceId, view);
    }
    public interface Listener  {
        void _internalCallbackOnClick(int sourceId , android.view.View view);
    }
}
