package homepage;

import android.text.TextUtils;

import com.mi.global.bbs.homepage.HomepageHelpers;

import java.util.HashMap;

/**
 * Maps homepage module type names to the numeric ids used for view types. Unknown names map to 0.
 */
public abstract class ModuleTypes {

    public static final HashMap typeIds = new HashMap<>();

    static {
        // Each call stores two name-to-id pairs. Ids are not in call order (26 comes before 7, 20
        // before 18), so keep the pairs together when editing.
        HomepageHelpers.putIntPair(1, typeIds, "banner",  2, "banner-event");
        HomepageHelpers.putIntPair(3, typeIds, "banner-text",  4, "banner-select");
        HomepageHelpers.putIntPair(5, typeIds, "goods",  6, "goods-sku");
        HomepageHelpers.putIntPair(26, typeIds, "goods-info",  7, "event");
        HomepageHelpers.putIntPair(8, typeIds, "daily-pick",  9, "text-a");
        HomepageHelpers.putIntPair(10, typeIds, "text-b",  11, "text-c");
        HomepageHelpers.putIntPair(12, typeIds, "swiper",  13, "video");
        HomepageHelpers.putIntPair(14, typeIds, "service",  16, "banner-panorama");
        HomepageHelpers.putIntPair(17, typeIds, "store-banner",  19, "store-menu");
        HomepageHelpers.putIntPair(20, typeIds, "store-title",  18, "store-event");
        HomepageHelpers.putIntPair(21, typeIds, "store-shop",  22, "store-carrier");
        HomepageHelpers.putIntPair(23, typeIds, "store-goods",  24, "store-daily-pick");
        HomepageHelpers.putIntPair(25, typeIds, "store-week",  27, "store-recommends");
        HomepageHelpers.putIntPair(28, typeIds, "store-new-product",  30, "banner-links");
        HomepageHelpers.putIntPair(29, typeIds, "official-intro-steps",  40, "carousel-banner-normal");
        HomepageHelpers.putIntPair(41, typeIds, "carousel-banner-important",  42, "quick-link");
        HomepageHelpers.putIntPair(43, typeIds, "event-page-module",  44, "daily-picks-app");
        HomepageHelpers.putIntPair(45, typeIds, "official-service",  46, "recommended");
        HomepageHelpers.putIntPair(49, typeIds, "recommended-title",  47, "banner-h364");
        HomepageHelpers.putIntPair(48, typeIds, "new-product-app",  50, "spu-custom");
        // The map is raw, so any value read back must be cast to Integer.
        typeIds.put("multiple-spu", 51);

    }

    /**
     * Returns 0 for null, empty or unknown names. "banner-links" also returns 0 even though it is
     * registered as 30, because the early check runs before the lookup.
     */
    public static int getTypeId(String type) {

        if (TextUtils.isEmpty(type) || TextUtils.equals(type, "banner-links")) {
            return 0;
        }

        if (typeIds.containsKey(type)) {
            return (Integer) typeIds.get(type);
        } else {
            return 0;
        }
    }

}
