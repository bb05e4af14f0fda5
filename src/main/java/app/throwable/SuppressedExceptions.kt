package app.throwable

import strategy.DefaultSuppressStrategy
import strategy.SuppressStrategy

import java.lang.reflect.Method

/**
 * Adds suppressed exceptions to a master exception through reflection. Does nothing if the
 * platform's Throwable has no `addSuppressed` method.
 */
internal open class SuppressedExceptions {

  /**
   * Adds `exception` to the list of suppressed exceptions of `cause`. Does nothing if the
   * method could not be found.
   */
  open fun addSuppressed(cause: Throwable, exception: Throwable) {

    // An empty lookup result means the exception is dropped silently instead of raising an error.
    val addSuppressedMethod = SuppressedMethodHolder.addSuppressedMethod ?: return

    addSuppressedMethod.invoke(cause, exception)
  }

  /** Creates the default strategy. */
  open fun createStrategy (): SuppressStrategy = DefaultSuppressStrategy()

  /** Throwable methods looked up once by reflection. */
  internal object SuppressedMethodHolder {

    /** A null value indicates that the current platform does not support suppressed exceptions. */
    @JvmField
    val addSuppressedMethod: Method?

    init {
      // getMethods returns public methods, inherited ones included; this lookup runs once, when
      // the holder is first used.
      val throwableMethods = Throwable::class.java.methods
      // Requiring a single Throwable parameter rules out any other overload of the same name.
      addSuppressedMethod = throwableMethods.firstOrNull { method ->
        method.name == "addSuppressed" &&
                method.parameterTypes.singleOrNull() == Throwable::class.java
      }
    }
  }
}
