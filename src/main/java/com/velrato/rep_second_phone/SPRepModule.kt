/*
 * Wires the second-phone data layer into the app-wide Hilt singleton graph. Network services wrap
 * EsimApiService, the cache wraps SecondPhoneDao, and pagination state goes through
 * SharedPreferences. The repositories receive the shared app CoroutineScope. Every provider
 * returns a concrete Impl type and none has a scope annotation, so Dagger builds a fresh instance
 * for each injection point.
 */
package com.velrato.rep_second_phone

import android.content.SharedPreferences
import com.velrato.core_network.EsimApiService
import com.velrato.rep_second_phone.data.ChangeSpTitleNetworkServiceImpl
import com.velrato.rep_second_phone.data.SecondPhoneDao
import com.velrato.rep_second_phone.data.SecondPhoneNamesDao
import com.velrato.rep_second_phone.data.SecondPhoneNamesRepositoryImpl
import com.velrato.rep_second_phone.data.SecondPhoneNamesUpdaterImpl
import com.velrato.rep_second_phone.data.SecondPhonesRepositoryImpl
import com.velrato.rep_second_phone.data.SpPaginationStateStorageImpl
import com.velrato.rep_second_phone.data.SpPersistentCacheImpl
import com.velrato.rep_second_phone.data.UserPhoneNumbersNetworkServiceImpl
import com.velrato.rep_second_phone.domain.SecondPhoneNamesRepository
import com.velrato.rep_second_phone.domain.SecondPhoneNamesUpdater
import com.velrato.rep_second_phone.domain.SpPaginationStateStorage
import com.velrato.rep_second_phone.domain.SpPersistentCache
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope

/**
 * Installed in SingletonComponent, so inputs such as CoroutineScope and SharedPreferences must be
 * bindable at application level.
 */
@Module
@InstallIn(SingletonComponent::class)
object SPRepModule {

    @Provides
    fun provideUserPhoneNumbersNetworkService(
        api: EsimApiService
    ): UserPhoneNumbersNetworkServiceImpl = UserPhoneNumbersNetworkServiceImpl(api)

    /**
     * Dagger matches parameters by declared type, so the interface-typed parameters here need
     * their own bindings; the Impl types returned by this object do not satisfy them.
     */
    @Provides
    fun provideSecondPhonesRepository(
        appCoroutineScope: CoroutineScope,
        spPersistentCache: SpPersistentCache,
        phoneNamesUpdater: SecondPhoneNamesUpdater,
        paginationStateStorage: SpPaginationStateStorage,
    ): SecondPhonesRepositoryImpl = SecondPhonesRepositoryImpl(
        appCoroutineScope,
        spPersistentCache,
        phoneNamesUpdater,
        paginationStateStorage
    )

    @Provides
    fun provideSpPersistentCache(
        secondPhoneDao: SecondPhoneDao
    ): SpPersistentCacheImpl = SpPersistentCacheImpl(secondPhoneDao)

    @Provides
    fun provideSpPaginationStateStorage(
        sharedPreferences: SharedPreferences
    ): SpPaginationStateStorageImpl = SpPaginationStateStorageImpl(sharedPreferences)

    @Provides
    fun provideChangeSpTitleNetworkService(
        esimApiService: EsimApiService
    ): ChangeSpTitleNetworkServiceImpl = ChangeSpTitleNetworkServiceImpl(esimApiService)

    /**
     * Shares appCoroutineScope with the phones repository, so work launched through it follows
     * that app-level scope rather than any screen.
     */
    @Provides
    fun provideSecondPhoneNamesRepository(
        appCoroutineScope: CoroutineScope,
        secondPhoneNamesDao: SecondPhoneNamesDao
    ): SecondPhoneNamesRepositoryImpl = SecondPhoneNamesRepositoryImpl(appCoroutineScope, secondPhoneNamesDao)

    /**
     * Takes the repository through its interface, which is a separate binding from the
     * SecondPhoneNamesRepositoryImpl returned above.
     */
    @Provides
    fun provideSecondPhoneNamesUpdater(
        secondPhoneNamesRepository: SecondPhoneNamesRepository
    ): SecondPhoneNamesUpdaterImpl = SecondPhoneNamesUpdaterImpl(secondPhoneNamesRepository)
}
