package app.data.remote

import java.io.Serializable

interface AccountSource {
    suspend fun register(email: String): Unit
    suspend fun resetPassword(email: String): Unit
    suspend fun fetchCurrentUser(): Serializable?
    suspend fun changePassword(old: String, neu: String): Unit
    suspend fun updateContacts(contacts: List<ContactDto>): Serializable?
}
