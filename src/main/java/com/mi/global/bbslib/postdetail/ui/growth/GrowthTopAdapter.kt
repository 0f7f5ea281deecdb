package com.mi.global.bbslib.postdetail.ui.growth

/** The growth plan header's level row: the levels' names, styled after the user's level. */
typealias GrowthTopAdapter = LevelPathAdapter
