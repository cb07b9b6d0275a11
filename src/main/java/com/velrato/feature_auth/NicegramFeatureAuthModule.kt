/*
 * Registers an empty Hilt module in the singleton component, contributing no bindings.
 */
package com.velrato.feature_auth

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object NicegramFeatureAuthModule
