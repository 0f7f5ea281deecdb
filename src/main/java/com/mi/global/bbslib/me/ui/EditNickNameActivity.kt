/*
 * Lets the user edit their nickname and shows it as per-character colour cells. onCreate reads the
 * user level, the stored name and the stored NicknameStyle from MMKV. It reuses the saved cells if
 * they still spell the name, and otherwise splits the name into graphemes and builds default
 * cells. It then puts the style into two ForumViewModel LiveData fields and renders it into the
 * edit box. Each text change goes through changeNameStatus and updateSubmitState, which set the
 * counter and the save button, and saving sends the raw text to viewModel.updateUserName.
 */
package com.mi.global.bbslib.me.ui

import android.icu.text.BreakIterator
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mi.global.bbslib.commonbiz.model.nick.NicknameStyle
import com.mi.global.bbslib.commonbiz.model.nick.TextCell
import com.mi.global.bbslib.commonbiz.viewmodel.ForumViewModel
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.commonui.utils.LevelIconBinder
import com.tencent.mmkv.MMKV
import compat.ResourceColors
import dagger.hilt.android.AndroidEntryPoint
import forum.adapter.MultiActionClickListener
import app.databinding.EditTitleBinding
import app.nick.SpannableTextRenderer
import java.util.Locale
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

@AndroidEntryPoint
@Route(path = "/me/editNickname")
class EditNickNameActivity : Hilt_EditNickNameActivity() {
    override fun initCurrentPage(): String = "edit_nickname"
    /**
     * Inflated on first access, which is setContentView in onCreate, so every later binding call
     * sees those same views.
     */
    val binding: EditTitleBinding by lazy { EditTitleBinding.inflate(layoutInflater) }
    val viewModel: ForumViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ARouter.getInstance().inject(this)
        viewModel.keyword = getCurrentPage()
        viewModel.cursor = getSourceLocationPage()
        binding.apply {
            titleBar.setLeftTitle(titleBar.context.getString(StringResourceIds.str_edit_nickname))
            titleBar.setSubmitButton(StringResourceIds.str_edit_save) {
                // Sends the raw text, and a null Editable becomes an empty string; the button can
                // only be pressed while updateSubmitState has enabled it, that is for 6 to 20
                // chars.
                viewModel.updateUserName(editText.text?.toString().orEmpty())
            }

            // Registered before the setText further down, so the initial name also runs through
            // changeNameStatus and sets the counter and save button as the page opens.
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    changeNameStatus(s?.toString() ?: "")
                }
            })
            // Defaults to 0 when nothing is stored, which keeps such a user below the threshold of
            // 3 given to MultiActionClickListener.
            val level = MMKV.defaultMMKV().decodeInt("key_user_level", 0)
            val levelLayout = levelEntry.layout
            AccessibilityUtils.setButtonRole(levelLayout)
            // Binds the icon for level 3, the same threshold the click handler uses, not the
            // stored level.
            LevelIconBinder.setLevelIcon(levelEntry.levelIcon, 3)
            levelLayout.setOnClickListener {
                // Below level 3 tells of the level that colourful nicknames need, else opens the colour panel.
                MultiActionClickListener(level, 3, this@EditNickNameActivity).onClick(it)
            }

            // Null when no style was ever stored; its cells may also be null or empty.
            val savedStyle: NicknameStyle? = MMKV.defaultMMKV().decodeParcelable("key_user_nick_style", NicknameStyle::class.java)
            val name = MMKV.defaultMMKV().decodeString("key_user_name", "") ?: ""
            // Joins the text of each saved cell, so it can be compared with the stored name.
            val builder = StringBuilder()
            savedStyle?.cells?.forEach { cell ->
                builder.append(cell.char)
            }
            val savedCells = savedStyle?.cells
            // The saved style is only reused while it still spells the current user name
            val cells: List<TextCell>? = if (!savedCells.isNullOrEmpty() && builder.toString() == name) {
                // With name "Ann" and saved cells "A", "n", "n" the strings match and the coloured
                // cells are kept; after a rename to "Anna" the else branch builds plain cells
                // instead.
                savedCells
            } else {
                // A blank name yields no graphemes, and so an empty cell list rather than null.
                val graphemes: List<String> = if (!name.isBlank()) {
                    val parts = ArrayList<String>()
                    // From API level N the ICU iterator returns whole grapheme clusters, so this
                    // branch needs no merging.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        val iterator = BreakIterator.getCharacterInstance(Locale.ROOT)
                        iterator.setText(name)
                        // first() returns 0 and each next() returns the following boundary until
                        // DONE, so "ab" gives boundaries 0, 1, 2 and parts "a", "b".
                        var partStart = iterator.first()
                        var partEnd = iterator.next()
                        while (partEnd != BreakIterator.DONE) {
                            parts.add(name.substring(partStart, partEnd))
                            partStart = partEnd
                            partEnd = iterator.next()
                        }
                        parts
                    } else {
                        val iterator = java.text.BreakIterator.getCharacterInstance(Locale.ROOT)
                        iterator.setText(name)
                        var partStart = iterator.first()
                        var partEnd = iterator.next()
                        while (partEnd != java.text.BreakIterator.DONE) {
                            parts.add(name.substring(partStart, partEnd))
                            partStart = partEnd
                            partEnd = iterator.next()
                        }
                        if (parts.isNotEmpty()) {
                            // java.text.BreakIterator splits emoji sequences, so they are joined again here
                            val merged = ArrayList<String>()
                            var index = 0
                            // Each pass starts a grapheme at index, appends the following parts
                            // that belong to it and jumps index to next; next is always at least
                            // index + 1, so the loop ends.
                            while (index < parts.size) {
                                var grapheme = parts[index]
                                var next = index + 1
                                // regional indicator pairs (flags)
                                if (grapheme.isNotEmpty()) {
                                    val codePoint = grapheme.codePointAt(0)
                                    // Two regional indicators in a row form one grapheme: parts
                                    // [RI, RI, "x"] become [RI+RI, "x"], with next moving from 1
                                    // to 2.
                                    if (codePoint in 127462 until 127488 && next < parts.size) {
                                        val following = parts[next]
                                        if (following.isNotEmpty()) {
                                            val followingCodePoint = following.codePointAt(0)
                                            if (followingCodePoint in 127462 until 127488) {
                                                grapheme += parts[next]
                                                next = index + 2
                                            }
                                        }
                                    }
                                }
                                // skin tone modifiers
                                while (next < parts.size) {
                                    val part = parts[next]
                                    if (part.isEmpty()) {
                                        break
                                    }
                                    val codePoint = part.codePointAt(0)
                                    // Appends consecutive parts whose first code point lies in the
                                    // modifier range, and stops at the first part that does not.
                                    if (codePoint < 127995 || codePoint >= 128000) {
                                        break
                                    }
                                    grapheme += parts[next]
                                    next++
                                }
                                // zero width joiner sequences
                                while (next < parts.size - 1) {
                                    val part = parts[next]
                                    if (part.length != 1 || part[0] != '\u200d') {
                                        break
                                    }
                                    // Each joiner pulls in the next part and then any modifiers on
                                    // it, so X, joiner, Y, modifier, joiner, Z becomes one
                                    // grapheme.
                                    grapheme = grapheme + parts[next] + parts[next + 1]
                                    next += 2
                                    while (next < parts.size) {
                                        val modifier = parts[next]
                                        if (modifier.isEmpty()) {
                                            break
                                        }
                                        val codePoint = modifier.codePointAt(0)
                                        if (codePoint < 127995 || codePoint >= 128000) {
                                            break
                                        }
                                        grapheme += parts[next]
                                        next++
                                    }
                                }
                                // variation selectors
                                selectors@ while (next < parts.size) {
                                    val part = parts[next]
                                    if (part.isEmpty()) {
                                        break
                                    }
                                    var offset = 0
                                    while (offset < part.length) {
                                        val codePoint = part.codePointAt(offset)
                                        if (codePoint < 65024 || codePoint >= 65040) {
                                            break@selectors
                                        }
                                        offset += Character.charCount(codePoint)
                                    }
                                    grapheme += parts[next]
                                    next++
                                }
                                // combining enclosing keycap
                                if (next < parts.size) {
                                    val part = parts[next]
                                    var offset = 0
                                    while (offset < part.length) {
                                        val codePoint = part.codePointAt(offset)
                                        if (codePoint == 8419) {
                                            grapheme += parts[next]
                                            next++
                                            break
                                        }
                                        offset += Character.charCount(codePoint)
                                    }
                                }
                                index = next
                                merged.add(grapheme)
                            }
                            merged
                        } else {
                            parts
                        }
                    }
                } else {
                    emptyList()
                }
                val oldCells = emptyMap<Int, TextCell>()
                // Running UTF-16 offset: each cell spans [cellStart, cellEnd) of the name, so "a"
                // followed by a surrogate-pair emoji gives the spans 0..1 and 1..3.
                var cellStart = 0
                graphemes.mapIndexed { position, grapheme ->
                    val cellEnd = grapheme.length + cellStart
                    val oldCell = oldCells[position]
                    val cell = if (oldCell != null && oldCell.char == grapheme) {
                        oldCell.copy(index = position, charStart = cellStart, charEnd = cellEnd)
                    } else {
                        // An empty grapheme counts as plain text.
                        val isEmoji = if (grapheme.isEmpty()) {
                            false
                        } else {
                            var regionalCount = 0
                            var hasKeycap = false
                            var hasEmoji = false
                            var offset = 0
                            while (offset < grapheme.length) {
                                val codePoint = grapheme.codePointAt(offset)
                                if (codePoint in 127462 until 127488) {
                                    regionalCount++
                                } else if (codePoint == 8419) {
                                    hasKeycap = true
                                } else if (codePoint in 128512 until 128592
                                    || codePoint in 127744 until 128512
                                    || codePoint in 128640 until 128768
                                    || codePoint in 129280 until 129536
                                    || codePoint in 129536 until 129648
                                    || codePoint in 127232 until 127488
                                    || codePoint in 9728 until 9984
                                    || codePoint in 9984 until 10176
                                    || codePoint in 128768 until 128896
                                    || codePoint in 128896 until 129024
                                    || codePoint in 129024 until 129280
                                    || codePoint in 127136 until 127232
                                ) {
                                    hasEmoji = true
                                }
                                offset += Character.charCount(codePoint)
                            }
                            // Two or more regional indicators, or any keycap, mark the cell as
                            // emoji; otherwise it needs a code point in the listed ranges. A lone
                            // regional indicator only hits the first branch, so regionalCount is 1
                            // and the cell is not emoji.
                            if (regionalCount >= 2 || hasKeycap) true else hasEmoji
                        }
                        // New cells get colour "#000000", 1.0f and the computed offsets, and
                        // position is the grapheme's index in the list.
                        TextCell(position, grapheme, isEmoji, "#000000", 1.0f, cellStart, cellEnd)
                    }
                    cellStart = cellEnd
                    cell
                }
            }
            // Pairs the stored name with cells that, in both branches, join back to exactly that
            // name.
            val nicknameStyle = NicknameStyle(name, cells)
            // Both LiveData fields receive the same instance.
            viewModel.xfcBoardList.value = nicknameStyle
            viewModel.draftDetail.value = nicknameStyle
            editText.setText(
                SpannableTextRenderer.colorizeText(nicknameStyle.cells ?: emptyList(), nicknameStyle.text, false)
            )
            // Any value from discoverList hides and clears the message line, whatever the value
            // is.
            viewModel.discoverList.observe(this@EditNickNameActivity) {
                showSuccessMsg()
            }
            // Each of these two observers wraps EditNickNameLambda with the same tag as its
            // ObserverAdapter: 1 here and 0 below.
            viewModel.loadResult.observe(this@EditNickNameActivity, ObserverAdapter(1, EditNickNameLambda(this@EditNickNameActivity, 1)))
            // The colour panel's saved style: the profile reloads and the preview redraws.
            viewModel.needsTitleUpdate.observe(this@EditNickNameActivity, ObserverAdapter(0, EditNickNameLambda(this@EditNickNameActivity, 0)))
        }
    }

    /**
     * Counts UTF-16 chars, so a surrogate-pair emoji adds 2. For "abc" the counter reads 3/20 and
     * save is disabled, for "abcdef" it reads 6/20 and save is enabled, and 21 or more disables it
     * again.
     */
    fun changeNameStatus(name: String) {
        val length = name.length
        binding.countText.text = String.format("%s/20", length)
        updateSubmitState(length in 6..20)
    }

    /**
     * Hides and empties the line that showErrorMessage fills.
     */
    fun showSuccessMsg() {
        binding.apply {
            summaryText.isVisible = false
            summaryText.text = ""
        }
    }

    /**
     * Keeps the button state and the counter colour in step: enabled goes with etTipsColor,
     * disabled with etErrorTextColor.
     */
    fun updateSubmitState(isEnable: Boolean) {
        binding.apply {
            if (isEnable) {
                titleBar.rightSubmitButton.isEnabled = true
                val color = ResourceColors.getColor(resources, CommonUiColors.etTipsColor);
                countText.setTextColor(color)
            } else {
                titleBar.rightSubmitButton.isEnabled = false
                val color = ResourceColors.getColor(resources, CommonUiColors.etErrorTextColor);
                countText.setTextColor(color)
            }
        }
    }

    /**
     * Counterpart of showSuccessMsg; the message stays shown until that method is called.
     */
    fun showErrorMessage(msg: String) {
        binding.apply {
            summaryText.isVisible = true
            summaryText.text = msg
        }
    }

}
