/*
 * RecyclerView adapter for one page of the smiley grid: each cell shows a SkinListItem's image
 * and, when tapped, edits the owning page's input box. Binding picks one of three sources: the
 * delete icon, a bitmap decoded from the item's image data, or a url. Coil loads everything except
 * the delete icon. Clicks go through SmileyPageItemView.listener, which is read at click time and
 * must be a ChattingPanel. The delete cell sends a backspace key to that panel's input box; any
 * other cell appends the item's code as text drawn by an image span.
 */
package com.mi.global.bbslib.me.view;

import android.graphics.drawable.BitmapDrawable;
import android.text.style.ImageSpan;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CachedViewHolder;
import app.res.ids.DrawableResIds;
import app.res.ids.LayoutResIds;
import app.res.ids.ViewIds;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import com.mi.global.bbslib.commonbiz.utils.SmileyManager;
import com.mi.global.bbslib.commonui.StringResourceIds;
import com.mi.global.bbslib.commonbiz.utils.ToastUtils;
import entity.SkinListItem;

import java.util.List;

/**
 * Emoji 适配器
 */
public final class EmojiAdapter extends RecyclerView.Adapter {
    /**
     * Raw list of SkinListItem; it may be null, which gives an empty grid.
     */
    public final List items;
    public final SmileyPageItemView pageView;

    public EmojiAdapter(SmileyPageItemView smileyPageItemView, List list) {
        this.pageView = smileyPageItemView;
        this.items = list;
    }

    @Override
    public final int getItemCount() {
        List list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CachedViewHolder holder = (CachedViewHolder) viewHolder;
        Context context = holder.itemView.getContext();
        ImageView imageView = (ImageView) holder.getView(ViewIds.grid_item_img);
        SkinListItem skinListItem = (SkinListItem)this.items.get(i);
        if (skinListItem != null) {
            String key = skinListItem.getCode();
            String bitmapData = skinListItem.getImage();
            SmileyManager.getInstance();
            // Decoded again on every bind; a null result sends the item to the url branch.
            Bitmap decodeBitmap = SmileyManager.decodeBitmap(bitmapData);
            SmileyManager.getInstance();
            String label = skinListItem.getText();
            // The bracket content of the label becomes the accessibility description of emoji
            // cells.
            String extractBracketContent = SmileyManager.extractBracketContent(label);
            // The delete cell is recognized by its code, not by its position, so it can sit
            // anywhere in the page data.
            if ("DEL_SMILEY".equals(key)) {
                imageView.setImageResource(DrawableResIds.me_ic_emoji_del);
                holder.itemView.setContentDescription(context.getString(StringResourceIds.str_delete));
            } else if (decodeBitmap != null) {
                ImageLoader imageLoader = Coil.imageLoader(context);
                ImageRequest.Builder builder = new ImageRequest.Builder(context);
                builder.data(decodeBitmap);
                builder.target(imageView);
                ImageRequest request = builder.build();
                imageLoader.enqueue(request);
                holder.itemView.setContentDescription(extractBracketContent);
            } else {
                String url = skinListItem.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    ImageLoader imageLoader = Coil.imageLoader(context);
                    ImageRequest.Builder builder = new ImageRequest.Builder(context);
                    builder.data(url);
                    builder.target(imageView);
                    ImageRequest request = builder.build();
                    imageLoader.enqueue(request);
                    View view = holder.getView(ViewIds.grid_item);
                    view.setOnClickListener(v -> ToastUtils.showToast(pageView.getContext(), "click"));
                }
                holder.itemView.setContentDescription(extractBracketContent);
            }
            // Set on every bind, so a recycled cell always acts for the item now at its position;
            // this lambda captures that item.
            holder.getView(ViewIds.grid_item).setOnClickListener(v -> {
                OnSmileyClickedListener listener = pageView.listener;
                if (listener != null) {
                    // The cast fails for any listener that isn't a ChattingPanel.
                    ChattingPanel p = (ChattingPanel) listener;
                    if ("DEL_SMILEY".equals(skinListItem.getCode())) {
                        // A down/up pair is sent straight to the edit box, so deletion follows the
                        // box's own backspace handling instead of editing the text here.
                        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
                        p.inputText.onKeyDown(KeyEvent.KEYCODE_DEL, down);
                        p.inputText.onKeyUp(KeyEvent.KEYCODE_DEL, up);
                    } else {
                        try {
                            // The text content is the item code itself, so ChattingPanel later
                            // sends that code string; the image is only drawn over it.
                            SpannableString ss = new SpannableString(skinListItem.getCode());
                            // The cached picture (Base64); a null bitmap gives a drawable with no
                            // image, and failures here are only printed.
                            Bitmap bitmap = SmileyManager.decodeBitmap(skinListItem.getImage());
                            BitmapDrawable drawable = new BitmapDrawable(bitmap);
                            int dimension = ChattingPanel.PANEL_PADDING;
                            drawable.setBounds(0, 0, dimension, dimension);
                            // The span covers the whole code text, so the emoji shows as one image.
                            ss.setSpan(new ImageSpan(drawable), 0, skinListItem.getCode().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            // append adds at the end of the box, not at the cursor, and the result
                            // passes through the box's input filters like typed text.
                            p.inputText.append(ss);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = this.pageView.getContext();
        // attachToRoot is false because RecyclerView attaches the cell itself; the page's context
        // is used for inflation.
        return new CachedViewHolder(LayoutInflater.from(context).inflate(LayoutResIds.me_chatting_emoji_grid_item, viewGroup, false));
    }
}
