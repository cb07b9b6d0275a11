/*
 * Reports whether the server is available by asking a status endpoint, first on the default API
 * host and then, if that host gives no usable answer, on every host from
 * ApiConfig.filterExcludedHosts at once, keeping whichever answers first. fetch drives this flow,
 * checkDomain runs and parses one HTTPS GET, checkDomainsInParallel races several checkDomain
 * calls, and awaitResponse turns OkHttp's asynchronous call into a cancellable suspension. When a
 * host answers, the shared ApiConfig.baseUrl and the API service are pointed at it if they differ.
 * Any failure other than cancellation becomes an unavailable status that carries the error
 * message.
 */
package com.velrato.feature_splash.data

import app.api.ApiConfig
import app.imageloader2.CallContinuation
import app.billing.insets.ServerStatusTypeToken
import app.network.api.ApiService
import app.serverstatus.ServerStatus
import app.serverstatus.ServerStatusFetcher
import com.velrato.core_network.data.entity.ResponseV5
import com.velrato.core_network.data.responses.ServerStatusJson
import com.google.gson.Gson
import java.io.IOException
import java.util.Locale
import java.util.concurrent.CancellationException
import logging.Logger
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class ServerStatusNetworkServiceImpl(
    private val gson: Gson,
    private val okHttpClient: OkHttpClient,
    private val esimApiService: ApiService,
) : ServerStatusFetcher {

    /**
     * Built lazily on the first check from the injected client, so it keeps that client's
     * settings.
     */
    private val httpClient by lazy { okHttpClient.newBuilder().build() }

    override suspend fun fetch(): ServerStatus {
        return try {
            val locale = Locale.getDefault().language
            val defaultDomain = ApiConfig.API_HOST

            // Try the main domain first
            val successStatus = checkDomain(defaultDomain, locale)
            // A non-null result only means the host answered with an accepted code and a body, so
            // a status with isAvailable false is still returned here and no alternatives are
            // tried.
            if (successStatus != null) {
                if (ApiConfig.baseUrl != defaultDomain) {
                    ApiConfig.baseUrl = defaultDomain
                    esimApiService.updateDomain(defaultDomain)
                }
                return successStatus
            }

            // Main domain failed - race the alternative domains
            val alternativeDomains = ApiConfig.filterExcludedHosts()
            Logger.warning("Main domain $defaultDomain is unavailable, racing alternatives: $alternativeDomains")

            val result = checkDomainsInParallel(alternativeDomains, locale)

            if (result != null) {
                val (domain, status) = result
                Logger.info("Switched to alternative domain $domain")
                if (ApiConfig.baseUrl != domain) {
                    ApiConfig.baseUrl = domain
                    esimApiService.updateDomain(domain)
                }
                return status
            }

            // Reached when there are no alternative hosts or none of them answered; the catch
            // below turns it into an unavailable status.
            throw IOException("Failed to connect to any domain")
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the caller is not reported as the server being down.
            throw e
        } catch (e: Exception) {
            Logger.error(e, "Error during getServerStatus")
            ServerStatus(false, e.message, null, null)
        }
    }

    private suspend fun checkDomainsInParallel(domains: List<String>, locale: String): Pair<String, ServerStatus>? {
        if (domains.isEmpty()) return null
        return coroutineScope {
            val checks = domains.map { domain ->
                async { checkDomain(domain, locale)?.let { domain to it } }
            }.toMutableList()
            var winner: Pair<String, ServerStatus>? = null
            // Take the first domain that answers and drop the others
            while (winner == null && checks.isNotEmpty()) {
                // Waits for whichever remaining check finishes first. If three hosts race and the
                // first to finish returns null, that check is removed and the loop waits on the
                // other two.
                val (finished, found) = select {
                    checks.forEach { check -> check.onAwait { check to it } }
                }
                checks.remove(finished)
                winner = found
            }
            // Stops the checks that are still running once a winner is found; the cancellation
            // reaches awaitResponse, which cancels the HTTP call.
            checks.forEach { it.cancel() }
            winner
        }
    }

    private suspend fun checkDomain(domain: String, locale: String): ServerStatus? {
        return try {
            val url = HttpUrl.Builder()
                .scheme("https")
                .host(domain)
                .addPathSegments("api/v7/check-server-status")
                .addQueryParameter("locale_code", locale)
                .build()
            val request = Request.Builder()
                .url(url)
                .get()
                .build()
            val call = httpClient.newCall(request)
            call.awaitResponse().use { response ->
                val body = response.body
                val code = response.code
                val json = body.string()

                // Code 333 is accepted as well as any success code
                if ((response.isSuccessful || code == 333) && json.isNotEmpty()) {
                    // The type token keeps the generic ResponseV5<ServerStatusJson> type, so Gson
                    // can fill in data.
                    val type = ServerStatusTypeToken().type
                    val responseV5: ResponseV5<ServerStatusJson> = gson.fromJson(json, type)
                    val data = responseV5.data
                    if (data != null) {
                        ServerStatus(
                            isAvailable = data.status == 1,
                            message = data.message ?: responseV5.message,
                            marketLink = data.link,
                            rootStatusCode = responseV5.status
                        )
                    } else {
                        // Without data the host is reported unavailable but still counts as an
                        // answer, so it ends the fallback and wins the race.
                        ServerStatus(isAvailable = false, message = responseV5.message, marketLink = null, rootStatusCode = responseV5.status)
                    }
                } else {
                    Logger.debug("Server status check for domain $domain failed with code $code")
                    null
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.error(e, "Error checking server status for domain: $domain")
            // Null tells the caller that this host did not answer, so the race or the fallback
            // moves on.
            null
        }
    }

    private suspend fun Call.awaitResponse(): Response {
        return suspendCancellableCoroutine { cont ->
            cont.invokeOnCancellation { cancel() }
            this.enqueue(CallContinuation(this, cont))
        }
    }
}
