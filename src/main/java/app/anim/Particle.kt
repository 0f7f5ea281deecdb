package app.anim

import android.animation.ValueAnimator
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import com.mi.global.bbslib.commonbiz.utils.particle.ParticleSmasher

/**
 * One icon broken into a grid of dots (cells), drawn by the smasher while animator runs from 0 to 1.
 */
class Particle(val smasher: ParticleSmasher, val targetView: ImageView) {
    /** The view that redraws the dots each frame. */
    val view: View get() = smasher
    var animator: ValueAnimator? = ValueAnimator.ofFloat(0f, 1f)
    var cells: Array<Array<ParticleBase?>> = emptyArray()
    val paint: Paint? = Paint(Paint.ANTI_ALIAS_FLAG)

    /** Told when the explosion ends; cleared when the dialog that owns it goes away. */
    var listener: Any? = null
}
