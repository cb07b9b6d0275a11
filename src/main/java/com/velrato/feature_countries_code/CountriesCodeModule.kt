/*
 * Hilt module installed in the singleton component that declares no bindings.
 */
package com.velrato.feature_countries_code

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object CountriesCodeModule
