package app.common.contract

/**
 * Setup contract; fetchData suspends, so it must be called from a coroutine.
 */
interface SetupStep {
    fun initialize()
    fun dispose()
    suspend fun fetchData()
}
