/*
 * Declares an empty Hilt-installed Dagger module that contributes no bindings to injection.
 */
package com.velrato.feature_second_phone.sp_numbers

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
object SecondPhoneNumbersModule {
}
