/*
 * Ensures a usable access token. It returns early when the stored token is still valid; otherwise
 * it calls the auth endpoint with the product secret and saves the new token pair.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.storage.local.token.Token

internal class HcAuthUseCaseInvoke2(
    private val authUseCase: HcAuthUseCase,
    private val forceRefresh: Boolean,
    private val userId: String?
) {

    suspend operator fun invoke() = with(authUseCase) {
        val customerRepository = customerRepository
        val secureRepository = secureRepository
        val domain = domainRepository.get() ?: throw RuntimeException("Domain not found")
        val token = secureRepository.getToken()

        // forceRefresh skips the expiry check, so authentication always runs.
        if (token != null && !token.isExpired && !forceRefresh) return@with

        val userId: String? = userId ?: customerRepository.getUserModelId()
        val (deviceId: Int, deviceRegistered: Boolean) = customerRepository.getDeviceIdInfo()
        // The customer id is sent only when a user id exists and the device is not yet registered.
        val authUserId =
            if (userId != null && !deviceRegistered) {
                customerRepository.getUserId()
            } else {
                null
            }

        val product = secureRepository.getRegistrationData()?.getProductId() ?: -1
        val secret = secureRepository.getRegistrationData()?.getSecret() ?: ""
        // Missing registration data yields product -1 and an empty secret in the header instead of
        // an error.
        val formedSecret = "Bearer product=\"$product\" secret=\"$secret\""

        val authResponse =
            repository.api.auth(
                domain,
                userId,
                authUserId,
                deviceId,
                mapOf("Authorization" to formedSecret)
            )

        val newToken = Token(
            domain,
            authResponse.getTokenData().getAccessToken(),
            authResponse.getTokenData().getExpiresIn()
        )

        // The refresh token reuses the access token's expiresIn and domain.
        val newRefreshToken = Token(
            domain,
            authResponse.getTokenData().getRefreshToken(),
            authResponse.getTokenData().getExpiresIn()
        )

        // Both saves record domain as last_user, which later token reads key on.
        secureRepository.saveToken(domain, newToken)
        secureRepository.saveRefreshToken(domain, newRefreshToken)

        // Only a returned user id updates the customer and restarts the socket with
        // initSocket(true).
        if (authResponse.getUserId() != null) {
            customerRepository.setUserId(authResponse.getUserId())
            subscribeMessagingSocketUseCase.initSocket(true)
        }
    }
}
