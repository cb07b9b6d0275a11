/*
 * Declares an internal Dagger module installed in Hilt's application-wide SingletonComponent.
 */
package com.velrato.navigation.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal object NavigationModule {
}
