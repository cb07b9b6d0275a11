package app.data.remote

import java.io.Serializable

/**
 * Every result comes back as a nullable Serializable, so callers must handle null.
 */
interface ProfileRemoteSource {
    suspend fun loadProfile(): Serializable?
    suspend fun loadBalance(): Serializable?
    suspend fun submitCode(parameter: String): Unit
    suspend fun deleteItem(parameter1: Int): Unit
    suspend fun selectOption(parameter1: Int): Serializable?
    suspend fun clearSession(): Serializable?
    suspend fun verifyToken(parameter1: String): Unit
}
