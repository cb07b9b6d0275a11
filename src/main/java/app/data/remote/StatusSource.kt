package app.data.remote

import java.io.Serializable

interface StatusSource {
    /**
     * The result is nullable, so callers must handle a null status.
     */
    suspend fun checkStatus(): Serializable?
}
