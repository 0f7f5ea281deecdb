package app.richtext

/**
 * A blank line between attributed lines of a rich-text post body, shown as a divider (type 3).
 */
object DividerItem : ContentItem(3)
