/*
 * Empty Hilt module installed in the ViewModel component, declaring no bindings.
 */
package com.velrato.feature_unauthorized_purchase

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
object UnauthorizedPurchaseVMModule
