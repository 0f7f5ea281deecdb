package com.mi.global.shop.widget.exposure

/**
 * Receives the adapter position that a scroll newly brought into view.
 */
interface ISlidePositionListener {
    fun receiveSlidePosition(position: Int)
}
