/*
 * Suspending flag reads, writes and clears, plus a synchronous read of the remote config DTO.
 */
package app.data.remote

import app.dto.RemoteConfigDto

interface SettingsStore {
    suspend fun readFlag(): Boolean
    suspend fun writeFlag()
    suspend fun clearAll(): Boolean
    suspend fun hasPermission(): Boolean
    fun read(): RemoteConfigDto
}
