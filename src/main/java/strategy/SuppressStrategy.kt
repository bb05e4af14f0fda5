package strategy

/**
 * How an exception is attached to another as suppressed.
 */
interface SuppressStrategy {
    fun suppress(cause: Throwable, exception: Throwable)
}
