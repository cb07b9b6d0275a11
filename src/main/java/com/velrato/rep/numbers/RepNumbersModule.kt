/*
 * Declares an internal Dagger module registered in Hilt's SingletonComponent.
 */
package com.velrato.rep.numbers

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal object RepNumbersModule {
}
