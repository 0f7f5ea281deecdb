package com.mi.global.bbslib.me.view

/**
 * The look of the level card for one level: the title's gradient colours, the progress bar's
 * colours, the text colour, the icon background, the bottom strip's colour resource and whether
 * the level is the highest one (which shows the gradient subtitle row).
 */
class EventDetailActivityParams(
    val remoteGradientColors: IntArray,
    val bgColor: Int,
    val progressColor: Int,
    val textColor: Int,
    val backgroundRes: Int,
    val botBgColor: Int,
    val isHighLevel: Boolean
)
