/*
 * Declares an empty singleton-component Hilt module that provides no bindings.
 */
package com.velrato.rep_second_phone

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object SpDetailsModule
