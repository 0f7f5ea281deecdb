/*
 * Routes a long press on a list row to a handler chosen by kind. Kinds 0 and 1 turn the holder's
 * adapter position into a data index, pass the row's item to the binder or provider registered for
 * its view type, and return that handler's answer. Any other kind shows a "copy" popup above a
 * chat message and always consumes the press. The two stored objects are cast according to kind,
 * so a caller must pair each kind with the matching types or the cast throws.
 */
package com.chad.library.adapter.base2;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ChatAdapter;
import app.res.ids.LayoutResIds;
import app.res.ids.StyleResIds;
import app.res.ids.ViewIds;

import com.chad.library.adapter.base2.viewholder.BaseViewHolder;
import com.mi.global.bbslib.commonbiz.model.ChatHistoryListModel;
import com.mi.global.bbslib.commonui.StringResourceIds;

import headlines.adapter.HeadlinesClickListener;

public final class ItemLongClickListener implements View.OnLongClickListener {
    /**
     * Selects the branch in onLongClick: 0 for a binder adapter, 1 for a provider adapter, any
     * other value for the chat popup.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ItemLongClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean onLongClick(View view) {
        boolean handled;
        switch (this.kind) {
            case 0:
                // For kind 0, first must be a BaseViewHolder and second a BaseBinderAdapter, or the cast
                // fails.
                BaseViewHolder binderHolder = (BaseViewHolder) this.first;
                BaseBinderAdapter binderAdapter = (BaseBinderAdapter) this.second;
                int binderPosition = binderHolder.getAdapterPosition();
                // A holder not bound to a position reports NO_POSITION; returning false leaves the
                // press unconsumed instead of indexing the data list with a negative position.
                if (binderPosition == RecyclerView.NO_POSITION) {
                    return false;
                }
                // Adapter positions count header rows but the data list does not; for example,
                // position 3 with one header becomes data index 2.
                binderPosition -= binderAdapter.getHeaderLayoutCount();
                handled = binderAdapter.getItemBinder(binderHolder.getItemViewType())
                        .onLongClick(binderHolder, view, binderAdapter.getData().get(binderPosition), binderPosition);
                return handled;
            case 1:
                BaseViewHolder providerHolder = (BaseViewHolder) this.first;
                BaseProviderMultiAdapter<Object> providerAdapter = (BaseProviderMultiAdapter<Object>) this.second;
                int providerPosition = providerHolder.getAdapterPosition();
                if (providerPosition == RecyclerView.NO_POSITION) {
                    return false;
                }
                // Same header offset as the binder case, so provider rows index the data list the
                // same way.
                providerPosition -= providerAdapter.getHeaderLayoutCount();
                handled = providerAdapter.getItemProvider(providerHolder.getItemViewType())
                        .onLongClick(providerHolder, view, providerAdapter.getData().get(providerPosition), providerPosition);
                return handled;
            // Here first must be a ChatAdapter and second a MsgItem.
            default:
                // shows a "copy" popup above the long-pressed chat message
                ChatAdapter chatAdapter = (ChatAdapter) this.first;
                PopupWindow popupWindow = chatAdapter.popupWindow;
                AppCompatActivity appCompatActivity = chatAdapter.activity;
                // The popup and its hint view are built only once and kept on the adapter, so
                // later long presses reuse them.
                if (popupWindow == null) {
                    View inflate = LayoutInflater.from(appCompatActivity).inflate(LayoutResIds.me_popup_window_layout, null, false);
                    chatAdapter.hintView = (TextView) inflate.findViewById(ViewIds.hint_text);
                    inflate.measure(View.MeasureSpec.EXACTLY, View.MeasureSpec.UNSPECIFIED);
                    // Passing true makes the popup focusable.
                    chatAdapter.popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    chatAdapter.popupWindow.setTouchable(true);
                    chatAdapter.popupWindow.setAnimationStyle(StyleResIds.mypopupwindow_hide_style);
                    chatAdapter.popupWindow.setBackgroundDrawable(new ColorDrawable(4421138));
                    chatAdapter.popupWindow.setFocusable(true);
                    chatAdapter.popupWindow.setOutsideTouchable(true);
                }
                // Text and click listener are reset on every press, so the copy action always acts
                // on the message that was just pressed.
                chatAdapter.hintView.setText(appCompatActivity.getResources().getString(StringResourceIds.copy));
                chatAdapter.hintView.setOnClickListener(new HeadlinesClickListener(5, chatAdapter, (ChatHistoryListModel.Data.MsgItem) this.second));
                ChatHistoryListModel.Data.MsgItem msgItem = (ChatHistoryListModel.Data.MsgItem) this.second;
                // Offsets come from the message size; for example, a message 318 wide and 100 high
                // gives x = (318 - 118) / 2 = 100 and y = -(100 + 101 + 16) = -217.
                chatAdapter.popupWindow.showAsDropDown(view, (msgItem.getMsgViewWidth() - 118) / 2, -(msgItem.getMsgViewHeight() + 101 + 16));
                return true;
        }
    }
}
