package app.pay

/**
 * Work handed to callers as an object; run may suspend, so invoke it inside a coroutine.
 */
interface SuspendAction {
    suspend fun run()
}
