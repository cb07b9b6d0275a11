package app.repository2

import app.flow.StateStream

interface SessionController {
    suspend fun sync(): Boolean
    /**
     * A plain call, so unlike sync it can run outside a coroutine.
     */
    fun reset()
    val flow: StateStream
}
