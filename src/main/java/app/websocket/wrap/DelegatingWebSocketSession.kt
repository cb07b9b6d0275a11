/*
 * Implements j_2 and forwards every a_2 member to the delegate through Kotlin class delegation.
 */
package app.websocket.wrap

import io.ktor.websocket.a_2
import io.ktor.websocket.j_2

class DelegatingWebSocketSession (
    call: io.ktor.client.call.a_2,
    private val delegate: a_2
) : j_2, a_2 by delegate
