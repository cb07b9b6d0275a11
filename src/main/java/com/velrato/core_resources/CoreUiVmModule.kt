/*
 * Empty Hilt module installed in the ViewModel component; it adds no bindings.
 */
package com.velrato.core_resources

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@InstallIn(ViewModelComponent::class)
@Module
object CoreUiVmModule {

}
