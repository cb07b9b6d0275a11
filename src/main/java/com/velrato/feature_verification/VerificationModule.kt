/*
 * Hilt module installed in SingletonComponent that declares no bindings.
 */
package com.velrato.feature_verification

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object VerificationModule {
}
