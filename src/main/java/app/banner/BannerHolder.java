/*
 * Wraps a single banner view reference in an immutable holder.
 */
package app.banner;

import cn.bingoogolapple.bgabanner.BGABanner;

public final class BannerHolder {
    public final BGABanner banner;

    public BannerHolder(BGABanner banner) {
        this.banner = banner;
    }
}
