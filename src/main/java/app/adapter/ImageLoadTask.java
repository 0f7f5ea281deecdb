/*
 * Bundles the adapter, the message and its row holder; ChatAdapter hands one to loadImage when
 * starting an image load for a status-1 message.
 */
package app.adapter;

import com.mi.global.bbslib.commonbiz.model.ChatHistoryListModel;

public final class ImageLoadTask {

    public final ChatAdapter adapter;
    public final ChatHistoryListModel.Data.MsgItem message;
    public final CachedViewHolder holder;

    public ImageLoadTask(ChatAdapter adapter, ChatHistoryListModel.Data.MsgItem message,
                         CachedViewHolder holder) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
    }
}
