/*
 * Declares a Hilt module that has no bindings of its own.
 */
package com.velrato.feature_second_phone.sp_platform_countries

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
object SpPlatformCountriesModule
