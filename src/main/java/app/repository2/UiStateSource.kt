package app.repository2

import app.model3.SpContact
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The second-phone contacts: the device's contacts, the app's own contacts, and both merged.
 */
interface UiStateSource {
    /** The app's own contacts. */
    val uiState: StateFlow<List<SpContact>>

    /** Device and app contacts together, sorted by first name. */
    val events: StateFlow<List<SpContact>?>
    suspend fun checkLoggedIn(): Boolean
    suspend fun refresh()

    /** A contact of the merged list by its id, else the app contact with that numeric id. */
    suspend fun runWithLoader(id: String): SpContact?
    fun updateAppContact(targetId: Int, title: String?, body: String?, phones: ArrayList<String>)
    suspend fun updateUserStatus(contact: SpContact)
    suspend fun findById(count: Int): SpContact?
    fun saveAppContact(title: String?, body: String?, phones: ArrayList<String>)

    /** The device's contacts, read again on each access. */
    val notificationsState: MutableStateFlow<List<SpContact>>

    /** The merged list as it is now. */
    val userStatuses: List<SpContact>
}
