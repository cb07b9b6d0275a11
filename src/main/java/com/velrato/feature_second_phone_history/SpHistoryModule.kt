/*
 * Empty Hilt module installed in the singleton component that provides no bindings.
 */
package com.velrato.feature_second_phone_history

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object SpHistoryModule
