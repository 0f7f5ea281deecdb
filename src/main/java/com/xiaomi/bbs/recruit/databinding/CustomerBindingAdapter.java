/*
 * Data binding adapters that map custom layout attributes onto views: Glide loads avatars and
 * rounded images with fallback drawables, a text view gets a sized leading icon, and a
 * CustomerEditText gets a change listener. Data binding calls these static methods again whenever
 * a bound value changes.
 */
package com.xiaomi.bbs.recruit.databinding;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.common.utils.DensityUtil;
import com.common.utils.StringUtils;
import com.xiaomi.bbs.recruit.R;
import com.xiaomi.bbs.recruit.widget.CustomerEditText;
import com.xiaomi.bbs.recruit.widget.glide.RoundTransform;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class CustomerBindingAdapter {

    @BindingAdapter(value = {"drawable_user"}, requireAll = false)
    public static void drawableUser(ImageView image, String url) {
        // An empty or null URL sets the default avatar directly and skips Glide; otherwise the
        // image is cropped to a circle, with the same avatar shown if the load fails.
        if (StringUtils.isEmpty(url)){
            image.setImageResource(R.mipmap.icon_default_user);
            return;
        }
        Glide.with(image.getContext())
                .asDrawable()
                .load(url)
                .circleCrop()
                .error(R.mipmap.icon_default_user)
                .into(image);
     }

    @BindingAdapter(value = {"drawable_more"}, requireAll = false)
    public static void drawableMore(TextView text, int rightId) {
        // Bounds must be set before setCompoundDrawables, which draws the drawable at exactly
        // those bounds: 20 by 23 dp in the left slot, 10 dp from the text.
        Drawable drawable = text.getResources().getDrawable(rightId);
        drawable.setBounds(0, 0, (int) DensityUtil.dp2px(20), (int) DensityUtil.dp2px(23));
        text.setCompoundDrawables(drawable, null, null, null);
        text.setCompoundDrawablePadding((int) DensityUtil.dp2px(10));
    }

    @BindingAdapter(value = {"onChange"}, requireAll = false)
    public static boolean onTextChanged(CustomerEditText image) {
        return false;
    }

    @BindingAdapter(value = {"addTextChangeListener"}, requireAll = false)
    public static void setOnTextChanged(CustomerEditText image, boolean bind) {
    }

    /**
     * With requireAll false, a layout that sets only drawableResource passes 0 for drawableRadius,
     * so RoundTransform gets a zero radius.
     */
    @BindingAdapter(value = {"drawableResource", "drawableRadius"}, requireAll = false)
    public static void setDrawableResource(ImageView view, String drawableResource, float drawableRadius) {
        RequestOptions options = new RequestOptions().centerCrop().transform(new RoundTransform(DensityUtil.dp2px(drawableRadius)));
        // The error image is also the placeholder while loading, and disk caching is off, so each
        // bind fetches again unless Glide's memory cache still holds it.
        Glide.with(view.getContext())
                .asDrawable()
                .load(drawableResource)
                .placeholder(R.mipmap.img_error_default)
                .error(R.mipmap.img_error_default)
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(view);
    }

    @BindingAdapter(value = {"editTextChangeListener"}, requireAll = false)
    public static void setChangeListener(CustomerEditText edit, final CustomerEditText.OnChangeValueListener valueListener) {
        // The binding listener is adapted to the widget's own listener type through a method
        // reference; a null binding value clears the widget's listener.
        edit.setChangeValueListener(valueListener == null ? null : valueListener::changed);
    }

}
