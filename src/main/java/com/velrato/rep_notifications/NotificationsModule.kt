/*
 * Empty Hilt module installed in the singleton component; it declares no bindings itself.
 */
package com.velrato.rep_notifications

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object NotificationsModule
