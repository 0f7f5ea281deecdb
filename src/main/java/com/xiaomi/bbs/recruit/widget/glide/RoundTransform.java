/*
 * Glide bitmap transformation that first center-crops the image to the requested size, then draws
 * it onto a same-sized bitmap with rounded corners.
 */
package com.xiaomi.bbs.recruit.widget.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * @Describe 圆角
 */
public class RoundTransform extends BitmapTransformation {

    /**
     * Static, so every instance shares it: constructing a new RoundTransform changes the radius
     * used by all existing ones.
     */
    private static float radius = 0f;

    public RoundTransform(float radius) {
        RoundTransform.radius = radius;
    }

    private static Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // Reuses a pooled ARGB_8888 bitmap of matching size when the pool has one, and otherwise
        // allocates a new one.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The CLAMP shader paints the source pixels, so drawing a rounded rect with it leaves the
        // corner areas outside the curve unpainted.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return roundCrop(pool, bitmap);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest digest) {

    }

    /**
     * Example: radius 12.6 gives the class name followed by 13, since the radius is rounded to a
     * whole number.
     */
    public String getId() {
        return getClass().getName() + Math.round(radius);
    }

}
