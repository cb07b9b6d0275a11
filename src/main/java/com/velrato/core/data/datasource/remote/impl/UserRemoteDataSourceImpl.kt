/*
 * Wraps the ApiService calls for the current user: attribution upload, profile and referral fetch,
 * global mute toggle, and the sign-in and merge flows. Most methods send one request, check the
 * nullable response and its data field, and throw an Exception when either is missing, using the
 * server message where there is one. User payloads are mapped through UserMapper.toUserDto. The
 * class holds no state beyond the injected api, so its methods can be called in any order.
 */
package com.velrato.core.data.datasource.remote.impl

import app.dto.ReferralDataDto
import app.dto.UserDto
import app.dto.UserMapper
import app.dto.toBinanceSessionDto
import app.model3.AttributionDataEntry
import app.network.api.ApiService
import com.velrato.core_network.data.body.AuthBody
import com.velrato.core_network.data.body.FirebaseAuthBody
import com.velrato.core_network.data.body.UserAttributionBody
import retrofit2.HttpException

class UserRemoteDataSourceImpl(private val api: ApiService) {

    /**
     * Builds the same UTM, AttributionData and RawUrlParameters groups as signIn, so a null entry
     * sends groups of nulls rather than failing. Success is judged by HTTP status alone and the
     * body is never read.
     */
    suspend fun addAttribution(conversionData: AttributionDataEntry?) {
        val attrData = UserAttributionBody(
            FirebaseAuthBody.UTM(
                conversionData?.mediaSource,
                conversionData?.campaign
            ),
            FirebaseAuthBody.AttributionData(
                appsflyerId = conversionData?.appsflyerId,
                afStatus = conversionData?.afStatus
            ),
            FirebaseAuthBody.RawUrlParameters(
                conversionData?.clickId,
                conversionData?.afSubSiteId,
                conversionData?.afSiteId
            )
        )

        val response = api.addUserAttribution(attrData) ?: throw IllegalStateException("No attribution response")

        if (!response.isSuccessful) throw HttpException(response)
    }

    /**
     * Returns the mapped user paired with a ReferralDataDto copied field by field from
     * data.referralSystem, in constructor order.
     */
    suspend fun getUser(): Pair<UserDto, ReferralDataDto> {
        val res = api.getUserInfoData()
        // A null res gives the fixed text, while a present res with null data gives the server
        // message when it has one.
        val data = res?.data ?: throw Exception(res?.message ?: "user info parse error")

        return with(UserMapper) { (data.user).toUserDto() } to ReferralDataDto(
            data.referralSystem.referralBonuses,
            data.referralSystem.referrerBonuses,
            data.referralSystem.referralsCount,
            data.referralSystem.esimBonusPrice,
        )
    }

    suspend fun toggleGlobalMute(): Boolean {
        val response = api.sendSpGlobalMuteToggle()
        val data = response?.data ?: throw Exception(response?.message ?: "global mute parse error")

        // This is the state reported by the server after the toggle, not a locally flipped value.
        return data.isGlobalMuteOn
    }

    /**
     * Three checks run in turn: response data, user, then the user's telegramAuthToken. A returned
     * pair therefore always carries a non-null token. The first two share one message, so the
     * message alone cannot say which was missing.
     */
    suspend fun signInWithTelegram(tgDataString: String): Pair<UserDto, String> {
        val response = api.telegramAuth(AuthBody.TelegramAuthBody(tgDataString))
        val data = response?.data ?: throw Exception("Empty tg auth data exception")
        val newUser = data.user ?: throw Exception("Empty tg auth data exception")
        val tgToken = newUser.telegramAuthToken ?: throw Exception("Response tg token is empty")

        return with(UserMapper) { (newUser).toUserDto() } to tgToken
    }

    /**
     * Returns the user, access token and refresh token, in that order. A null user, a null
     * binanceSession or a null result from toBinanceSessionDto all throw with the same message.
     */
    suspend fun signInWithBinance(authCode: String): Triple<UserDto, String, String> {
        val response = api.binanceAuth(AuthBody.BinanceAuthBody(authCode))
        val data = response?.data ?: throw Exception("Empty binance auth data exception")
        val newUser = data.user ?: throw Exception("Empty binance auth data exception")
        val binanceSession = data.binanceSession ?: throw Exception("Empty binance auth data exception")
        val binanceToken = binanceSession.toBinanceSessionDto() ?: throw Exception("Empty binance auth data exception")

        return Triple(with(UserMapper) { (newUser).toUserDto() }, binanceToken.accessToken, binanceToken.refreshToken)
    }

    suspend fun mergeWithBinance(authCode: String): UserDto {
        // authCode is passed as is, not wrapped in an AuthBody. A null response and a null data
        // both end in the exception below.
        val response = api.mergeWithBinance(authCode)
        val data = response?.data
        val user = data?.user ?: throw Exception("Empty binance merge data exception")

        return with(UserMapper) { (user).toUserDto() }
    }

    suspend fun signIn(
        idToken: String,
        pushToken: String,
        newUid: String,
        newEmail: String,
        conversionData: AttributionDataEntry?,
    ): UserDto {
        // Arguments are positional, so their order must match the FirebaseAuthBody constructor.
        // The fifth is always null here.
        val userBody = FirebaseAuthBody(
            newEmail,
            idToken,
            pushToken,
            newUid,
            null,
            FirebaseAuthBody.UTM(
                conversionData?.mediaSource,
                conversionData?.campaign
            ),
            FirebaseAuthBody.AttributionData(
                appsflyerId = conversionData?.appsflyerId,
                afStatus = conversionData?.afStatus
            ),
            FirebaseAuthBody.RawUrlParameters(
                conversionData?.clickId,
                conversionData?.afSubSiteId,
                conversionData?.afSiteId
            )
        )

        val response = api.logInWithFirebase(userBody)
        val data = response?.data ?: throw Exception(response?.message ?: "sign in parse error")

        return with(UserMapper) { (data.user).toUserDto() }
    }

}
