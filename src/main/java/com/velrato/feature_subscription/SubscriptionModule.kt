/*
 * Declares an empty Hilt module installed in the singleton component.
 */
package com.velrato.feature_subscription

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal object SubscriptionModule
