/*
 * Loads the user's phones page by page for a PhoneValidity and keeps separate pagination state per
 * validity in SpPaginationStateStorage. loadFirstPage fetches page 1 and then resets that state.
 * loadNextPage then requests the page after the stored current page until the storage marks the
 * last page as loaded. Every fetched page also updates the unread notifications count, and errors
 * come back as OperationResult values.
 */
package com.velrato.rep_second_phone.domain.usecases

import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.rep_notifications.domain.NotificationsRepository
import com.velrato.rep_second_phone.domain.SecondPhonesRepository
import com.velrato.rep_second_phone.domain.SpPaginationStateStorage
import com.velrato.rep_second_phone.domain.UserPhoneNumbersNetworkService
import com.velrato.rep_second_phone.domain.entity.PhoneValidity
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class LoadUserPhonesPageUseCase @Inject constructor(
    private val networkService: UserPhoneNumbersNetworkService,
    private val secondPhonesRepository: SecondPhonesRepository,
    private val notificationsRepository: NotificationsRepository,
    private val paginationStateStorage: SpPaginationStateStorage
) {

    suspend fun loadFirstPage(validity: PhoneValidity): OperationResult<Unit> =
        withContext(Dispatchers.IO) {
            try {
                val pageSize = 10
                val result = networkService.fetchPhonesPage(1, pageSize, validity)
                paginationStateStorage.resetPagination(validity)

                notificationsRepository.setNotificationsCount(result.unreadCount)
                updatePaginationState(1, result.phones.size, result.total, validity)
                // The first page goes to the repository's fetchPhonesPage with its validity, while
                // later pages go to savePhones.
                secondPhonesRepository.fetchPhonesPage(result.phones, validity)

                OperationResult.ResultSuccess(Unit)
            } catch (e: Exception) {
                Timber.d(e)
                OperationResult.fromException(e)
            }
        }

    suspend fun loadNextPage(validity: PhoneValidity): OperationResult<Boolean> =
        withContext(Dispatchers.IO) {
            val pageSize = 10
            // Once the stored state marks the last page as loaded, this returns success with false
            // rather than an error, and it sends no request.
            if (paginationStateStorage.isLastPageLoaded(validity)) return@withContext OperationResult.ResultSuccess(
                false
            )

            // The page number is stored only through updatePaginationState after a non-empty
            // response, so after a failed request the next call asks for the same page again.
            val tempPage = paginationStateStorage.getCurrentPage(validity) + 1
            try {
                networkService.fetchPhonesPage(tempPage, pageSize, validity).let {
                    notificationsRepository.setNotificationsCount(it.unreadCount)
                    val phones = it.phones
                    if (phones.isEmpty()) {
                        Timber.d("No more phones to load. Page $tempPage is empty.")
                        return@withContext OperationResult.ResultSuccess(false)
                    }

                    secondPhonesRepository.savePhones(phones)
                    updatePaginationState(tempPage, phones.size, it.total, validity)
                    OperationResult.ResultSuccess(true)
                }

            } catch (e: Exception) {
                Timber.d(e)
                OperationResult.fromException(e)
            }
        }

    /**
     * Stores the page number and derives the last-page flag from a fixed page size of 10. For
     * example, page 3 with 10 phones and a total of 30 gives 30 >= 30, so that page is the last
     * one.
     */
    private fun updatePaginationState(page: Int, count: Int, total: Int, validity: PhoneValidity) {
        paginationStateStorage.setCurrentPage(validity, page)
        paginationStateStorage.setPageSize(validity, total)
        // A short page or reaching the total ends the pagination.
        paginationStateStorage.setLastPageLoaded(validity, count < 10 || page * 10 >= total)
    }

    companion object
}
