package app.ads

/**
 * Fixed ad settings read by the ad listeners and views.
 */
object AdConstants {
    /** Log verbosity of the ad callbacks; 0 logs nothing extra. */
    const val logLevel = 0

    /** Ad display mode; 0 is the default mode. */
    const val mode = 0

    /** Ad feature flag; 0 is off. */
    const val flag = 0
}
