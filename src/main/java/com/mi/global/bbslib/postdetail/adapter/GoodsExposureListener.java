/*
 * Reports goods-card exposures in a shop list. When the exposure helper hands over a batch of
 * visible positions, one "expose" analytics event is built for each valid position, carrying page,
 * sequence, goods and post fields, and sent through AnalyticsTracker. Post fields come from the
 * adapter's detail model and fall back to null or an empty title when it is missing. Only the
 * batch callback does work: the three per-item callbacks are empty, and onUpload returns true for
 * every batch.
 */
package com.mi.global.bbslib.postdetail.adapter;

import com.chad.library.adapter.base2.util.RvItemExposureListener;
import com.mi.global.bbslib.commonbiz.model.Author;
import com.mi.global.bbslib.commonbiz.model.GoodsListModel;
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel;
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker;

import models.PageConfig;
import analytics.EventParams;
import app.talvozo.ExposeTracker;
import app.talvozo.TrackEvents;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class GoodsExposureListener implements RvItemExposureListener.IOnExposureListener {
    public final ShopListAdapter owner;

    public GoodsExposureListener(ShopListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onUpload(List list) {
        // Post data taken from the detail model. It is assigned inside the loop, but it is the
        // same for every position in the batch.
        ShortContentDetailModel.Data data = null;
        ShopListAdapter owner = this.owner;
        ShortContentDetailModel shortDetail = owner.getDetailModel();
        // A null or empty batch sends no events.
        if (list != null && !list.isEmpty()) {
            // One PageConfig is built per batch from the adapter's current and source pages, and
            // it is reused for every event.
            PageConfig pageInfo = new PageConfig(owner.getCurrentPage(), owner.getSourceLocationPage());
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                int position = ((Number) iterator.next()).intValue();
                // Positions outside the adapter's data, such as a negative index or one past the
                // end, are skipped instead of throwing.
                if (position >= 0 && position < owner.getData().size()) {
                    // The cast assumes every item in this adapter is a GoodsListModel.Goods.
                    GoodsListModel.Goods goods = (GoodsListModel.Goods) owner.getData().get(position);
                    long goodsId = goods.getId();
                    Integer postType = null;
                    if (shortDetail != null) {
                        data = shortDetail.getData();
                    }
                    String realUrl = goods.getUrl();
                    // Events are built only when TrackEvents holds this page config; otherwise the
                    // position produces nothing.
                    if (TrackEvents.hasPageConfig(pageInfo)) {
                        EventParams params = new EventParams(25);
                        params.put(pageInfo.getCurrentPage(), "page_type");
                        params.put(pageInfo.getSourceLocation(), "source_location");
                        params.put(pageInfo.getOpenPage(), "open_page");
                        params.put("goods", "module_name");
                        params.put("", "button_name");
                        // The sequence is one-based: position 0 is reported as 1 and position 4 as
                        // 5, both in the tip params and in the sequence field.
                        AnalyticsTracker.addTipParams(params, "1222.5.11.1.39398", String.valueOf(position + 1), null);
                        params.put(Integer.valueOf(position + 1), "sequence");
                        params.put(Long.valueOf(goodsId), "goods_id");
                        params.put(data != null ? Long.valueOf(data.getAid()) : null, "post_id");
                        String postTitle;
                        if (data != null) {
                            postTitle = data.getTitle();
                        } else {
                            postTitle = null;
                        }
                        // A missing title is sent as an empty string, while a missing post id,
                        // author id or post type is sent as null.
                        if (postTitle == null) {
                            postTitle = "";
                        }
                        params.put(postTitle, "post_title");
                        String authorId = null;
                        if (data != null) {
                            Author author = data.getAuthor();
                            if (author != null) {
                                authorId = author.getAuthor_id();
                            }
                        }
                        params.put(authorId, "author_id");
                        if (data != null) {
                            postType = data.getAnnounce_type();
                        }
                        params.put(postType, "post_type");
                        params.put(realUrl, "open_url");
                        AnalyticsTracker.trackEvent("expose", params.build());
                    }
                }
            }
        }
        // Returns true for every batch, including a null or empty one.
        return true;
    }

    @Override
    public final void onExposure(int position) {
    }

    @Override
    public final void onItemInScreen(int position) {
    }

    @Override
    public final void onItemUpload() {
    }
}
