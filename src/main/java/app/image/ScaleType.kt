package app.image

/**
 * How ScaledDrawable fits its drawable into its bounds: CENTER_INSIDE never enlarges,
 * FIT_CENTER fits the whole drawable, CENTER_CROP fills the bounds and cuts the overflow.
 */
enum class ScaleType {
    CENTER_INSIDE,
    FIT_CENTER,
    CENTER_CROP
}
