/*
 * Declares an empty Hilt module that contributes no bindings.
 */
package com.velrato.feature_second_phone.sp_states

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn
object SecondPhoneStatesModule {}
