/*
 * Declares an empty Hilt module that contributes no bindings.
 */
package com.velrato.feature_second_phone.sp_states

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object SecondPhoneStatesModule {}
