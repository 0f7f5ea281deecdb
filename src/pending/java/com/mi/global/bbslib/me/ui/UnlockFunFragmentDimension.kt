/*
 * Computes pixel sizes for the fragment by kind: 44% of the screen height, or 81% of heightLazy.
 */
package com.mi.global.bbslib.me.ui

import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics

class UnlockFunFragmentDimension(
   private val kind: Int,
   private val fragment: UnlockFunFragment,
) : Function0<Any?> {

   override fun invoke(): Any {
      var result: Any? = null
      when (kind) {
         0 -> {
            val context = fragment.requireContext()
            // For example, a 2400 px screen gives 1056; converting to Int drops any fraction.
            result = (getDisplayMetrics(context).heightPixels * 0.44).toInt()
         }
         else -> {
            result = ((fragment.heightLazy.value as Number).toInt() * 0.81f).toInt()
         }
      }

      return result!!
   }
}
