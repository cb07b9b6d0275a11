/*
 * Declares an empty Dagger Hilt module for this package, contributing no bindings.
 */
package com.velrato.feature_second_phone.sp_platforms

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object SpPlatformsModule {
}
