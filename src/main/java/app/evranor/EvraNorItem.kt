package app.evranor

/**
 * A store menu row as its click reads it: the menu, and its click info when the row is clickable
 * (the holder that reports the click, the page's callback and the element shown).
 */
class EvraNorItem(val menu: Menu) {

    class Menu(val clickInfo: ClickInfo?)

    class ClickInfo(val viewHolder: Any?, val callback: Any?, val elementInfo: Any?)
}
