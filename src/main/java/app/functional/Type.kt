package app.functional

/**
 * A type named by its text, as printed inside a TypeProjection.
 */
class Type(val name: String) {
    override fun toString(): String = name

    override fun equals(other: Any?): Boolean = other is Type && other.name == name

    override fun hashCode(): Int = name.hashCode()
}
