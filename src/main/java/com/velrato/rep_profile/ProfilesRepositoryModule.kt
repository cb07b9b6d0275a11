/*
 * Hilt module installed in the app-wide singleton component that declares no members of its own.
 */
package com.velrato.rep_profile

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object ProfilesRepositoryModule
