/*
 * Stand-in for a kotlinx.coroutines internal holder (obfuscated name h7.i_2) whose marker `b` the
 * project's j7.b_2 returns when a conditional add fails.
 */
package h7

object i_2 {
    @JvmField
    val b = m7.r_2()
}
