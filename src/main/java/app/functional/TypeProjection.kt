/*
 * Holds an optional variance and type and formats them as a projection. A null variance is printed
 * as the star projection. Equality and hashing compare both fields.
 */
package app.functional

class TypeProjection {
    val variance: Variance? = null
    val type: Type? = null

    override fun toString(): String {
        // A null variance prints as "*" whatever the type is. Otherwise the type is printed bare
        // for INVARIANT, or with an "in "/"out " prefix.
        return when (variance) {
            null -> "*"
            Variance.INVARIANT -> type.toString()
            Variance.IN_VARIANCE -> "in $type"
            Variance.OUT_VARIANCE -> "out $type"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypeProjection) return false
        if (variance != other.variance) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the variance ordinal, or 0 when it is null, then mixes in the type hash, so
        // projections that are equal hash alike.
        var result = variance?.ordinal ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }
}
