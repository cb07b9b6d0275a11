/*
 * Calls the API to sign in and to get profile data, and turns the data in each response into
 * UserData with fromJson. A response with no data becomes an exception that carries its message.
 */
package com.velrato.rep_user.data

import com.velrato.core_network.EsimApiService
import com.velrato.core_network.data.body.FirebaseAuthBody
import com.velrato.rep_user.domain.ReferralData
import com.velrato.rep_user.domain.UserData
import com.velrato.rep_user.domain.UserNetworkService
import com.velrato.rep_user.domain.fromJson

class UserNetworkServiceImpl(val api: EsimApiService) : UserNetworkService {
    override suspend fun updateUser(id: String, token: String, deviceCode: String, idToken: String): UserData? {
        val result = api.logInWithFirebase(FirebaseAuthBody(idToken, id, token, deviceCode, null, null, null, null))
        // When data is null, the let block is skipped and the elvis branch throws. It uses the
        // response message, or an empty string if the message is also null.
        result.data?.let {
            // Sign-in passes no ReferralData. Only fetchCurrentUser builds one, from the response's
            // referralSystem fields.
            return it.user.fromJson(null)
        } ?: throw Exception(result.message ?: "")
    }

    override suspend fun fetchCurrentUser(): UserData {
        val result = api.getUserInfoData()
        result.data?.let {
            return it.user.fromJson(
                ReferralData(
                    it.referralSystem.referralBonuses,
                    it.referralSystem.referrerBonuses,
                    it.referralSystem.referralsCount,
                    it.referralSystem.esimBonusPrice
                )
            )
        } ?: throw Exception(result.message ?: "javaClass parse error")
    }
}
