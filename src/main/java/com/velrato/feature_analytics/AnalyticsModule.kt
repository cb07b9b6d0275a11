/*
 * Declares an empty Dagger Hilt module object that contributes no bindings of its own.
 */
package com.velrato.feature_analytics

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object AnalyticsModule
