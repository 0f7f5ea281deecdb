package com.mi.global.bbslib.discover.ui

/** The page name that the following feed reports its posts' exposure under. */
const val FROM_FOLLOWING = "home_following"
