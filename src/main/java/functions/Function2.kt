package functions

/**
 * Two-argument function type. P1 and P2 are only consumed, and R is only produced.
 */
interface Function2<in P1, in P2, out R> : kotlin.Function<R> {
    /**
     * Invokes the function with specified arguments.
     */
    public operator fun invoke(p1: P1, p2: P2): R
}
