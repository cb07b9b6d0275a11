/*
 * Declares a Dagger Hilt module that has no provider methods or bindings.
 */
package com.velrato.feature.second_phone.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class SecondPhoneModule
