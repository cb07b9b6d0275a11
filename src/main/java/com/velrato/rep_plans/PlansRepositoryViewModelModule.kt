/*
 * Empty Hilt module installed in the ViewModel component rather than the singleton one.
 */
package com.velrato.rep_plans

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
object PlansRepositoryViewModelModule
