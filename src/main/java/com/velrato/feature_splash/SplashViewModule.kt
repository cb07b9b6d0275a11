/*
 * Empty Hilt module installed in the ViewModel component, providing no bindings.
 */
package com.velrato.feature_splash

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@InstallIn(ViewModelComponent::class)
@Module
object SplashViewModule
