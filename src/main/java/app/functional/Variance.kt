package app.functional

/**
 * Projection variance: plain, `in` or `out`.
 */
enum class Variance {
    INVARIANT,
    IN_VARIANCE,
    OUT_VARIANCE
}
