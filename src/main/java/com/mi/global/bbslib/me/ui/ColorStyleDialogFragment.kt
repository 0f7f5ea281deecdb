/*
 * Shows a bottom-sheet panel for styling a nickname's colours, with a grid of character tokens, a
 * horizontal row of colour dots, a slider and save, cancel and restore-default buttons. The sheet
 * is forced open on show, and onCreateView stores the binding that onViewCreated and every
 * listener then read through binding!!. User clicks are turned into loadRestData calls on the
 * fragment-scoped NicknameStyleViewModel, keyed by the draft held in the activity-scoped
 * ForumViewModel. Observers tied to viewLifecycleOwner refill the adapters, show the palette and
 * slider, and dismiss the dialog after a successful style save.
 */
package com.mi.global.bbslib.me.ui

import app.adapter.CharacterTokenAdapter
import app.adapter.ColorDotAdapter
import analytics.EventParams
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.dpToPx
import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics2
import com.mi.global.bbslib.commonbiz.viewmodel.ForumViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.NicknameStyleViewModel
import com.mi.global.bbslib.commonbiz.model.nick.NicknamePanelState
import com.mi.global.bbslib.commonui.GridSpacingItemDecoration
import com.mi.global.bbslib.commonui.R
import com.mi.global.bbslib.commonui.SpaceItemDecoration
import app.databinding.SliderPageBinding
import com.google.android.material.slider.Slider
import report.ModuleExposeReporter
import models.PageConfig
import kotlin.math.floor
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class ColorStyleDialogFragment : Hilt_ColorStyleDialogFragment() {
    /**
     * Holds the view binding only between onCreateView and onDestroyView; any binding!! read
     * outside that window throws.
     */
    var binding: SliderPageBinding? = null

    private val nicknameVm by viewModels<NicknameStyleViewModel>()
    private val forumVm by activityViewModels<ForumViewModel>()

    /**
     * The palette provider is built on first use, which happens when the first panel state reaches
     * the eventData observer.
     */
    private val paletteLazy = lazy { ColorPaletteProvider(this) }
    private val characterTokenAdapter = lazy { CharacterTokenAdapter() }
    val colorDotAdapter = lazy { ColorDotAdapter(this) }

    /** The palette colours (ColorPaletteProvider kind 0). */
    val colors: Lazy<List<Int>>
        get() = paletteColors

    /** The panel's style editor (the nickname's cells, palette and selection). */
    val styleViewModel: NicknameStyleViewModel
        get() = nicknameVm

    fun viewModel(): NicknameStyleViewModel = nicknameVm

    /** The nickname screen's view model that the panel shares (its page and its style). */
    val pageViewModel: ForumViewModel
        get() = forumVm

    /** The page the panel reports its clicks on. */
    fun pageSource(): PageConfig = PageConfig(forumVm.pageType, forumVm.sourceLocation)

    /** The character row's adapter. */
    val characterAdapter: Lazy<CharacterTokenAdapter>
        get() = characterTokenAdapter

    /**
     * Adds a show listener that expands the sheet fully; if the dialog is not a BottomSheetDialog
     * or has no sheet view, the cast or !! throws, and the catch leaves the sheet in its default
     * state.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener { dialog ->
                try {
                    //expand bottom sheet
                    val bottomSheet = (dialog as BottomSheetDialog)
                        .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
                    BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = SliderPageBinding.inflate(inflater, container, false).also {
        // The binding is stored before the root is returned, so it is already set when
        // onViewCreated runs.
        binding = it
    }.root


    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the activity-scoped flag (the one a save sets true) each time the view goes, so
        // the next opening of this dialog starts from false.
        forumVm.needsTitleUpdate.value = false
        // Drops the view references; observers on viewLifecycleOwner have stopped by this point,
        // so they no longer reach binding!!.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pageInfo = PageConfig(forumVm.pageType, forumVm.sourceLocation)
        // The expose event is sent only when the reporter accepts this page; each addParam takes
        // the value first and the key second.
        if (ModuleExposeReporter.shouldReport(pageInfo)) {
            val params = EventParams(25)
            params.addParam(pageInfo.currentPage, "page_type")
            params.addParam(pageInfo.sourceLocation, "source_location")
            params.addParam(pageInfo.openPage, "open_page")
            params.addParam("colorful_nickname_panel", "module_name")
            params.addParam("", "button_name")
            AnalyticsTracker.addTip(params, "1222.88.2.1.49282")
            AnalyticsTracker.addCurrentPage(params, "edit_nickname")
            AnalyticsTracker.trackEvent("expose", params.build())
        }
        forumVm.draftDetail.observe(viewLifecycleOwner) {
            ColorStyleObserver(this, 0)(it)
        }


        //字符样式token容器设置
        val tokenSize = resources.getDimensionPixelSize(R.dimen.token_size)
        val tokenSpacing = resources.getDimensionPixelSize(R.dimen.token_spacing)
        val tokensHMargin = resources.getDimensionPixelSize(R.dimen.tokens_h_margin)
        // 计算可用宽度（屏幕宽度 - 左右边距）
        val containerWidth = (resources.displayMetrics.widthPixels - tokensHMargin * 2).coerceAtLeast(0)
        // 计算可以放多少列
        val spanCount = maxOf(1, (containerWidth + tokenSpacing) / (tokenSize + tokenSpacing))
        binding!!.apply {
            rvCharacterTokens.apply {
                adapter = characterTokenAdapter.value
                layoutManager = GridLayoutManager(requireContext(), spanCount)
                addItemDecoration(GridSpacingItemDecoration(spanCount, tokenSpacing, 0))
                setHasFixedSize(true)
            }
        }

        //颜色样式RV间距计算
        val totalWC =
            requireContext().getDisplayMetrics2().widthPixels - 14.dpToPx(requireContext())
        val totalHeight = 84.dpToPx(requireContext())
        // Counts how many items of width totalHeight fit while keeping half an item spare; e.g. if
        // 14.dpToPx is 42 and 84.dpToPx is 252 on a 1080 screen, totalWC is 1038 and floor(4.12 -
        // 0.5) gives 3.
        val calSpan = maxOf(
            1, floor(
                totalWC / totalHeight.toFloat() - 0.5
            ).toInt()
        )
        // Splits the width left after calSpan items plus the half item into an even gap per item;
        // with the numbers above, (1038 - 882) / 3 = 52.
        var itemSpacing = (((totalWC) - (totalHeight * calSpan + totalHeight * 0.5f)) / calSpan).toInt()
        binding!!.rvColorPalette.addItemDecoration(
            SpaceItemDecoration(itemSpacing, 5)
        )

        //颜色样式RV设置
        binding!!.rvColorPalette.apply {
            adapter = colorDotAdapter.value
            // Lets items scroll into the list's padding instead of being clipped at it.
            clipToPadding = false
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        }
        AccessibilityUtils.setButtonRole(binding!!.btnSave)
        AccessibilityUtils.setButtonRole(binding!!.btnRestoreDefault)
        AccessibilityUtils.setButtonRole(binding!!.btnCancel)

        // Nothing happens, and the dialog stays open, when there is no event data or no palette;
        // otherwise every dot is deselected and the draft's nick and ide (empty strings if
        // missing) are reloaded before the dialog closes.
        binding!!.btnRestoreDefault.setOnClickListener {
            nicknameVm.eventData.value?.apply {
                val paletteVal = gradientPaletteValues ?: return@setOnClickListener
                paletteVal.forEach { item ->
                    item.isSelected = false
                }
                forumVm.draftDetail.value?.apply {
                    val id = forumVm.draftDetail.value?.ide ?: ""
                    nicknameVm.loadRestData(forumVm.draftDetail.value?.nick ?: "", id)

                }
                dialog?.dismiss()
            }
        }
        // Clears each palette selection to -1 and sets both font selections to 0 when they are
        // non-null, then passes the draft's ide (empty if none) and the dialog to
        // setSelectedValue.
        binding!!.btnCancel.setOnClickListener {
            nicknameVm.eventData.value?.apply {
                val paletteVal = gradientPaletteValues ?: return@setOnClickListener
                paletteVal.forEach { item ->
                    item.selectedValue = -1
                }
                primaryFontValue?.selectedValue?.apply {
                    primaryFontValue!!.selectedValue = 0
                }
                fontNumValue?.selectedValue?.apply {
                    fontNumValue!!.selectedValue = 0
                }
                setSelectedValue(
                    forumVm.draftDetail.value?.ide ?: "",
                    dialog
                )


            }
        }
        // Save clears the palette row's child views and closes the dialog; this listener makes no
        // view-model call.
        binding!!.btnSave.setOnClickListener {
            binding!!.rvColorPalette.removeAllViews()
            dialog?.dismiss()
        }
        binding!!.tertiaryText.setOnClickListener(ColorStyleClickListener(this, 2))

        nicknameVm.eventData.observe(viewLifecycleOwner) { data ->
            // An event without the panel's state is the save's answer.
            if (data.data !is NicknamePanelState) return@observe ColorStyleObserver(this, 2)(data)
            paletteLazy.value.generate()

            data.isColorStyle = false
            data.isChoiceFontColor = false
            data.isChoiceFontStyle = false
            colorDotAdapter.value.submitList(data.gradientPaletteValues)
            characterTokenAdapter.value.submitList(data.characterTokenValues)
        }
        // Any cells update makes the palette and the slider visible; the value itself is not read.
        nicknameVm.uiCellsLiveData.observe(viewLifecycleOwner) { data ->
            binding!!.rvColorPalette.apply {
                visibility = View.VISIBLE
            }
            binding!!.slider.apply {
                visibility = View.VISIBLE
            }
        }

        // A token click reloads with the draft's nick and ide, then resets that token and rebinds
        // its cell; nothing is reloaded when there is no draft.
        characterTokenAdapter.value.listener = { position ->
            ColorStyleObserver(this, 4)(position)
            forumVm.draftDetail.value?.apply {
                nicknameVm.loadRestData(forumVm.draftDetail.value?.nick ?: "", ide)
                characterTokenAdapter.value.restData(position)
                characterTokenAdapter.value.notifyItemChanged(position)
            }

        }
        // Dot 0 shows the palette and the slider and returns. Any other dot hides the palette
        // (INVISIBLE keeps its space) and then takes one of three cases: a repeat count of 0
        // reloads with the nick; gpType 2 reloads with the repeat count as a string; anything else
        // shows the palette and slider again.
        colorDotAdapter.value.listener = listener@{ pos ->
            ColorStyleObserver(this, 5)(pos)
            val select = colorDotAdapter.value.getChoiceData(pos)
            val repeatItemCount = colorDotAdapter.value.getRepeatItemCount(select)

            forumVm.draftDetail.value?.apply {
                characterTokenAdapter.value.restData(pos)
                // The slider's float is cut to an integer string before loading, e.g. 3.0 becomes
                // "3".
                nicknameVm.loadRestData(binding!!.slider.value.toInt().toString(), ide)
            }
            if (pos == 0) {
                binding!!.rvColorPalette.apply {
                    visibility = View.VISIBLE
                }
                binding!!.slider.apply {
                    visibility = View.VISIBLE
                }
                binding!!.slider.apply {
                    valueFrom = 0.0f
                    // The Slider needs its value inside valueFrom..valueTo, so the range is set
                    // first; e.g. 6 dots give a range of 0..5.
                    valueTo = colorDotAdapter.value.itemCount.toFloat() - 1
                    value = repeatItemCount.toFloat()
                }
                return@listener
            }

            binding!!.rvColorPalette.visibility = View.INVISIBLE

            var visable = false

            if (repeatItemCount == 0) {
                forumVm.draftDetail.value?.apply {
                    nicknameVm.loadRestData(forumVm.draftDetail.value?.nick ?: "", ide)
                    this@ColorStyleDialogFragment.characterTokenAdapter.value.restData(pos)
                }
                visable = false
            } else if (select?.gpType == 2) {
                forumVm.draftDetail.value?.apply {
                    nicknameVm.loadRestData(
                        colorDotAdapter.value.getRepeatItemCount(select).toString(),
                        ide
                    )
                }
                visable = false
            } else {
                visable = true
            }
            if (visable) {
                // Only a selected dot repaints the gradient track and resets the slider; an empty
                // palette leaves the track transparent.
                if (select?.isSelected == true) {
                    val intArray: IntArray = select.palette?.toIntArray() ?: intArrayOf()
                    if (intArray.isEmpty()) {
                        binding!!.gradientTrack.setBackgroundColor(Color.TRANSPARENT)
                    } else {
                        // A GradientDrawable with its default orientation runs the palette colours
                        // from top to bottom across the track.
                        val drawable = GradientDrawable().apply {
                            shape = GradientDrawable.RECTANGLE
                            colors =
                                intArray
                        }
                        binding!!.gradientTrack.background = drawable
                    }
                    binding!!.slider.apply {
                        valueFrom = 0.0f
                        valueTo = colorDotAdapter.value.itemCount.toFloat() - 1
                        value = repeatItemCount.toFloat()
                    }

                }

                binding!!.rvColorPalette.apply {
                    visibility = View.VISIBLE
                }
                binding!!.slider.apply {
                    visibility = View.VISIBLE
                }
            }
        }
        // Value changes go to ColorStyleSliderListener; the touch callbacks below do nothing.
        binding!!.slider.addOnChangeListener(
            ColorStyleSliderListener(this)
        )
        binding!!.slider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {}

            override fun onStopTrackingTouch(slider: Slider) {}
        })


        // A successful style save closes the panel; a failed one leaves it open.
        nicknameVm.styleData.observe(viewLifecycleOwner) { data ->
            if (data.success) {
                dialog?.dismiss()
            }
        }

        nicknameVm.selectedLiveData.observe(viewLifecycleOwner) {
            ColorStyleObserver(this, 1)(it)
        }

    }


}
