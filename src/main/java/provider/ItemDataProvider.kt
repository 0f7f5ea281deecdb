package provider

/**
 * Hands a list decoration the current items it decides on (read each time, so changes show).
 */
class ItemDataProvider {
    var items: List<Any> = emptyList()
}
