package app.data.remote

import com.velrato.core.domain.entry.PhoneValidity
import com.velrato.core_network.data.entity.ApiResult

interface PhoneRepository {
    /**
     * Only sendVerification wraps its result in ApiResult; the other calls return Unit or Any?.
     */
    suspend fun sendVerification(phoneId: Int): ApiResult<Unit>
    suspend fun deletePhone(phoneId: Int): Unit
    suspend fun addPhone(number: String): Any?
    suspend fun getPhone(phoneId: String): Any?
    suspend fun updatePhone(number: String, sid: String): Unit
    suspend fun validatePhone(phoneId: Int, code: Int, validity: PhoneValidity): Any?

    data class PhonesPageDto(val unreadCount: Int, val phones: ArrayList<PhonePageDto>, val total: Int)
}
