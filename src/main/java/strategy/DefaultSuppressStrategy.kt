/*
 * Attaches exception to cause as a suppressed exception through Throwable.addSuppressed.
 */
package strategy

/**
 * Uses the platform's Throwable.addSuppressed.
 */
class DefaultSuppressStrategy : SuppressStrategy {
    override fun suppress(cause: Throwable, exception: Throwable) {
        cause.addSuppressed(exception)
    }
}
