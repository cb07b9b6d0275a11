/*
 * Hilt module installed in the ViewModel component; it declares no bindings.
 */
package com.velrato.rep_billing

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
object BillingRepViewModelModule
