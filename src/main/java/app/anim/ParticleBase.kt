package app.anim

/**
 * One dot of an icon's particle explosion: its place, colour, size and opacity. update moves it
 * to a point of the explosion's animation (the animator's fraction).
 */
abstract class ParticleBase {
    var color = 0
    var alpha = 0f
    var x = 0f
    var y = 0f
    var startX = 0f
    var startY = 0f
    var velocityX = 0f
    var velocityY = 0f
    var scale = 0f
    var baseScale = 0f
    var fadeInStart = 0f
    var fadeOutStart = 0f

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

    abstract fun update(deltaTime: Float)
}
