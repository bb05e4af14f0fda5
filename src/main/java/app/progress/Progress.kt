/*
 * A mutable holder for current and total byte counts and a finish flag, with a toString that
 * prints all three.
 */
package app.progress

class Progress {
    var currentByteCount = 0L
    var totalByteCount = 0L

    var finish = false

    override fun toString(): String {
        return "Progress(currentByteCount=$currentByteCount, totalByteCount=$totalByteCount, finish=$finish)"
    }
}
