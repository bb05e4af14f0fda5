/*
 * The root interface: a single `call` that takes any number of nullable arguments and returns R.
 */
package app.functional

interface VarargFunction<R> {
    fun call(vararg args: Any?): R
}
