/*
 * Moves one particle of a burst from its start point along a fixed velocity while fading it out,
 * driven by the fraction passed to update. The init block fixes the size, velocity, fade window
 * and the start point's relative place in the wraparound rect once. update then reads those values
 * on every frame to set alpha, x, y and scale.
 */
package app.anim

import android.graphics.Point
import android.graphics.Rect
import java.util.Random

class DriftParticle(
    var motionType: Int,
    startPos: Point?,
    kind: Int,
    baseSize: Int,
    wraparoundRect: Rect,
    random: Random
) : ParticleBase() {

    val normalizedStartX: Float
    val normalizedStartY: Float

    override fun update(deltaTime: Float) {
        val progress: Float = (deltaTime / 1.5f)
        // Before its own fade-in point the particle stays fully visible and unmoved; past 1 -
        // fadeOutStart it is hidden.
        if (progress < fadeInStart) {
            alpha = 1.0f
            return
        }
        if (progress > 1.0f - fadeOutStart) {
            alpha = 0.0f
            return
        }
        alpha = 1.0f
        // Rescales the live window to 0..1. For example, fadeInStart 0.1, fadeOutStart 0.2 and
        // deltaTime 0.75 give progress 0.5 and fadeProgress (0.5 - 0.1) / 0.7 ≈ 0.571, so alpha
        // stays 1 here; it then falls linearly from fadeProgress 0.7 to reach 0 at 1.
        val fadeProgress: Float = (progress - fadeInStart) / (1.0f - fadeInStart - fadeOutStart)
        if (fadeProgress >= 0.7f) {
            alpha = 1.0f - ((fadeProgress - 0.7f) / 0.3f)
        }
        val motionProgress: Float = fadeProgress * 1.5f
        // Each type holds the particle still until motionProgress passes its normalized place in
        // the rect, counted from the left (1), right (2), top (3) or bottom (4), so movement
        // sweeps across the burst; any other value leaves x and y unchanged.
        when (motionType) {
            1 -> {
            if (motionProgress > normalizedStartX) {
                val timeOffset: Float = (motionProgress - normalizedStartX)
                y = startY + (velocityY * timeOffset)
                x = startX + (velocityX * timeOffset)
            }
        }
            2 -> {
            if (motionProgress > 1 - normalizedStartX) {
                val timeOffset: Float = (motionProgress - (1 - normalizedStartX))
                y = startY + (velocityY * timeOffset)
                x = startX + (velocityX * timeOffset)
            }
        }
            3 -> {
            if (motionProgress > normalizedStartY) {
                val timeOffset = (motionProgress - normalizedStartY)
                y = startY + (velocityY * timeOffset)
                x = startX + (velocityX * timeOffset)
            }
        }
            4 -> {
            if (motionProgress > 1 - normalizedStartY) {
                val timeOffset: Float = (motionProgress - (1 - normalizedStartY))
                y = startY + (velocityY * timeOffset)
                x = startX + (velocityX * timeOffset)
            }
        }
// no default
        }
        // Scale grows linearly to baseScale * 1.25 when motionProgress reaches 1.5.
        scale = baseScale + ((baseScale / 6) * motionProgress)
    }

    init {
        this.motionType = 3
        this.kind = kind
        alpha = 1.0f
        val sizeRandom = random!!.nextFloat()
        val scaleVariation = ((random.nextFloat() - 0.5f) * baseSize) * 0.5f
        baseScale = baseSize + scaleVariation
        // sizeRandom below 0.6 keeps the base size, 0.6 up to 0.8 gives ×1.4 and 0.8 and above
        // gives ×1.6; the same draw damps sideways speed and boosts downward speed at the 0.2 and
        // 0.8 marks.
        if (sizeRandom >= 0.6f) {
            if (sizeRandom < 0.8f) {
                baseScale *= 1.4f
            } else {
                baseScale *= 1.6f
            }
        }
        scale = baseScale
        val baseVelocityX = (random.nextFloat() - 0.5f) * wraparoundRect!!.width()
        velocityX = (if (sizeRandom >= 0.2f) {
            baseVelocityX * if (sizeRandom >= 0.8f) 0.3f else 0.6f
        } else {
            baseVelocityX
        }) * 3.0f
        val baseVelocityY = (0.5f + (random.nextFloat() * 0.5f)) * wraparoundRect.height()
        velocityY = (if (sizeRandom >= 0.2f) {
            baseVelocityY * if (sizeRandom >= 0.8f) 1.4f else 1.2f
        } else {
            baseVelocityY
        }) * 4.0f
        // startPos must be non-null, since !! throws otherwise.
        startX = startPos!!.x.toFloat()
        val posX = startX
        startY = startPos!!.y.toFloat()
        val posY = startY
        x = posX
        y = posY
        fadeInStart = random.nextFloat() * (1.5f / 10)
        fadeOutStart = random.nextFloat() * 0.4f
        normalizedStartX = (startX - wraparoundRect.left) / wraparoundRect.width()
        normalizedStartY = (startY - wraparoundRect.top) / wraparoundRect.height()
        this.motionType = motionType
    }
}
