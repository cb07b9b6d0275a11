/*
 * Declares a Hilt module installed in the ViewModel component; it holds no providers.
 */
package com.velrato.rep_remote_config

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
object RemoteConfigModule {
}
