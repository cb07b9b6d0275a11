/*
 * Immutable push payload with a title, a body and an optional thread id.
 */
package app.push

public data class SupportPush(
    val title: String,
    val body: String,
    val threadId: String?
)
