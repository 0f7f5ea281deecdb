package app.common

/** Screen width and height in pixels, filled by ShopApp.init. */
class ScreenSize {
    @JvmField var width = 0
    @JvmField var height = 0
}
