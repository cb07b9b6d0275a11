/*
 * Declares suspend network calls to register, verify, update, set expiry on and delete a phone
 * number. Each call returns ApiResult<Unit>, so no payload comes back.
 */
package phone.api

import com.velrato.core_network.data.entity.ApiResult

interface NumberApi {
    suspend fun registerNumber(
        phoneNumber: String,
        countryCode: String,
        numberType: String,
        locality: String
    ): ApiResult<Unit>

    /**
     * Verification is keyed by phone number and code, while update, expiry and delete take a
     * numberId.
     */
    suspend fun verifyNumber(
        phoneNumber: String,
        code: String
    ): ApiResult<Unit>

    suspend fun updateNumber(
        numberId: Int,
        name: String,
        locality: String
    ): ApiResult<Unit>

    suspend fun setExpiry(
        numberId: Int,
        expiry: Int?
    ): ApiResult<Unit>

    suspend fun deleteNumber(
        numberId: Int
    ): ApiResult<Unit>
}
