package app.richtext

/**
 * One block of a rich-text post body, as the post detail list shows it; type tells the kinds
 * apart (1 text, 2 image, 4 video, 5 quote).
 */
abstract class ContentItem(val type: Int)
