/*
 * Hilt module installed in ViewModelComponent, so what it provides is scoped to one ViewModel.
 */
package com.velrato.rep_second_phone_countries

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
object RepositorySpCountriesVMModule
