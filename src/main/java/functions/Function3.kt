/*
 * Three-argument callable whose invoke takes a Receiver and two untyped values.
 */
package functions

import receiver.Receiver

interface Function3<in P1, in P2, in P3, out R> : kotlin.Function<R> {
    public operator fun invoke(p1: Receiver, p2: Any?, p3: Any?): Any?
}
