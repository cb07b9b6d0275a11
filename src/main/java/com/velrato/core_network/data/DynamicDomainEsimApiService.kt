package com.velrato.core_network.data

import app.api.ApiConfig
import com.google.gson.Gson
import com.velrato.core_network.EsimApiService
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import java.util.Objects
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The EsimApiService the network module provides. Like DynamicDomainApiService does for ApiService,
 * every call goes to a Retrofit service built for the current domain (ApiConfig.baseUrl, which the
 * server status check switches to a reachable one), rebuilt once when the domain changes;
 * updateDomain sets that domain. EsimApiService's other methods are all Retrofit endpoints, so
 * they are forwarded as they are.
 */
internal object DynamicDomainEsimApiService {

    private class Cached(val domain: String, val service: EsimApiService)

    fun create(gson: Gson, callFactory: Call.Factory): EsimApiService {
        Objects.requireNonNull(callFactory, "factory == null")
        val lock = Any()
        var cached: Cached? = null

        fun service(): EsimApiService {
            val domain = ApiConfig.baseUrl
            synchronized(lock) {
                cached?.takeIf { it.domain == domain }?.let { return it.service }
                val service = Retrofit.Builder()
                    .baseUrl("https://$domain/api/")
                    .callFactory(callFactory)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
                    .create(EsimApiService::class.java)
                cached = Cached(domain, service)
                return service
            }
        }

        val handler = java.lang.reflect.InvocationHandler { proxy, method, args ->
            val arguments = args ?: emptyArray()
            when {
                method.declaringClass == Any::class.java -> when (method.name) {
                    "equals" -> proxy === arguments[0]
                    "hashCode" -> System.identityHashCode(proxy)
                    else -> "DynamicDomainEsimApiService(${ApiConfig.baseUrl})"
                }
                // suspend fun updateDomain(url): completes at once, so Unit is its result.
                method.name == "updateDomain" -> {
                    ApiConfig.baseUrl = arguments[0] as String
                    Unit
                }
                else -> try {
                    method.invoke(service(), *arguments)
                } catch (e: InvocationTargetException) {
                    throw e.targetException
                }
            }
        }
        return Proxy.newProxyInstance(
            EsimApiService::class.java.classLoader,
            arrayOf(EsimApiService::class.java),
            handler,
        ) as EsimApiService
    }
}
