/*
 * Declares a Hilt module that contributes no bindings.
 */
package com.velrato.rep_user

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn
class UserVMModule {

}
