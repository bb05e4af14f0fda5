/*
 * Describes a test target by name, image resource and url. It also holds a mutable delay that
 * defaults to -2.
 */
package app.netinfo

data class TestEntry(val name: String, val imgRes: Int, val url: String, var delay: Long = -2) {
    /**
     * Takes imgRes before name, with the same types, and leaves delay at its default.
     */
    constructor(imgRes: Int, name: String, url: String) : this(name, imgRes, url)
}
