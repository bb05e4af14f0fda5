/*
 * Declares the vararg `call` contract, plus a nested variant that builds on VarargSuspendFunction.
 */
package app.functional

interface ObjectFunction<V> : VarargFunction<V> {
    override fun call(vararg args: Any?): V

    interface ObjectSubFunction<V> : VarargSuspendFunction<V> {
        override fun call(vararg args: Any?): V
    }
}
