/*
 * Draws particle effects as circles on this view's canvas. For each Particle whose animator has
 * started, every non-null cell particle is moved to the animator's current value and drawn with
 * that Particle's paint, at an alpha scaled by its own fade. Afterwards the Particle's source view
 * is invalidated so that more frames follow.
 */
package com.mi.global.bbslib.commonbiz.utils.particle

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import app.anim.Particle

class ParticleSmasher @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val particles = ArrayList<Particle>()
    private var canvas: Canvas? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (pi in particles) {
            // Particles with no animator, or one not yet started, are skipped and draw nothing
            // this frame.
            if (pi.animator == null || (pi.animator != null && !pi.animator!!.isStarted)) {
                continue
            }
            for (c in pi.cells) {
                for (p in c) {
                    if (p != null && pi.animator != null) {
                        p.update(pi.animator!!.animatedValue as Float)
                        if (p.alpha > 0) {
                            pi.paint!!.color = p.color
                            // The color's own alpha is scaled by p.alpha, so with p.alpha at 0.5 a
                            // fully opaque color (255) is drawn at 127.
                            pi.paint!!.alpha = (Color.alpha(p.color) * p.alpha).toInt()
                            canvas.drawCircle(p.x, p.y, p.radius, pi.paint!!)
                        }
                    }
                }
            }
            pi.view.invalidate()
        }
    }
}
