/*
 * Immutable record pairing a session id and timestamp with custom string keys.
 */
package app.crashreport.session

data class EventMetadata(
    val sessionId: String,
    val timestamp: Long,
    val additionalCustomKeys: Map<String, String>
)
