package com.mi.global.bbslib.me.view;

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
import com.mi.global.bbslib.headlines.ui.MultiActionClickListener;
import forum.adapter.ClickDispatcher;
import entity.SkinListItem;

import java.util.List;

/**
 * Emoji 适配器
 */
public final class EmojiAdapter extends RecyclerView.Adapter {
    /**
     * A null list shows as an empty page rather than failing.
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
            // Both lookups run for every item, even the delete key, which uses neither result.
            SmileyManager.getInstance();
            Bitmap decodeBitmap = SmileyManager.decodeBitmap(bitmapData);
            SmileyManager.getInstance();
            String label = skinListItem.getText();
            String extractBracketContent = SmileyManager.extractBracketContent(label);
            // The delete key always shows the built-in icon, even if bitmap data is present.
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
                    // This click listener is replaced by the one set after the branches, so it
                    // never takes effect.
                    view.setOnClickListener(new MultiActionClickListener(this,26));
                }
                holder.itemView.setContentDescription(extractBracketContent);
            }
            // Set for every non-null item, replacing any listener set earlier in this bind. Null
            // items keep the listener left from a recycled row.
            holder.getView(ViewIds.grid_item).setOnClickListener(new ClickDispatcher(24,this,skinListItem));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with the page view's context means the item views share its theme.
        Context context = this.pageView.getContext();
        return new CachedViewHolder(LayoutInflater.from(context).inflate(LayoutResIds.me_chatting_emoji_grid_item, viewGroup, false));
    }
}
