/*
 * Inflates a two-image layout, sizes both images and tints one according to the app theme, then
 * reacts to the shared HomeViewModel. The two ImageViews are looked up by hand and wrapped in
 * ThumbnailPairBinding, and the fragment fails fast if either one is absent. The binding is
 * non-null only from onCreateView until onDestroyView, and every later method relies on that
 * window.
 */
package com.mi.global.bbslib.me.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.mi.global.bbslib.commonbiz.ui.CommonBaseFragment
import com.mi.global.bbslib.commonbiz.viewmodel.HomeViewModel
import com.tencent.mmkv.MMKV
import app.databinding.ThumbnailPairBinding
import app.res.ids.DrawableResIds
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds
import app.res2.DimenRes

class UnlockFunFragment : CommonBaseFragment() {

    var binding: ThumbnailPairBinding? = null

    private val viewModel: HomeViewModel by activityViewModels()

    /**
     * Both dimensions are lazy so that resources are read only after the fragment is attached, on
     * first use in onViewCreated.
     */
    private val imgMinHeight by lazy { resources.getDimensionPixelOffset(DimenRes.img_min_height) }

    private val imgSize by lazy { resources.getDimensionPixelSize(DimenRes.width_img_size) }

    var funType = 1
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view =
            inflater.inflate(LayoutResIds.me_fragment_unlock_fun, container, false)

        // The id variable tracks which lookup is in progress, so that the exception below names
        // the view that was missing.
        var id = ViewIds.imgFun
        view.findViewById<ImageView>(id)?.let { imgFun ->
            id = ViewIds.imgFunBg
            view.findViewById<ImageView>(id)?.let { imgFunBg ->
                binding = ThumbnailPairBinding(view as androidx.constraintlayout.widget.ConstraintLayout, imgFun, imgFunBg, 0)
                // The default of 1 applies only when arguments is null, because a bundle without
                // "type" gives 0 from getInt.
                funType = arguments?.getInt("type") ?: 1
                // Because let is inline, this return exits onCreateView itself.
                return binding!!.root
            }
        }
        throw kotlin.NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The second image gets the minimum height, and the first becomes a square of imgSize by
        // imgSize.
        val imgFunBgLp = binding!!.imageSecond.layoutParams as ConstraintLayout.LayoutParams
        imgFunBgLp.height = imgMinHeight
        fun performOperation() {
            binding!!.imageSecond.layoutParams = imgFunBgLp
            applyAlpha()
        }
        performOperation()
        val imgFunLp = binding!!.imageFirst.layoutParams as ConstraintLayout.LayoutParams
        imgFunLp.width = imgSize
        fun updateLayout() {
            imgFunLp.height = imgSize
            binding!!.imageFirst.layoutParams = imgFunLp
        }
        updateLayout()
        // The emitted value is ignored, and each emission resets the same default drawable.
        // Observing with viewLifecycleOwner stops updates before onDestroyView clears the binding.
        viewModel.blockData.observe(viewLifecycleOwner) {
            binding!!.imageSecond.setImageResource(DrawableResIds.me_default_block)
        }

    }

    private fun applyAlpha() {
        // A theme value of 2 gives alpha 0.8, and any other value, including the missing-key
        // default of -1, gives full opacity.
        val currentTheme = MMKV.defaultMMKV().decodeInt("config_app_theme", -1)
        val autoAlpha = if (currentTheme == 2) 0.8f else 1f
        binding!!.imageSecond.alpha = autoAlpha
    }

}
