/*
 * Combines ObjectFunction with a no-argument function type. It adds a nullable `get` and
 * `asMutable`, which returns the nested sub-deferred form.
 */
package app.functional

interface ValueDeferred<V> : ObjectFunction<V>, () -> V {
    override fun call(vararg args: Any?): V

    fun get(): V?

    fun asMutable(): ValueSubDeferred<V>

    interface ValueSubDeferred<V> : ObjectFunction.ObjectSubFunction<V>, () -> V {
        override fun call(vararg args: Any?): V
    }
}
