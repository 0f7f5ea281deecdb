/*
 * Maps homepage module type strings to integer view type ids through a static table. getTypeId
 * returns 0 for an empty or unknown type and for "banner-links".
 */
package homepage;

import android.text.TextUtils;


import java.util.HashMap;

public abstract class ModuleTypes {

    /**
     * A raw, public, mutable map, so values come back as Object and need a cast.
     */
    public static final HashMap typeIds = new HashMap<>();

    static {
        typeIds.put("banner", 1); typeIds.put("banner-event", 2);
        typeIds.put("banner-text", 3); typeIds.put("banner-select", 4);
        typeIds.put("goods", 5); typeIds.put("goods-sku", 6);
        typeIds.put("goods-info", 26); typeIds.put("event", 7);
        typeIds.put("daily-pick", 8); typeIds.put("text-a", 9);
        typeIds.put("text-b", 10); typeIds.put("text-c", 11);
        typeIds.put("swiper", 12); typeIds.put("video", 13);
        typeIds.put("service", 14); typeIds.put("banner-panorama", 16);
        typeIds.put("store-banner", 17); typeIds.put("store-menu", 19);
        typeIds.put("store-title", 20); typeIds.put("store-event", 18);
        typeIds.put("store-shop", 21); typeIds.put("store-carrier", 22);
        typeIds.put("store-goods", 23); typeIds.put("store-daily-pick", 24);
        typeIds.put("store-week", 25); typeIds.put("store-recommends", 27);
        typeIds.put("store-new-product", 28); typeIds.put("banner-links", 30);
        typeIds.put("official-intro-steps", 29); typeIds.put("carousel-banner-normal", 40);
        typeIds.put("carousel-banner-important", 41); typeIds.put("quick-link", 42);
        typeIds.put("event-page-module", 43); typeIds.put("daily-picks-app", 44);
        typeIds.put("official-service", 45); typeIds.put("recommended", 46);
        typeIds.put("recommended-title", 49); typeIds.put("banner-h364", 47);
        typeIds.put("new-product-app", 48); typeIds.put("spu-custom", 50);
        typeIds.put("multiple-spu", 51);

    }

    public static int getTypeId(String type) {

        // "banner-links" has an entry of 30, but this check returns 0 for it before the map is
        // read.
        if (TextUtils.isEmpty(type) || TextUtils.equals(type, "banner-links")) {
            return 0;
        }

        // Any type not in the table gives 0; for example, "goods" returns 5 and "foo" returns 0.
        if (typeIds.containsKey(type)) {
            return (Integer) typeIds.get(type);
        } else {
            return 0;
        }
    }

}
