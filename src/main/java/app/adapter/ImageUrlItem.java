/*
 * Lets ChatAdapter's URL list skip duplicates through equals.
 */
package app.adapter;

import android.text.TextUtils;

public final class ImageUrlItem {

    public String url;

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ImageUrlItem) {
            String otherUrl = ((ImageUrlItem) obj).url;
            // Two items match when both URLs are non-empty and equal; otherwise only the same
            // instance is equal.
            if (!TextUtils.isEmpty(otherUrl) && !TextUtils.isEmpty(url)) {
                return url.equals(otherUrl);
            }
        }
        return super.equals(obj);
    }
}
