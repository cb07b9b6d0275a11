/*
 * Installs an internal Dagger module in Hilt's ViewModelComponent, whose bindings follow each
 * ViewModel's lifetime.
 */
package com.velrato.rep.numbers

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
internal object RepNumbersVmModule {
}
