package com.mi.global.bbslib.commonui

/**
 * Marks a holder of what a zoomable crop view's scale depends on (the crop screen's callback
 * keeps the fit scale, the max scale and the crop state). It asks for no members.
 */
interface ScaleCallback
