/*
 * Declares an empty Hilt module installed in the singleton component.
 */
package com.velrato.feature_notifications

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
object NotificationsScreenModule
