/*
 * Merges device contacts and locally stored app contacts into one list sorted by first name, and
 * exposes it through state flows. Device contacts are read synchronously at construction and on
 * every read of notificationsState. App contacts follow the local store's flow, collected on
 * appScope. Inserts run as launched coroutines, so callers return before the write lands and see
 * it later through that collector.
 */
package com.velrato.core.data.repository

import datasource.AppContactsLocalDataSource
import com.velrato.core.data.local.datastore.ContactsDataStore
import datasource.ContactsSource
import app.repository2.UiStateSource
import app.dto.toModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.model3.SpContact

class ContactsRepositoryImpl(
    private val appContactsLocalDataSource: AppContactsLocalDataSource,
    private val phoneContactsDataSource: ContactsSource,
    private val contactsPermissionLocalDataSource: ContactsDataStore,
    private val appScope: CoroutineScope
): UiStateSource {

    /**
     * Declared above init because init writes these, and Kotlin runs initializers and init blocks
     * in text order.
     */
    private val phoneContactsState = MutableStateFlow<List<SpContact>>(emptyList())
    private val appContactsState = MutableStateFlow<List<SpContact>>(emptyList())

    init {
        refreshPhoneContacts()

        // Runs until appScope is cancelled, and each emission replaces the whole app list.
        appScope.launch {
            appContactsLocalDataSource.contactsFlow().collect { contacts ->
                appContactsState.value = contacts.map { it.toModel() }
            }
        }
    }

    // Phone and app contacts together, sorted by first name
    private val _allContactsFlow = combine(phoneContactsState, appContactsState) { phone, app ->
        (phone + app).sortedBy { it.getFirstName() }
    }.stateIn(appScope, SharingStarted.Eagerly, emptyList())

    /**
     * Each read re-queries the device and hands back the writable phone state itself.
     */
    override val notificationsState: MutableStateFlow<List<SpContact>>
        get() {
            refreshPhoneContacts()
            return phoneContactsState
        }

    override suspend fun findById(count: Int): SpContact? {
        return appContactsLocalDataSource.findById(count)?.toModel()
    }

    /**
     * Only records that the contacts permission was asked, and no contacts are reloaded.
     */
    override suspend fun refresh() {
        contactsPermissionLocalDataSource.setAskedAboutContactsPermission()
    }

    /**
     * Returns that permission-asked flag from the same store.
     */
    override suspend fun checkLoggedIn(): Boolean {
        return contactsPermissionLocalDataSource.wasAskedAboutContactsPermission()
    }

    override suspend fun updateUserStatus(contact: SpContact) {
        // A contact without a numeric id falls back to 0
        val contactId = contact.id.toIntOrNull() ?: 0

        // Removes the stored app contact, so an id of "abc" deletes id 0.
        appContactsLocalDataSource.delete(
            id = contactId,
        )
    }

    override val events: StateFlow<List<SpContact>?> = _allContactsFlow

    /**
     * Looks in the merged snapshot by string id first. On a miss, "12" falls back to the local
     * lookup for 12, while "abc" returns null.
     */
    override suspend fun runWithLoader(id: String): SpContact? {
        return userStatuses.firstOrNull { it.id == id } ?: id.toIntOrNull()?.let {
            findById(it)
        }
    }

    override val uiState: StateFlow<List<SpContact>> = appContactsState

    override fun updateAppContact(
        targetId: Int,
        title: String?,
        body: String?,
        phones: ArrayList<String>
    ) {
        appScope.launch {
            appContactsLocalDataSource.insert(targetId, title, body, phones)
        }
    }

    /**
     * Current value of the merged flow, which may still be empty until combine first emits.
     */
    override val userStatuses: List<SpContact>
        get() = _allContactsFlow.value

    override fun saveAppContact(
        title: String?,
        body: String?,
        phones: ArrayList<String>
    ) {
        appScope.launch {
            // A null id here, where updateAppContact passes targetId.
            appContactsLocalDataSource.insert(null, title, body, phones)
        }
    }

    fun refreshPhoneContacts() {
        // Re-read the contacts from the device
        val deviceContacts = phoneContactsDataSource.contacts()
        phoneContactsState.value = deviceContacts.map { it.toModel() }
    }
}
