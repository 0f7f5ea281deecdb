package com.mi.global.bbslib.commonbiz.viewmodel

/**
 * The tab of the thread list that a search result is tracked under: history, other, trending.
 */
sealed class ThreadListTab

object FirstTab : ThreadListTab()

object SecondTab : ThreadListTab()

object ThirdTab : ThreadListTab()
