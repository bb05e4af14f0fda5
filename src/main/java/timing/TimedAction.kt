package timing

/**
 * An abstract class representing a timed action.
 */
abstract class TimedAction {

    /**
     * The timeout.
     */
    var timeoutMillis: Long = 500

    /**
     * The elapsed time.
     */
    var elapsedTime: Long = 0

    /**
     * Executes the timed action.
     */
    abstract fun execute()
}
