/*
 * Holds one shared integer constant, NO_VALUE, equal to 0.
 */
package app.storage

object StorageConstants {
    const val NO_VALUE = 0
}
