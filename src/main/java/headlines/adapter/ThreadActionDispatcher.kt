package headlines.adapter

import com.mi.global.bbslib.commonbiz.model.HeadlinesModel

// Forwards a clicked item to one of the adapter's callbacks; [type] selects the callback and action type.
class ThreadActionDispatcher(
  val adapter: HeadlinesFeedAdapter,
  val type: Int
) : (Any) -> Unit {
  /**
   * A type outside 0..9 falls to the final branch, so it silently dispatches as special topic with
   * THEME.
   */
  override fun invoke(data: Any) {
    when (type) {
      // Type 1 alone expects an Int payload; every other type casts to a Thread and throws
      // ClassCastException on any other value.
      1 -> Unit.also { adapter.pendingProvider?.invoke(data as Int) }
      else -> when (type) {
        // Types 0-8 cycle topic, more-feature, special-topic in groups of three; the group picks
        // FEATURE, MORE_FEATURE, then THEME.
        0 -> Unit.also {
          adapter.topicProvider?.invoke(
            data as HeadlinesModel.Data.Thread,
            HeadlinesItemView.FEATURE
          )
        }
        2 -> Unit.also {
          adapter.moreFeatureProvider?.invoke(
            data as HeadlinesModel.Data.Thread,
            HeadlinesItemView.FEATURE
          )
        }
        3 -> Unit.also {
          adapter.specialTopicProvider?.invoke(
            data as HeadlinesModel.Data.Thread,
            HeadlinesItemView.FEATURE
          )
        }
        4 -> Unit.also {
          adapter.topicProvider?.invoke(
            data as HeadlinesModel.Data.Thread,
            HeadlinesItemView.MORE_FEATURE
          )
        }
        5 -> Unit.also {
          adapter.moreFeatureProvider?.invoke(
            data as HeadlinesModel.Data.Thread,
            HeadlinesItemView.MORE_FEATURE
          )
        }
        6 -> Unit.also {
          adapter.specialTopicProvider?.invoke(
            data as HeadlinesModel.Data.Thread,
            HeadlinesItemView.MORE_FEATURE
          )
        }
        7 -> Unit.also {
          adapter.topicProvider?.invoke(
            data as HeadlinesModel.Data.Thread,
            HeadlinesItemView.THEME
          )
        }
        8 -> Unit.also {
          adapter.moreFeatureProvider?.invoke(
            data as HeadlinesModel.Data.Thread,
            HeadlinesItemView.THEME
          )
        }
        else -> Unit.also {
          adapter.specialTopicProvider?.invoke(
            data as HeadlinesModel.Data.Thread,
            HeadlinesItemView.THEME
          )
        }
      }
    }
  }
}
