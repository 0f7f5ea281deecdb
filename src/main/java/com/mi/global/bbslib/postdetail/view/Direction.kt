package com.mi.global.bbslib.postdetail.view

/** Direction of a gradient: left to right or top to bottom (DirectionSwitchMap maps their ordinals). */
enum class Direction {
    LEFT_RIGHT, TOP_BOTTOM
}
