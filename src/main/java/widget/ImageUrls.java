/*
 * Normalizes image addresses so every non-empty result carries an explicit scheme.
 */
package widget;

import android.text.TextUtils;


import com.xiaomi.elementcell.bean.ElementInfo;
import com.xiaomi.elementcell.bean.ImageInfo;

public abstract class ImageUrls {
    public static String toHttpsUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.startsWith("http")) {
            return url;
        }
        return "https://" + (url.startsWith("//") ? url.replaceFirst("//", "") : url);
    }

    /**
     * Reads only the first image: the mobile source, falling back to widescreen, normalized like
     * toHttpsUrl. The image list may be null or empty, but info itself must not be null.
     */
    public static String imageUrlOf(ElementInfo info) {
        if (info.getImages() != null && info.getImages().size() > 0 && info.getImages().get(0) != null
                && ((ImageInfo) info.getImages().get(0)).getSrc() != null) {
            String mobile = ((ImageInfo) info.getImages().get(0)).getSrc().getMobile();
            // Fall back to the widescreen image
            if (TextUtils.isEmpty(mobile)) {
                mobile = ((ImageInfo) info.getImages().get(0)).getSrc().getWidescreen();
            }
            if (TextUtils.isEmpty(mobile)) {
                return "";
            }
            if (mobile.startsWith("http")) {
                return mobile;
            }
            return "https://" + (mobile.startsWith("//") ? mobile.replaceFirst("//", "") : mobile);
        }
        return "";
    }

    /**
     * Same rules as toHttpsUrl, but null or empty input returns null instead of "".
     */
    public static String toHttpsUrlOrNull(String url) {
        if (url != null && !url.isEmpty()) {
            if (url.startsWith("http")) {
                return url;
            }
            return "https://" + (url.startsWith("//") ? url.replaceFirst("//", "") : url);
        }
        return null;
    }
}
