/*
 * Stand-in for a kotlinx.coroutines internal marker (obfuscated name m7.r_2, a symbol) that the
 * project's j7.b_2 returns.
 */
package m7

class r_2
