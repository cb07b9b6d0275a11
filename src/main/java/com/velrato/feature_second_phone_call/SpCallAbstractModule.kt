package com.velrato.feature_second_phone_call

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Abstract module for Hilt bindings
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class SpCallAbstractModule
