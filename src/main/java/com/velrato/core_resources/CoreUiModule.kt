/*
 * Singleton-component Hilt module that builds a ResourceProviderImpl from the injected Context; it
 * is unscoped, so each injection creates a new one.
 */
package com.velrato.core_resources

import android.content.Context
import com.velrato.core_resources.data.ResourceProviderImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
object CoreUiModule {

    @Provides
    fun provideResourceProvider(context: Context): ResourceProviderImpl =
        ResourceProviderImpl(context)
}
