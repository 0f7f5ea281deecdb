/*
 * Looks up precomputed points along a path by fraction of its length, writing position and angle
 * into one shared PosTan that each call overwrites and returns.
 */
package app.animation;

import com.mi.global.bbslib.postdetail.ui.growth.path.PosTan;

public final class PathSampler {
    public float totalLength;
    public int  pointCount;
    public float step;
    public PosTan posTan;
    public float[] xs;
    public float[] ys;
    public float[] angles;
    /** The largest x and y of the sampled points. */
    public float maxX;
    public float maxY;

    public final PosTan sampleAt(float f) {
        if (f >= 1f || f < 0) {
            return null;
        }
        // Truncation picks the slot: with pointCount 100, f 0.255 reads index 25; f must stay
        // below 1 so the index stays under pointCount, and each array needs pointCount entries.
        int index = (int) (pointCount * f);
        if (posTan != null) {
            float tempX = xs[index];
            float tempY = ys[index];
            float tempAngles = angles[index];
            posTan.x = tempX;
            posTan.y = tempY;
            posTan.angle = tempAngles;
        }
        return posTan;
    }
}
