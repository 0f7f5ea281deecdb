/*
 * Shrinks ViewPager2 pages as they move away from the centre position.
 */
package app.headlines.ui;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class ScalePageTransformer implements ViewPager2.PageTransformer {
    @Override
    public void transformPage(View view, float position) {
        // At position 0 both scales are 1; at ±1 the width scales to 0.9 and the height to 0.85.
        float abs = 1.0f - Math.abs(position);
        view.setScaleX((0.1f * abs) + 0.9f);
        view.setScaleY((abs * 0.15f) + 0.85f);
    }
}
