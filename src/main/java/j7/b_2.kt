package j7

/**
 * config goes only to the superclass; d stays exposed as a JVM field.
 */
class b_2(
    config: a_2.a_3,
    @JvmField val d: a_2
) : m7.g_2.a_2(config) {
    // Lets the add go ahead only while d.q() holds
    override fun c(invalidationTrigger: m7.g_2): m7.r_2? {
        return if (d.q()) {
            null
        } else {
            h7.i_2.b
        }
    }
}
