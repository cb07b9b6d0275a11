/*
 * Registers single, application-wide instances of the billing manager and the in-app repository
 * with Hilt, each built with the shared application coroutine scope.
 */
package com.velrato.rep_billing

import android.content.Context

import com.velrato.core_network.EsimApiService
import com.velrato.rep_billing.data.BillingManagerImpl
import com.velrato.rep_billing.data.InAppsRepositoryImpl

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope

@Module
@InstallIn(SingletonComponent::class)
object BillingRepModule {

    /**
     * The ApplicationContext qualifier supplies the application Context rather than an Activity
     * one, which suits an object that lives as long as the app.
     */
    @Singleton
    @Provides
    fun provideBillingManager(
        @ApplicationContext context: Context,
        esimApiService: EsimApiService,
        appCoroutineScope: CoroutineScope,
    ): BillingManagerImpl = BillingManagerImpl(context, esimApiService, appCoroutineScope)

    /**
     * Bound as the concrete InAppsRepositoryImpl type, so injection sites must request that exact
     * type.
     */
    @Singleton
    @Provides
    fun provideInAppsRepository(appCoroutineScope: CoroutineScope): InAppsRepositoryImpl = InAppsRepositoryImpl(appCoroutineScope)
}
