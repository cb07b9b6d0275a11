/*
 * A second empty Hilt module, declaring no providers or bindings.
 */
package com.velrato.feature_second_phone.sp_states

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
object SecondPhoneStatesViewModuleModule {}
