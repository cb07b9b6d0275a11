package app.repository2

import app.flow.StateStream
import app.model3.SpContact
import kotlinx.coroutines.flow.StateFlow

interface UiStateSource {
    /**
     * Typed with a star projection, so readers get Any? values and must check the type before
     * using them.
     */
    val uiState: StateFlow<*>
    val events: StateStream
    suspend fun checkLoggedIn(): Boolean
    suspend fun refresh()
    suspend fun runWithLoader(tag: String)

    fun showNotification(kind: Int, value: String?, ref: String?, flags: ArrayList<*>)

    suspend fun updateUserStatus(profile: SpContact)
    suspend fun setNotificationsCount(count: Int)

    fun addItems(item: String?, kind: String?, entries: ArrayList<*>)
    val notificationsState: StateFlow<*>
    val userStatuses: List<SpContact>
}
