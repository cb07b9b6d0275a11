/*
 * Holds a server availability result, with an optional message, market link and root status code.
 */
package app.serverstatus

data class ServerStatus(
    val isAvailable: Boolean,
    val message: String?,
    val marketLink: String?,
    val rootStatusCode: Int?
)
