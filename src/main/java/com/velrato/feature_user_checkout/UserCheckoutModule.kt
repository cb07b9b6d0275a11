/*
 * Empty Hilt module for the activity component, declaring no bindings.
 */
package com.velrato.feature_user_checkout

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
object UserCheckoutModule
