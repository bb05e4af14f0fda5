/*
 * Stand-in for a kotlinx.coroutines internal class (obfuscated name j7.a_2) that the project's
 * j7.b_2 refers to: only the members it names.
 */
package j7

abstract class a_2 {
    /** Whether the pending add may not go ahead. */
    abstract fun q(): Boolean

    /** Settings handed to the add operation. */
    open class a_3
}
