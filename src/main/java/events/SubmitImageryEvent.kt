package events

/**
 * Posted on EventBus when a stored imagery submission should be checked again; the main screen
 * then resubmits it.
 */
class SubmitImageryEvent
