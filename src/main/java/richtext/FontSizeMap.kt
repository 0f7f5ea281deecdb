package richtext

/**
 * Text sizes (sp) of the rich-text "size" attribute when it is a plain number: the seven steps of
 * the HTML font size scale, 1 the smallest and 7 the largest.
 */
object FontSizeMap {
    val sizes: Map<Int, Int> = mapOf(1 to 10, 2 to 13, 3 to 16, 4 to 18, 5 to 24, 6 to 32, 7 to 48)
}
