package pushprompt

/**
 * The push prompt settings of this run: whether the remote "push_strategy" chose strategy_2.
 */
object PushPromptState {
    @JvmField
    var isStrategyTwo = false
}
