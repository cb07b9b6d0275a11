package app.data.remote

import java.io.Serializable

interface SyncSource {
    /**
     * Returns a nullable Serializable, so a null result must be handled.
     */
    suspend fun syncData(): Serializable?
}
