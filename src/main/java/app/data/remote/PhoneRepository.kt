package app.data.remote

import app.dto.SecondPhoneDto
import com.velrato.core.domain.entry.PhoneValidity
import com.velrato.core_network.data.entity.ApiResult

/** The second phones' remote calls (implemented by SecondPhonesRemoteDataSourceImpl). */
interface PhoneRepository {
    /** Only deletePhone wraps its result in ApiResult; the other calls throw on failure. */
    suspend fun deletePhone(id: Int): ApiResult<Unit>
    suspend fun getPhoneById(phoneId: Int): SecondPhoneDto
    suspend fun toggleNotifications(phoneNumber: String): SecondPhoneDto
    suspend fun getPhoneByNumber(phoneNumber: String): SecondPhoneDto
    suspend fun updatePhone(phoneId: String, title: String)
    suspend fun getPhonesPage(page: Int, perPage: Int, validity: PhoneValidity): PhonesPageDto

    data class PhonesPageDto(val unreadCount: Int, val phones: List<SecondPhoneDto>, val total: Int)
}
