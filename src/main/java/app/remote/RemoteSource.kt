package app.remote

/**
 * Suspending remote operations keyed by id, each returning an untyped result.
 */
interface RemoteSource {
    suspend fun fetch(id: String): Any?

    suspend fun update(id: String, value: String): Any?

    suspend fun delete(id: String): Any?
}
