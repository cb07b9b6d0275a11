/*
 * Keeps the second-phone list from local storage as an app-wide StateFlow, talks to the remote
 * source for deletes, lookups, paging and updates, and stores paging state per validity in a
 * separate store. Local phones and saved names are merged into one list that is started eagerly in
 * appScope, and every emission also refreshes the selected phone. Remote calls either map their
 * outcome to DeleteStatus or wrap it in Result2, while single-record edits go through updatePhone
 * as a read, transform and write on the local source.
 */
package com.velrato.core.data.repository

import com.velrato.core.domain.entry.PhoneValidity
import com.velrato.core_network.data.entity.ApiErrorCode
import com.velrato.core_network.data.entity.ApiResult
import com.velrato.core_network.data.mapThrowableToResult
import app.dto.toModel
import app.dto.toPhoneNumberFromModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.velrato.core.data.local.datastore.SecondPhonePaginationDataStore
import datasource.SecondPhonesLocalDataSource
import logging.Logger2
import app.model3.DeleteStatus
import app.model3.Result2
import app.model3.SecondPhone
import app.model3.SecondPhoneName
import app.model3.matchesValidity
import app.data.remote.PhoneRepository as SecondPhonesRemoteDataSource
import app.repository2.PhoneRepository
import app.storage.BooleanUpdater
import app.storage.FieldsUpdater
import app.storage.FlagUpdater
import java.util.concurrent.CancellationException

class SecondPhonesRepositoryImpl(
    private val secondPhonesRemoteDataSource: SecondPhonesRemoteDataSource,
    private val secondPhonesLocalDataSource: SecondPhonesLocalDataSource,
    private val paginationLocalDataSource: SecondPhonePaginationDataStore,
    private val appScope: CoroutineScope,
) : PhoneRepository {
    /**
     * Holds the user's chosen phone; it stays null until applyPhone runs, and clearCache resets it
     * to null.
     */
    private val selectedPhone = MutableStateFlow<SecondPhone?>(null)
    override val selectedPhoneFlow = selectedPhone.asStateFlow()
    private val secondPhonesFlow =
        combine(
                secondPhonesLocalDataSource.observePhones(),
                secondPhonesLocalDataSource.observeNames(),
            ) { phones, names ->
                val namesMap =
                    names
                        .associateBy(
                            keySelector = { it.phone },
                            valueTransform = { it.name },
                        )
                // Phones without a name get the locally saved one
                phones.map { dto ->
                    val phone = dto.toModel()
                    // A server-given name wins over a saved one: with names [{"1","Home"}], phone
                    // "1" with a null name becomes "Home", and phone "2" named "Work" stays
                    // "Work".
                    if (phone.name == null) phone.copy(name = namesMap[phone.phone]) else phone
                }
            }.onEach { phones -> refreshSelectedPhone(phones) }
            .stateIn(appScope, SharingStarted.Eagerly, emptyList())

    override suspend fun deletePhone(id: Int): DeleteStatus =
        when (val result = secondPhonesRemoteDataSource.deletePhone(id)) {
            is ApiResult.Success -> {
                val status = DeleteStatus.Deleted.INSTANCE
                // The row is removed locally only after the server confirms the delete.
                secondPhonesLocalDataSource.deleteSecondPhone(id)
                status
            }

            is ApiResult.ApiError -> {
                val code = ApiErrorCode.fromCode(result.errorBody?.code)
                when (code) {
                    ApiErrorCode.UserPhoneNotFound -> {
                        val status = DeleteStatus.NotFound.INSTANCE
                        // The server no longer has this phone, so the local row is dropped too,
                        // keeping the cache in line with the server.
                        secondPhonesLocalDataSource.deleteSecondPhone(id)
                        status
                    }

                    ApiErrorCode.UserPhoneStillActive -> {
                        // The phone is kept locally because the server refused the delete.
                        DeleteStatus.StillActive.INSTANCE
                    }

                    else -> {
                        DeleteStatus.MessageError(result.message)
                    }
                }
            }

            is ApiResult.NetworkError -> {
                DeleteStatus.NetworkError.INSTANCE
            }

            is ApiResult.UnknownError -> {
                DeleteStatus.MessageError(result.exception.message)
            }
        }

    override fun getPhonesFlow(): StateFlow<List<SecondPhone>> = secondPhonesFlow

    override suspend fun syncPhones() {
        secondPhonesLocalDataSource.clearSecondPhoneNames()
    }

    override suspend fun resetValidity(validity: PhoneValidity) = paginationLocalDataSource.clear(validity)

    override suspend fun setValidityFlag(
        validity: PhoneValidity,
        value: Boolean,
    ) {
        paginationLocalDataSource.setLastPageReached(validity, value)
    }

    /**
     * Returns 0 when no page has been stored for this validity yet.
     */
    override suspend fun countByValidity(validity: PhoneValidity): Int = paginationLocalDataSource.getLastLoadedPage(validity) ?: 0

    /**
     * Each call builds a new filtered flow over the shared list, so filtering happens on every
     * emission for every collector.
     */
    override fun getPhonesFlowByValidity(validity: PhoneValidity) = secondPhonesFlow.map { phones -> phones.filter { it.matchesValidity(validity) } }

    override suspend fun getPhoneList(): List<SecondPhoneName> = secondPhonesLocalDataSource.getAllNames()

    /**
     * Reads the current snapshot, so the result does not change when storage later updates.
     */
    override fun filterPhones(validity: PhoneValidity): ArrayList<SecondPhone> = ArrayList(getPhoneItems().filter { it.matchesValidity(validity) })

    override suspend fun markValidity(validity: PhoneValidity?) {
        paginationLocalDataSource.clear(validity)
    }

    override suspend fun fetchPhonesPage(
        nextPage: Int,
        loadSize: Int,
        validity: PhoneValidity,
    ): Result2<PhoneRepository.PhonesPage> =
        try {
            val result = secondPhonesRemoteDataSource.getPhonesPage(nextPage, loadSize, validity)
            Result2.Success(
                PhoneRepository.PhonesPage(
                    phones = result.phones.map { it.toModel() },
                    unreadCount = result.unreadCount,
                    total = result.total,
                ),
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the calling coroutine still stops; without this, the
            // broad Exception catch below would turn cancellation into an error result.
            throw e
        } catch (e: Exception) {
            Logger2.d(e)
            // Other failures are logged and turned into a Result2 error instead of being thrown to
            // the caller.
            Result2.mapThrowableToResult(e)
        }

    override suspend fun appendPhones(
        validity: PhoneValidity,
        menuItems: ArrayList<SecondPhone>,
    ) {
        secondPhonesLocalDataSource.updatePhones(validity, ArrayList(menuItems.map { it.toPhoneNumberFromModel() }))
    }

    override suspend fun verifyPhone(
        phone: String,
        status: Boolean,
    ) {
        updatePhone(phone, FlagUpdater(status, 0))
    }

    /**
     * Returns the latest merged list, which is empty until local storage has emitted once.
     */
    override fun getPhoneItems(): List<SecondPhone> = secondPhonesFlow.value

    override suspend fun deletePhones(items: List<SecondPhone>) {
        secondPhonesLocalDataSource.saveSecondPhones(items.map { it.toPhoneNumberFromModel() })
    }

    override suspend fun clearCache() {
        selectedPhone.value = null
        secondPhonesLocalDataSource.clearSecondPhones()
        // Paging state is cleared with a null validity, the same call markValidity makes when
        // given null.
        paginationLocalDataSource.clear(null)
    }

    override suspend fun fetchPhoneById(phone: Int): Result2<SecondPhone> =
        try {
            Result2.Success(secondPhonesRemoteDataSource.getPhoneById(phone).toModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger2.d(e)
            Result2.mapThrowableToResult(e)
        }

    override suspend fun confirmPhone(
        phone: String,
        name: String?,
    ) {
        // Only the name changes; the record is written back only if the number exists locally.
        updatePhone(phone) { it.copy(name = name) }
    }

    override suspend fun changePhoneTitle(
        phone: String,
        newPhone: String,
    ): Result2<Unit> =
        try {
            secondPhonesRemoteDataSource.updatePhone(phone, newPhone)
            Result2.Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger2.d(e)
            Result2.mapThrowableToResult(e)
        }

    override suspend fun updatePhoneVerified(
        phone: String,
        verified: Boolean,
    ) {
        updatePhone(phone, BooleanUpdater(verified))
    }

    override suspend fun updateValidity(
        validity: PhoneValidity,
        valueUnreadMessageCount: Int,
    ) {
        paginationLocalDataSource.setLastLoadedPage(validity, valueUnreadMessageCount)
    }

    override suspend fun normalizePhone(phone: String): String = secondPhonesLocalDataSource.getName(phone).orEmpty()

    override suspend fun insertPhone(
        phone: String,
        id: Int,
        phoneNumber: String,
        verified: Boolean,
        corporativePhone: Boolean,
    ) {
        updatePhone(phone, FieldsUpdater(id, phoneNumber, verified, corporativePhone))
    }

    override fun saveNameLocally(phone: String) {
        // The save runs in appScope, so the call returns before the write finishes and the write
        // is not cancelled with the caller's scope.
        appScope.launch {
            secondPhonesLocalDataSource.saveName(phone)
        }
    }

    override suspend fun applyPhone(phone: SecondPhone) {
        selectedPhone.value = phone
    }

    override suspend fun saveValidity(
        validity: PhoneValidity,
        valueUnreadMessageCount: Int,
    ) {
        paginationLocalDataSource.setTotalItems(validity, valueUnreadMessageCount)
    }

    override suspend fun fetchPhoneByNumber(phoneNumber: String): Result2<SecondPhone> =
        try {
            Result2.Success(secondPhonesRemoteDataSource.getPhoneByNumber(phoneNumber).toModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger2.d(e)
            Result2.mapThrowableToResult(e)
        }

    override suspend fun setNotificationsEnabled(
        phone: String,
        enabled: Boolean,
    ): Result2<Unit> =
        try {
            // The local record is keyed by the number in the server's reply and takes the
            // notification state the server returns.
            val secondPhone = secondPhonesRemoteDataSource.toggleNotifications(phone).toModel()
            updatePhone(secondPhone.phone) { it.copy(isNotificationsEnabled = secondPhone.isNotificationsEnabled) }
            Result2.Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger2.d(e)
            Result2.mapThrowableToResult(e)
        }

    private suspend fun updatePhone(
        phone: String,
        action: (SecondPhone) -> Any?,
    ) {
        // The updater's result is cast to SecondPhone?, and "as" binds tighter than the elvis, so
        // a missing local phone or a null result returns early and nothing is written.
        val updatedPhone =
            secondPhonesLocalDataSource
                .getPhone(phone)
                ?.toModel()
                ?.let(action) as SecondPhone?
                ?: return
        // The changed phone is saved as a one-item list, and the observed local flow then emits
        // the new list.
        secondPhonesLocalDataSource.saveSecondPhones(listOf(updatedPhone.toPhoneNumberFromModel()))
    }

    private fun refreshSelectedPhone(phones: List<SecondPhone>) {
        // Swaps the selection for the fresh copy with the same number so its fields follow
        // storage; if the number is gone, the old object is kept, and a null selection stays null.
        selectedPhone.update { current ->
            current?.let { selected ->
                phones.firstOrNull { it.phone == selected.phone } ?: selected
            }
        }
    }
}
