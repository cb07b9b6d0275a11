/*
 * Hilt module class installed in the singleton component, with an empty body.
 */
package com.velrato.rep_plans

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class BundlesRepositoryModule
