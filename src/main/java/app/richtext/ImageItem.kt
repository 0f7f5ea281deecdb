/*
 * Content item of type 2 that holds a single image URL.
 */
package app.richtext

data class ImageItem(val imageUrl: String) : ContentItem(2)
