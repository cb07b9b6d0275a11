/*
 * Hilt module installed in SingletonComponent, so whatever it provides lives as long as the
 * application.
 */
package com.velrato.rep_second_phone_countries

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object RepositorySpCountriesModule
