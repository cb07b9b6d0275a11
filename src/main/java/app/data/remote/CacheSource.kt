package app.data.remote

import java.io.Serializable

interface CacheSource {
    /**
     * The result is nullable, so callers must handle a null Serializable.
     */
    suspend fun refreshCache(): Serializable?
}
