package app.data.remote

import java.io.Serializable

interface ConfigSource {
    /**
     * Returns a nullable Serializable, so a missing config arrives as null.
     */
    suspend fun loadConfig(): Serializable?
}
