package app.anim;

/**
 * Moves along a parabolic arc and fades out near the end.
 */
public final class EaseBounceAnimation extends ParticleBase {
    /**
     * 计算弹跳效果的动画位置
     *
     * @param percent 动画时间占总动画时间的比例
     */
    @Override
    public final void applyInterpolation(float percent) {
        // Stretches the timeline so that percent 1.5 maps to t 1; when percent stops at 1, t only
        // reaches about 0.67.
        float t = percent / 1.5f;

        // Hidden before the delay and after the tail window; position is not updated there.
        if (t < delayRatio || t > 1 - tailRatio) {
            alpha = 0;
            return;
        }

        // Fully opaque until the move passes 70%.
        alpha = 1.0f;
        // 移动过程的百分比（0到1）
        float moveRatio = (t - delayRatio) / (1 - delayRatio - tailRatio);
        // 后30%的动画过程中逐渐透明
        if (moveRatio >= 0.7f) {
            // At moveRatio 0.85 alpha is 0.5, and it reaches 0 at 1.
            alpha = 1 - (moveRatio - 0.7f) / 0.3f;
        }
        // 动画过程整体的百分比（0到1.5）
        float animRatio = moveRatio * 1.5f;
        // 计算动画位置
        x = startX + rangeX * animRatio;
        // Parabola in animRatio: zero offset at 0 and 1, lowest value −0.25·rangeY at 0.5, and
        // +0.75·rangeY at 1.5.
        y = startY + (animRatio - 1) * animRatio * rangeY;
        // Grows by a quarter of baseScale per unit, reaching 1.375 times baseScale at animRatio
        // 1.5.
        scale = baseScale + (baseScale / 4) * animRatio;
    }

}
