package app.repository2

import java.io.Serializable

interface SnapshotSource {
    /**
     * May return null, so callers must handle a missing snapshot.
     */
    suspend fun getSnapshot(): Serializable?
}
