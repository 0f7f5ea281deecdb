package headlines.adapter

/**
 * The headlines section a thread was clicked in: the feature card, the more-feature list or the
 * special topics ("theme") carousel. Click handlers report it with the thread, and the adapter
 * updates or removes the thread in that section afterwards.
 */
enum class HeadlinesItemView {
    FEATURE,
    MORE_FEATURE,
    THEME
}
