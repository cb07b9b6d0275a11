/*
 * Empty Hilt module installed in the application-wide singleton component; it declares no
 * providers.
 */
package com.velrato.feature_second_phone.settings

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object SpSettingsModule
