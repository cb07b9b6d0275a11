/*
 * Declares a suspending loader that returns one serializable value or null.
 */
package app.notification

import java.io.Serializable

interface DataLoader {
    suspend fun load(): Serializable?
}
