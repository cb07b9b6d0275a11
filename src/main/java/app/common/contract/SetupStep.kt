package app.common.contract

/**
 * A call manager's setup contract (Twilio, Meldarex, Melbevex): set up on start, told of a new push token, logged
 * out on logout; logout suspends, so it must be called from a coroutine.
 */
interface SetupStep {
    fun initialize()
    fun onPushTokenUpdated()
    suspend fun logout()
}
