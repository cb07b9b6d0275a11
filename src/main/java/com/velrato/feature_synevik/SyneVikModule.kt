/*
 * Hilt module in the singleton component that builds SyneVikManager from the user repository
 * and resource provider. With no scope annotation, each injection gets a fresh instance.
 */
package com.velrato.feature_synevik

import com.velrato.core_resources.domain.ResourceProvider
import com.velrato.rep_user.domain.UserRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
object SyneVikModule {

    @Provides
    fun provideSyneVikManager(userRepository: UserRepository, resourceProvider: ResourceProvider): SyneVikManager {
        return SyneVikManager(userRepository, resourceProvider)
    }
}
