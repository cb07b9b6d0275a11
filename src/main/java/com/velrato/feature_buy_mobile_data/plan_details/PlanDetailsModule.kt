/*
 * Declares a Hilt module installed in the fragment component that currently provides no bindings.
 */
package com.velrato.feature_buy_mobile_data.plan_details

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
object PlanDetailsModule
