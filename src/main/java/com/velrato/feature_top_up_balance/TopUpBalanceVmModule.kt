/*
 * Hilt module for view model wiring that declares no bindings of its own.
 */
package com.velrato.feature_top_up_balance

import androidx.compose.runtime.internal.StabilityInferred
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@StabilityInferred(parameters = 0)
@Module
@InstallIn(ViewModelComponent::class)
internal class TopUpBalanceVmModule
