package app.anim

/**
 * One dot of an icon's particle explosion: its place, colour, size and opacity. update moves it
 * to a point of the explosion's animation (the animator's fraction).
 */
abstract class ParticleBase {
    var color = 0
    @JvmField
    var alpha = 0f
    @JvmField
    var x = 0f
    @JvmField
    var y = 0f
    @JvmField
    var startX = 0f
    @JvmField
    var startY = 0f
    var velocityX = 0f
    var velocityY = 0f
    @JvmField
    var scale = 0f
    @JvmField
    var baseScale = 0f
    var fadeInStart = 0f
    var fadeOutStart = 0f

    /** A burst dot's start delay and end margin, as fractions of the animation (it is hidden outside them). */
    @JvmField
    var delayRatio = 0f
    @JvmField
    var tailRatio = 0f

    /** How far a burst dot travels across and up/down over its flight. */
    @JvmField
    var rangeX = 0f
    @JvmField
    var rangeY = 0f

    /** The colour the dot was built with (its pixel of the icon). */
    var kind: Int
        get() = color
        set(value) {
            color = value
        }

    /** The drawn radius, which is the dot's scale. */
    var radius: Float
        get() = scale
        set(value) {
            scale = value
        }

    /** The burst dot's size at rest, which is its base scale. */
    var baseRadius: Float
        get() = baseScale
        set(value) {
            baseScale = value
        }

    /** The burst dot's travel across (rangeX) and up/down (rangeY). */
    var spreadX: Float
        get() = rangeX
        set(value) {
            rangeX = value
        }

    var spreadY: Float
        get() = rangeY
        set(value) {
            rangeY = value
        }

    /** The burst dot's start delay (delayRatio) and end margin (tailRatio). */
    var delayFactor: Float
        get() = delayRatio
        set(value) {
            delayRatio = value
        }

    var lifeFactor: Float
        get() = tailRatio
        set(value) {
            tailRatio = value
        }

    /** Moves the dot to the animator's fraction; a dot without its own update does it in applyInterpolation. */
    open fun update(deltaTime: Float) {
        applyInterpolation(deltaTime)
    }

    /** The burst dot's move to the given fraction of the animation. */
    open fun applyInterpolation(percent: Float) {
    }
}
