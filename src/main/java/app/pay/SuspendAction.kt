package app.pay

/**
 * Whether Google Pay can pay on this device (implemented by core GooglePayAvailabilityDataSourceImpl); suspends,
 * so invoke it inside a coroutine.
 */
interface SuspendAction {
    suspend fun isAvailable(): Boolean
}
