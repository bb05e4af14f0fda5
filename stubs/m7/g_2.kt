/*
 * Stand-in for a kotlinx.coroutines internal list node (obfuscated name m7.g_2) that the
 * project's j7.b_2 extends: only the members it names.
 */
package m7

open class g_2 {
    /** A conditional add on a node: [c] says whether it may go ahead. */
    abstract class a_2(config: j7.a_2.a_3) {
        /** Null when the add may go ahead, else the reason it fails. */
        abstract fun c(invalidationTrigger: g_2): r_2?
    }
}
