/*
 * An empty Hilt module object that declares no bindings of its own.
 */
package com.velrato.feature_second_phone.sp_phone_details

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object SpDetailsModule
