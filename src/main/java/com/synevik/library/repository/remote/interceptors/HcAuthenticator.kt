/*
 * Answers OkHttp auth challenges by returning either a retry request with an Authorization header
 * or null to give up. It first checks the cached response's status, throwing typed exceptions or
 * marking the customer blocked. It then reuses a valid stored access token, refreshes an expired
 * one or the one the refused request carried, or runs a full auth when none is stored.
 * saveAuthResponse persists the tokens and user id and re-initialises the socket after every
 * refresh or auth.
 */
package com.synevik.library.repository.remote.interceptors

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.synevik.library.core.SyneVik
import com.synevik.library.repository.models.NRequestError
import com.synevik.library.repository.models.remote.auth.NAuthResponse
import com.synevik.library.repository.remote.api.AuthApi
import com.synevik.library.repository.storage.in_memory.InMemoryRepository
import com.synevik.library.repository.storage.local.client.CustomerRepository
import com.synevik.library.repository.storage.local.domain.DomainRepository
import com.synevik.library.repository.storage.local.token.SecureRepository
import com.synevik.library.repository.storage.local.token.Token
import com.synevik.library.repository.use_cases.HcInitSocketRepositoryUseCase
import com.synevik.library.repository.use_cases.HcSetSdkStateUseCase
import com.synevik.library.utils.constants.isDeviceIdValid
import com.synevik.library.utils.extensions.AccessRestrictionException
import com.synevik.library.utils.extensions.PasswordRequiredException
import com.synevik.library.utils.extensions.TooManyRequestsException
import com.synevik.library.utils.extensions.UnknownException
import com.synevik.library.utils.logger.HcLogger
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class HcAuthenticator(
    private val api: AuthApi,
    private val domainRepository: DomainRepository,
    private val customerRepository: CustomerRepository,
    private val secureRepository: SecureRepository,
    private val memoryRepository: InMemoryRepository,
    private val setSdkStateUseCase: HcSetSdkStateUseCase,
    private val subscribeMessagingSocketUseCase: HcInitSocketRepositoryUseCase,
    private val logger: HcLogger
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // Locking on the instance runs concurrent challenges one at a time, so later callers find
        // the token the first one saved. runBlocking blocks the OkHttp thread while the suspend
        // auth call runs.
        synchronized(this) {
            return runBlocking(EmptyCoroutineContext) {
                val httpRequest = response.request
                // Every status check below reads the cached response; when there is none, all of
                // those branches are skipped.
                val httpResponse = response.cacheResponse

                // A failed DELETE on /auth is never retried, so OkHttp hands its failure straight
                // to the caller.
                if (httpRequest.url.toString().endsWith("/auth") && httpRequest.method == "DELETE")
                    return@runBlocking null

                if (httpResponse?.code == 403) {
                    // The error interceptor puts the error body into the response message
                    val error = try {
                        // A message that is not valid JSON becomes AccessRestrictionException. Any
                        // 403 code other than the two checked below falls through to
                        // re-authentication.
                        Gson().fromJson(httpResponse.message, NRequestError::class.java)
                    } catch (e: JsonSyntaxException) {
                        throw AccessRestrictionException()
                    }

                    if (error.code == "password_authorization_required") {
                        throw PasswordRequiredException()
                    }

                    // For a blocked customer the flag and SDK state are set, but token handling
                    // still continues below.
                    if (error.code == "customer_is_blocked") {
                        memoryRepository.setCustomerBlocked(true)

                        setSdkStateUseCase.setState(SyneVik.State.ERROR_BLOCKED_USER)
                    }
                } else if (httpResponse?.code == 429) {
                    throw TooManyRequestsException()
                } else if (httpResponse?.code == 400) {
                    throw UnknownException()
                }

                logger.logDebug(tag = "Authenticator", msg = "Authenticating: ${httpRequest.url}")

                var token = secureRepository.getAccessToken()

                if (token != null) {
                    logger.logDebug(tag = "Authenticator", msg = "token is not null. Checking if it is expired")

                    // A token that has not expired is returned unchanged only when the refused
                    // request carried another one; the token the server just refused is refreshed.
                    if (token.isExpired || httpRequest.header("Authorization") == token.toString()) {
                        logger.logDebug(tag = "Authenticator", msg = "Token is expired. Refreshing it")

                        val refreshToken = secureRepository.getRefreshToken()
                        // The refresh call runs synchronously with the old token as
                        // Authorization and throws when the body is null. With no stored refresh
                        // token, a full auth runs instead.
                        token = if (refreshToken != null) {
                            val refreshResponse = api
                                .refreshAuthAsync(
                                    refreshToken = refreshToken.token,
                                    headers = mapOf("Authorization" to token.toString())
                                )
                                .execute()
                                .body() ?: throw IllegalStateException("Refresh token is null")
                            saveAuthResponse(refreshResponse)
                        } else {
                            saveAuthResponse(fetchAuthResponse())
                        }

                        logger.logDebug(tag = "Authenticator", msg = "New token received successfully")
                    }
                } else {
                    token = saveAuthResponse(fetchAuthResponse())
                }

                // A null token here means the auth response carried no data, so the request is not
                // retried.
                if (token == null) return@runBlocking null

                httpRequest
                    .newBuilder()
                    .header("Authorization", token.toString())
                    .build()
            }
        }
    }

    /**
     * Throws when there is no domain or the device id fails validation. userId is left out when
     * userModelId is set and the device id is unchecked: userModelId "abc" with isChecked false
     * sends no userId. Without an init model the product id falls back to -1.
     */
    private suspend fun fetchAuthResponse(): NAuthResponse? {
        val domain = domainRepository.get() ?: throw RuntimeException("Domain not found")
        val userModelId = customerRepository.userModelId

        val (deviceId, isChecked) = customerRepository.getDeviceIdInfo()

        val userId = if (!userModelId.isNullOrBlank() && !isChecked) null else customerRepository.userId

        if (!isDeviceIdValid(deviceId)) {
            throw IllegalStateException("Device id is not valid")
        }

        val initModel = secureRepository.getInitModel()
        val productId = initModel?.id ?: -1
        val productSecret = initModel?.secret ?: ""

        return api.auth(
            domainName = domain,
            userModelId = userModelId,
            userId = userId,
            deviceId = deviceId,
            headers = mapOf("Authorization" to "Bearer product=\"$productId\" secret=\"$productSecret\"")
        )
    }

    /**
     * Both tokens take the same expiresAt. A null response or missing data saves no tokens and
     * returns null, but still requires a domain and still re-initialises the socket.
     */
    private fun saveAuthResponse(authResponse: NAuthResponse?): Token? {
        val authData = authResponse?.data
        val userId = authResponse?.userId
        val domain = domainRepository.get() ?: throw RuntimeException("Domain not found")

        val accessToken = authData?.let {
            Token(
                domain = domain,
                token = it.accessToken,
                expiresAt = it.expiresAt
            )
        }

        val refreshToken = authData?.let {
            Token(
                domain = domain,
                token = it.refreshToken,
                expiresAt = it.expiresAt
            )
        }

        if (accessToken != null) {
            secureRepository.saveAccessToken(domain, accessToken)
        }

        if (refreshToken != null) {
            secureRepository.saveRefreshToken(domain, refreshToken)
        }

        userId?.let {
            // The user id from the response replaces the stored one, as an Int.
            customerRepository.userId = it.toInt()
        }

        subscribeMessagingSocketUseCase.initSocket(closeSocket = false)

        return accessToken
    }
}
