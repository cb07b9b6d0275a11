/*
 * Declares a Hilt module that contributes no bindings.
 */
package com.velrato.rep_user

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
class UserVMModule {

}
