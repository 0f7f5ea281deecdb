package app.async

/** Receives the outcome of an asynchronous job; a null argument reports that it ended without error. */
fun interface ErrorReporter {
    fun dispatch(error: Throwable?)
}
