/*
 * Empty Hilt module installed in the activity component, declaring no bindings.
 */
package com.velrato.feature_unauthorized_purchase

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
object UnauthorizedPurchaseModule
