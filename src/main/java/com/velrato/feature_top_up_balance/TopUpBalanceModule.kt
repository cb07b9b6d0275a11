/*
 * Hilt module with no provider methods, so it contributes no bindings.
 */
package com.velrato.feature_top_up_balance

import androidx.compose.runtime.internal.StabilityInferred
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@StabilityInferred(parameters = 0)
@Module
@InstallIn(SingletonComponent::class)
internal class TopUpBalanceModule
