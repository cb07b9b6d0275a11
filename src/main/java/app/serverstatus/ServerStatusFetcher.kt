/*
 * Contract for getting the current ServerStatus inside a coroutine.
 */
package app.serverstatus

interface ServerStatusFetcher {
    suspend fun fetch(): ServerStatus
}
