/*
 * Point with an angle, an index and a distance attached, where equality compares index alone.
 */
package com.mi.global.bbslib.postdetail.ui.growth.path;

import android.graphics.PointF;

import java.util.Locale;

public final class PosTan extends PointF {
    public float angle;
    public int index;
    public float distance;

    public PosTan() {
    }

    /**
     * Copies x, y and angle from the given point, but takes index and distance from the arguments.
     */
    public PosTan(PosTan posTan, int index, float distance) {
        super(posTan.x, posTan.y);
        angle = posTan.angle;
        this.index = index;
        this.distance = distance;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two PosTan instances are equal whenever their indices match. For example, index 3 at
        // (0,0) equals index 3 at (5,5).
        if (obj == null || !(obj instanceof PosTan)) {
            if (this != obj) {
                return false;
            }
        } else if (index != ((PosTan) obj).index) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // Index and distance are not printed, and the default locale decides the decimal
        // separator.
        return String.format(Locale.getDefault(), "x: %f\ty: %f\tangle: %f", Float.valueOf(x), Float.valueOf(y), Float.valueOf(angle));
    }
}
