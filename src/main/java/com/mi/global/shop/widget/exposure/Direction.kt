package com.mi.global.shop.widget.exposure

/** Vertical scroll direction of a list. */
enum class Direction {
    UP, DOWN
}
