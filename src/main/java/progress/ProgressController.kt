package progress

/**
 * Something that shows a progress between 0 and 1.
 */
interface ProgressController {
    fun setProgress(progress: Float)
}
