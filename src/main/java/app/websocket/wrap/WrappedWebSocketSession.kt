/*
 * Implements j_2 by forwarding all of its members to the given session through Kotlin delegation.
 */
package app.websocket.wrap

import io.ktor.websocket.j_2

class WrappedWebSocketSession(
    call: io.ktor.client.call.a_2,
    private val session: j_2
) : j_2 by session
