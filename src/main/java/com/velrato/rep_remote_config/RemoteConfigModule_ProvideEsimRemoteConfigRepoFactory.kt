/*
 * Builds an EsimRemoteConfigRepoImpl for dependency injection from a RemoteConfigRepo and a
 * CoroutineScope.
 */
package com.velrato.rep_remote_config

import com.velrato.rep_remote_config.data.EsimRemoteConfigRepoImpl
import com.velrato.rep_remote_config.domain.RemoteConfigRepo

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import kotlinx.coroutines.CoroutineScope

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class RemoteConfigModule_ProvideEsimRemoteConfigRepoFactory : Factory<EsimRemoteConfigRepoImpl> {
    override fun get(): EsimRemoteConfigRepoImpl {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun provideEsimRemoteConfigRepo(
            remoteConfigRepo: RemoteConfigRepo,
            appScope: CoroutineScope
        ): EsimRemoteConfigRepoImpl {
            return EsimRemoteConfigRepoImpl(remoteConfigRepo, appScope)
        }
    }
}
