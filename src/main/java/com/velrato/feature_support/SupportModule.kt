/*
 * Empty Hilt module installed in the singleton component, with no bindings.
 */
package com.velrato.feature_support

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
class SupportModule
