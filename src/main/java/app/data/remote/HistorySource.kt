package app.data.remote

import java.io.Serializable

interface HistorySource {
    /**
     * Returns a nullable Serializable; callers must allow for a null history.
     */
    suspend fun fetchHistory(): Serializable?
}
