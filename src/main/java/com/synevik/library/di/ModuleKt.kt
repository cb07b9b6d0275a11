/*
 * Builds the SDK's dependency-injection setup: seventeen Koin modules whose declarations come from
 * ConstantIntCallback instances, plus two helpers for networking. createHttpClient assembles an
 * OkHttpClient from optional pieces. createRetrofitService combines a base URL, Gson and that
 * client into a Retrofit service proxy. The JvmName annotation fixes the Java-facing class name as
 * ModuleKt.
 */
@file:JvmName("ModuleKt")

package com.synevik.library.di

import callbacks.ConstantIntCallback
import com.google.gson.Gson
import com.synevik.library.repository.remote.interceptors.ErrorHandlerInterceptor
import com.synevik.library.repository.remote.interceptors.HostSelectionInterceptor
import com.synevik.library.repository.storage.local.domain.DomainRepository
import com.synevik.library.utils.sdkState
import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Both are mutable top-level strings that start as "com", so any code can reassign them at
 * runtime.
 */
var hostPrefix = "com"
var hostSuffix = "com"

// The declarations of each module are supplied by ConstantIntCallback, selected by its id
val dataModule = module(moduleDeclaration = ConstantIntCallback(9))

val domainModule = module(moduleDeclaration = ConstantIntCallback(24))

val storageModule = module(moduleDeclaration = ConstantIntCallback(25))

val networkModule = module(moduleDeclaration = ConstantIntCallback(10))

val mapperModule = module(moduleDeclaration = ConstantIntCallback(11))

val useCaseModule = module(moduleDeclaration = ConstantIntCallback(12))

val socketModule = module(moduleDeclaration = ConstantIntCallback(13))

val chatModule = module(moduleDeclaration = ConstantIntCallback(14))

val sessionModule = module(moduleDeclaration = ConstantIntCallback(15))

val knowledgeBaseModule = module(moduleDeclaration = ConstantIntCallback(16))

val preChatModule = module(moduleDeclaration = ConstantIntCallback(17))

val urlModule = module(moduleDeclaration = ConstantIntCallback(18))

val fileModule = module(moduleDeclaration = ConstantIntCallback(19))

val preferencesModule = module(moduleDeclaration = ConstantIntCallback(20))

val cacheModule = module(moduleDeclaration = ConstantIntCallback(21))

val utilsModule = module(moduleDeclaration = ConstantIntCallback(22))

val viewModelModule = module(moduleDeclaration = ConstantIntCallback(23))

/**
 * The proxy is returned as Any, so callers must cast it to the type of clazz. Retrofit rejects a
 * baseUrl that does not end in '/', and the given Gson converts both request and response bodies.
 */
internal fun createRetrofitService(baseUrl: String, gson: Gson, client: OkHttpClient, clazz: Class<*>): Any {
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(client)
        .build()
        .create(clazz)
}

internal fun createHttpClient(
    cache: Cache?,
    repository: DomainRepository? = null,
    interceptor: Interceptor? = null,
    authenticator: Authenticator? = null
): OkHttpClient {
    val builder = OkHttpClient.Builder()
    // Connect, read and write each allow three minutes, so a stalled call can wait that long in
    // each phase before it fails.
    builder.connectTimeout(3, TimeUnit.MINUTES)
    builder.readTimeout(3, TimeUnit.MINUTES)
    builder.writeTimeout(3, TimeUnit.MINUTES)
    builder.retryOnConnectionFailure(true)

    if (cache != null) {
        builder.cache(cache)
    }

    // OkHttp runs application interceptors in the order they were added. Host selection therefore
    // sees each request first, then the caller's interceptor, then ErrorHandlerInterceptor, and
    // logging last when it is present.
    if (repository != null) {
        builder.addInterceptor(HostSelectionInterceptor(repository))
    }

    // OkHttp calls the authenticator only when a response asks for authentication, such as a 401.
    if (authenticator != null) {
        builder.authenticator(authenticator)
    }

    if (interceptor != null) {
        builder.addInterceptor(interceptor)
    }

    builder.addInterceptor(ErrorHandlerInterceptor())

    // Full headers and bodies are logged only in debug mode, and the Authorization value is masked
    // so tokens stay out of the logs.
    if (sdkState.isDebugMode()) {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        loggingInterceptor.redactHeader("Authorization")
        builder.addInterceptor(loggingInterceptor)
    }

    return builder.build()
}
