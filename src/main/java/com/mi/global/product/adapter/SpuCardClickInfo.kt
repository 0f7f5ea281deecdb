package com.mi.global.product.adapter

/**
 * What a multiple-spu card's click reads from its adapter: the promotion id, the card's view holder
 * and its element info.
 */
class SpuCardClickInfo(@JvmField val promotionId: Int, @JvmField val viewHolder: Any?, @JvmField val elementInfo: Any?)
