package ze;

import android.text.TextUtils;

import com.mi.global.shop.model.home.element.ElementInfo;
import com.mi.global.shop.model.home.element.ImageInfo;

import widget.ImageUrls;

/**
 * Image addresses of the shop's home and category lists: a relative or scheme-less address
 * ("//cdn...", "cdn...") becomes an https one, an http(s) address stays as it is, an empty one
 * gives "". The shop's callers name the same fix-up in several ways; each name does it.
 */
public abstract class ImageUrlHelper {

    public static String toFullUrl(String url) {
        return ImageUrls.toHttpsUrl(url);
    }

    public static String toAbsoluteUrl(String url) {
        return toFullUrl(url);
    }

    public static String getFullUrl(String url) {
        return toFullUrl(url);
    }

    public static String resolveUrl(String url) {
        return toFullUrl(url);
    }

    public static String formatUrl(String url) {
        return toFullUrl(url);
    }

    public static String toCdnUrl(String url) {
        return toFullUrl(url);
    }

    public static String getImageUrl(String url) {
        return toFullUrl(url);
    }

    /**
     * The element's first image, mobile source first and widescreen when that is empty; "" when
     * the element has no image.
     */
    public static String getImageUrl(ElementInfo info) {
        if (info == null || info.getImages() == null || info.getImages().isEmpty()) {
            return "";
        }
        ImageInfo image = info.getImages().get(0);
        if (image == null || image.getSrc() == null) {
            return "";
        }
        String mobile = image.getSrc().getMobile();
        if (TextUtils.isEmpty(mobile)) {
            mobile = image.getSrc().getWidescreen();
        }
        return toFullUrl(mobile);
    }
}
