package com.mi.global.bbslib.postdetail.ui.search

import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The search screen keeps its history words as one stored string joined by "^", in the order they
 * were searched; clearing the history stores an empty string.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SearchHistoryTest {

    @Test
    fun historyWordsAreStoredJoinedAndClearedAsEmpty() {
        MMKV.initialize(RuntimeEnvironment.getApplication())

        SearchActivity.saveHistoryWords(arrayListOf("redmi note", "hyperos"))
        assertEquals("redmi note^hyperos", MMKV.defaultMMKV().decodeString("pref_key_history_word", null))

        SearchActivity.saveHistoryWords(arrayListOf())
        assertEquals("", MMKV.defaultMMKV().decodeString("pref_key_history_word", null))
    }
}
