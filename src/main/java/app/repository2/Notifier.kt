/*
 * Implementations take notify calls with an appxId and userId, and clear.
 */
package app.repository2

interface Notifier {
    fun notify(appxId: String, userId: String)

    fun clear()
}
