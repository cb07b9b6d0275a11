/*
 * Serves token refresh calls through a Retrofit service built for whatever domain currentDomain
 * returns at call time. The service is cached with its domain in a volatile field. Each call
 * compares domains and rebuilds only when the domain has changed.
 */
package com.velrato.core_network.data

import app.api.ApiConfig
import app.api.BinanceTokenApi
import com.velrato.core_network.data.body.BinanceTokenRefreshRequest
import com.velrato.core_network.data.entity.ResponseV5
import com.velrato.core_network.data.responses.UpdateBinanceTokenResponse
import com.google.gson.Gson
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.OkHttpClient
import java.util.Objects

internal class AuthRefreshApiImpl(
    private val gson: Gson,
    private val client: OkHttpClient,
    private val currentDomain: () -> String = { ApiConfig.baseUrl },
    private val scheme: String = "https",
) : BinanceTokenApi {
    class Cached(val domain: String, val service: AuthRefreshService)

    @Volatile private var cached: Cached? = null

    private fun create(domain: String): AuthRefreshService {
        val builder = Retrofit.Builder()
        // The endpoint path is relative, so it resolves under this /api/ base.
        builder.baseUrl("$scheme://$domain/api/")
        builder.client(Objects.requireNonNull(client, "client == null"))
        builder.addConverterFactory(GsonConverterFactory.create(Objects.requireNonNull(gson, "gson == null")))
        return builder.build().create(AuthRefreshService::class.java)
    }

    // The unlocked read covers the usual hit. The recheck inside synchronized stops two threads
    // that both miss from each building a service. A service for an outdated domain is replaced,
    // not kept.
    private fun service(): AuthRefreshService {
        val domain = currentDomain()
        return cached?.takeIf { it.domain == domain }?.service ?: synchronized(this) {
            cached?.takeIf { it.domain == domain }?.service
                ?: create(domain).also { cached = Cached(domain, it) }
        }
    }

    override suspend fun refreshBinanceToken(request: BinanceTokenRefreshRequest): Response<ResponseV5<UpdateBinanceTokenResponse>> =
        service().refreshBinanceToken(request)
}
