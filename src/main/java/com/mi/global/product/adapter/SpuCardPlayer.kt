package com.mi.global.product.adapter

/**
 * What a multiple-spu card's click reads from its adapter's player: the promotion id (a), the card's
 * view holder (b) and its element info (c). The release build kept it in a library lambda group
 * (exoplayer x_2) whose fields have these names.
 */
class SpuCardPlayer(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?)
