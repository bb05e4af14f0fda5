package app.throwable.android

import app.throwable.SuppressedExceptions

/**
 * Calls `Throwable.addSuppressed` directly from Android API 19 on, or when the API level is
 * unknown, and falls back to the reflective base implementation on older versions.
 */
internal open class Api19SuppressedExceptions : SuppressedExceptions() {
  final override fun addSuppressed(cause: Throwable, exception: Throwable) {

    val sdkInt = SdkVersionHolder.sdkInt
    // An unreadable SDK level counts as API 19 or later, so only a known older level uses
    // reflection.
    if (sdkInt == null || sdkInt >= 19) {
      cause.addSuppressed(exception)
    } else {
      super.addSuppressed(cause, exception)
    }
  }

  /** Android SDK version read by reflection. */
  internal object SdkVersionHolder {

    /** Android SDK version, or null if it cannot be read or is not greater than 0. */
    @JvmField
    val sdkInt: Int? = try {
      // Off Android the class lookup throws; the catch and as? both yield null.
      Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
    } catch (e: Throwable) {
      null
    }.takeIf { sdkInt: Int? -> sdkInt != null && sdkInt > 0 }
  }
}
