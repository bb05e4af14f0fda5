/*
 * Extends VarargFunction with Kotlin's Function marker and re-declares the same vararg `call`.
 */
package app.functional

interface VarargSuspendFunction<R> : VarargFunction<R>, Function<R> {
    override fun call(vararg args: Any?): R
}
