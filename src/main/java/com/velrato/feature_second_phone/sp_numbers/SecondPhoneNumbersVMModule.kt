/*
 * Holds a second empty Dagger module for Hilt, supplying no providers or bindings.
 */
package com.velrato.feature_second_phone.sp_numbers

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@InstallIn(ViewModelComponent::class)
@Module
object SecondPhoneNumbersVMModule {
}
