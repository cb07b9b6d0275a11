/*
 * Keeps the current second phones in one MutableStateFlow that callers read directly or observe as
 * a Flow, and mirrors changes into a persistent cache. On construction the list is loaded from the
 * cache on the IO dispatcher, sorted newest first by createdAt and passed through the names
 * updater. savePhones and fetchPhonesPage rename incoming phones, merge them into the in-memory
 * list by phone number, then save only the incoming entries to the cache. The two notification
 * setters change one phone in memory at once and persist it in the background on the app scope.
 */
package com.velrato.rep_second_phone.data

import com.velrato.rep_second_phone.domain.SecondPhone
import com.velrato.rep_second_phone.domain.SecondPhoneNamesUpdater
import com.velrato.rep_second_phone.domain.SecondPhonesRepository
import com.velrato.rep_second_phone.domain.SpPaginationStateStorage
import com.velrato.rep_second_phone.domain.SpPersistentCache
import com.velrato.rep_second_phone.domain.entity.PhoneValidity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SecondPhonesRepositoryImpl(
    private val appCoroutineScope: CoroutineScope,
    private val spPersistentCache: SpPersistentCache,
    private val secondPhonesUpdater: SecondPhoneNamesUpdater,
    private val paginationStateStorage: SpPaginationStateStorage,
) : SecondPhonesRepository {

    /**
     * Each change replaces the whole list, so collectors of both flows get one emission per
     * change. It starts empty, so reads made before the cache load finishes return an empty list.
     */
    private val phonesState = MutableStateFlow<List<SecondPhone>>(emptyList())

    init {
        appCoroutineScope.launch(Dispatchers.IO) {
            loadFromCache()
        }
    }

    override suspend fun loadPhones() {
        spPersistentCache.clearCache()
        // Pagination state is reset together with the cache and the in-memory list, so all three
        // are cleared in one call.
        paginationStateStorage.resetPagination(null)
        setPhones(emptyList())
    }

    override suspend fun savePhones(phones: List<SecondPhone>) {
        val updatedPhones = secondPhonesUpdater.updateNames(phones)
        // The merge keeps the existing phones, and an incoming entry with the same number replaces
        // the old one in place. For example, old [A, B] plus new [B', C] gives [A, B', C].
        setPhones(mergePhones(getPhones(), updatedPhones))
        spPersistentCache.savePhones(updatedPhones)
    }

    override fun getPhones(): List<SecondPhone> = phonesState.value

    override fun getPhonesByValidity(validity: PhoneValidity): List<SecondPhone> =
        getPhones().filter { phone ->
            when (validity) {
                PhoneValidity.Active -> !phone.isExpired
                PhoneValidity.Expired -> phone.isExpired
            }
        }

    override fun getPhonesFlow(): Flow<List<SecondPhone>> = phonesState

    override fun getPhonesFlowByValidity(validity: PhoneValidity): Flow<List<SecondPhone>> =
        phonesState.map { phones ->
            when (validity) {
                PhoneValidity.Active -> phones.filterNot { it.isExpired }
                PhoneValidity.Expired -> phones.filter { it.isExpired }
            }
        }

    override suspend fun fetchPhonesPage(phones: List<SecondPhone>, forExpired: PhoneValidity) {
        val updatedPhones = secondPhonesUpdater.updateNames(phones)
        spPersistentCache.savePhoneValidity(forExpired)
        // Before merging, existing phones whose isExpired does not match the branch below are
        // dropped. For example, with Active only phones with isExpired false are kept.
        val filteredCurrentPhones = getPhones().filter { existingPhone ->
            when (forExpired) {
                PhoneValidity.Active -> !existingPhone.isExpired
                PhoneValidity.Expired -> existingPhone.isExpired
            }
        }
        setPhones(mergePhones(filteredCurrentPhones, updatedPhones))
        spPersistentCache.savePhones(updatedPhones)
    }

    override fun setNotifications(phone: String, enabled: Boolean) {
        // The map lambda sets this so the changed entry can be persisted afterwards. It stays null
        // when no phone matches, and then the list is set unchanged and nothing is saved. If
        // several entries share the number, only the last one is saved.
        var updatedPhone: SecondPhone? = null
        val newPhones = getPhones().map { secondPhone ->
            if (secondPhone.phone != phone) secondPhone else {
                updatedPhone = secondPhone.copy(
                    sms = enabled,
                )
                updatedPhone!!
            }
        }
        setPhones(newPhones)
        if (updatedPhone != null) {
            // The memory update happens synchronously and the cache write runs later on the app
            // scope, so this method does not need to suspend.
            appCoroutineScope.launch(Dispatchers.IO) { spPersistentCache.savePhones(listOf(updatedPhone!!)) }
        }
    }

    override fun updateNotificationsFlag(phone: String, isVoice: Boolean) {
        var updatedPhone: SecondPhone? = null
        val newPhones = getPhones().map { secondPhone ->
            if (secondPhone.phone != phone) secondPhone else {
                updatedPhone = secondPhone.copy(
                    voice = isVoice,
                )
                updatedPhone!!
            }
        }
        // Follows the same steps as setNotifications but changes the voice field instead of sms.
        setPhones(newPhones)
        if (updatedPhone != null) {
            appCoroutineScope.launch(Dispatchers.IO) { spPersistentCache.savePhones(listOf(updatedPhone!!)) }
        }
    }

    // The same steps for the number's auto-renew setting.
    override fun updateAutoRenewFlag(phone: String, enabled: Boolean) {
        var updatedPhone: SecondPhone? = null
        val newPhones = getPhones().map { secondPhone ->
            if (secondPhone.phone != phone) secondPhone else {
                updatedPhone = secondPhone.copy(autoRenew = enabled)
                updatedPhone!!
            }
        }
        setPhones(newPhones)
        if (updatedPhone != null) {
            appCoroutineScope.launch(Dispatchers.IO) { spPersistentCache.savePhones(listOf(updatedPhone!!)) }
        }
    }

    private suspend fun loadFromCache() {
        // The persistent cache is read only here, once, when the repository is constructed.
        val cachedPhones = spPersistentCache.getPhones().sortedByDescending { it.createdAt }
        val namedPhones = secondPhonesUpdater.updateNames(cachedPhones)
        phonesState.update { current -> mergePhones(namedPhones, current) }
    }

    // For equal phone numbers the entry from newPhones wins, keeping the first position.
    private fun mergePhones(
        oldPhones: List<SecondPhone>,
        newPhones: List<SecondPhone>,
    ): List<SecondPhone> {
        return (oldPhones + newPhones).associateBy { it.phone }.values.toList()
    }

    private fun setPhones(phones: List<SecondPhone>) {
        phonesState.value = phones
    }
}
