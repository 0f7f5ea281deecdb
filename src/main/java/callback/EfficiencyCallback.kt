package callback

/**
 * What the store page hands its list cells so they can reach back into the page (tracking, login,
 * daily-pick follow); the store page's EfficiencyActions is the one in use.
 */
abstract class EfficiencyCallback
