package com.velrato.core.domain.usecase.secondphone

import com.velrato.core.domain.entry.PhoneValidity
import app.model3.Result2
import app.repository2.IntSetting
import app.repository2.PhoneRepository

suspend fun PhoneRepository.setPagingState(validityStatus: PhoneValidity, loadedCount: Int, pageSize: Int, validCount: Int) {
    updateValidity(validityStatus, loadedCount)
    saveValidity(validityStatus, validCount)
    // The last-page flag: false only when pageSize >= 10 and loadedCount*10 < validCount; e.g.
    // page 2 of 25 valid gives 20 < 25, so false.
    setValidityFlag(validityStatus, (pageSize >= 10 && loadedCount * 10 < validCount).not())
}

/**
 * Loads the first page of the user's second phones of one validity, replacing the stored phones of
 * that validity, and resets its paging state: page 1 loaded, the server's total, and whether this
 * page already was the last (fewer than a page or nothing more to load). The page's unread count
 * becomes the notifications count. Failures come back unchanged and leave the stored phones and the
 * paging state alone.
 */
class LoadFirstPhonesPageUseCase(
    private val secondPhonesRepository: PhoneRepository,
    private val notificationsRepository: IntSetting,
) {
    suspend operator fun invoke(validity: PhoneValidity): Result2<Unit> {
        return when (val result = secondPhonesRepository.fetchPhonesPage(1, PAGE_SIZE, validity)) {
            is Result2.Success -> {
                secondPhonesRepository.resetValidity(validity)
                val page = result.value
                notificationsRepository.setNotificationsCount(page.unreadCount)
                secondPhonesRepository.setPagingState(validity, loadedCount = 1, pageSize = page.phones.size, validCount = page.total)
                secondPhonesRepository.appendPhones(validity, ArrayList(page.phones))
                Result2.Success(Unit)
            }
            is Result2.Failure -> result
            is Result2.NetworkFailure -> result
        }
    }

    private companion object {
        const val PAGE_SIZE = 10
    }
}
