/*
 * Fills each page of a BGABanner with the image of its SlideInfo; BGABanner calls fillBannerItem
 * once per page. Only the slide's first image is used. It is loaded with Glide into the page view,
 * and the slide title becomes the page's content description.
 */
package w5;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mi.global.shop.home.ui.viewholder.EfficiencyBannerViewHolder;
import com.mi.global.shop.model.home.element.ElementInfo;
import com.mi.global.shop.model.home.element.ImageInfo;
import com.mi.global.shop.model.home.element.SlideInfo;

import le.ElementEventListener;
import ze.ImageUrlHelper;

/**
 * The top banner's pages: each shows its slide's first image (mobile, else widescreen), as the
 * store's banner does.
 */
public class BannerAdapter implements BGABanner.Adapter<View, SlideInfo> {
    private final EfficiencyBannerViewHolder viewHolder;
    private final BaseViewHolder holder;
    private final ElementEventListener<ElementInfo> listener;

    public BannerAdapter(EfficiencyBannerViewHolder viewHolder, BaseViewHolder holder, ElementEventListener<ElementInfo> listener) {
        this.viewHolder = viewHolder;
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void fillBannerItem(BGABanner banner, View itemView, SlideInfo model, int position) {
        // Pages that are not ImageViews, and slides with no images, are left as they are.
        if (!(itemView instanceof ImageView) || model == null || model.getImages() == null || model.getImages().isEmpty()) {
            return;
        }
        ImageInfo image = model.getImages().get(0);
        if (image == null || image.getSrc() == null) {
            return;
        }
        // TextUtils.isEmpty treats null and "" alike, so the widescreen source is used whenever
        // the mobile one is missing or blank; if both are blank, the widescreen value is still
        // passed on.
        String url = TextUtils.isEmpty(image.getSrc().getMobile()) ? image.getSrc().getWidescreen() : image.getSrc().getMobile();
        itemView.setContentDescription(model.getTitle());
        Glide.with(itemView.getContext()).load(ImageUrlHelper.toFullUrl(url)).into((ImageView) itemView);
    }
}
