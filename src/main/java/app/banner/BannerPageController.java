/*
 * Adapts a banner view to the BannerControl interface: position and count queries go straight to
 * the banner, and a requested page change first sets the view holder's mInit flag to true and then
 * moves the banner.
 */
package app.banner;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.mi.global.product.viewholder.EfficiencyBannerViewHolder;

import widget.BannerControl;

public final class BannerPageController implements BannerControl {
    public final EfficiencyBannerViewHolder viewHolder;
    public final BGABanner banner;

    public BannerPageController(EfficiencyBannerViewHolder efficiencyBannerViewHolder, BGABanner banner) {
        this.viewHolder = efficiencyBannerViewHolder;
        this.banner = banner;
    }

    @Override // widget.BannerControl
    public final int getCurrentPosition() {
        return this.banner.getCurrentItem();
    }

    @Override // widget.BannerControl
    public final int getItemCount() {
        return this.banner.getItemCount();
    }

    @Override // widget.BannerControl
    public final void setCurrentItem(int position) {
        // The flag is set before the page change, so any code that reacts to the change while
        // setCurrentItem runs already sees it as true.
        this.viewHolder.mInit = true;
        this.banner.setCurrentItem(position);
    }
}
