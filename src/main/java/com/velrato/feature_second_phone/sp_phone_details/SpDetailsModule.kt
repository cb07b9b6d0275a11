/*
 * An empty Hilt module object that declares no bindings of its own.
 */
package com.velrato.feature_second_phone.sp_phone_details

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn
object SpDetailsModule
