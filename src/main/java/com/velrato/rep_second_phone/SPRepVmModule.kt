/*
 * Declares an empty Hilt module for ViewModelComponent that contributes no bindings.
 */
package com.velrato.rep_second_phone

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
object SPRepVmModule
