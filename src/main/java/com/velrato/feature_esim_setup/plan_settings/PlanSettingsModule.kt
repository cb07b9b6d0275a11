/*
 * Hilt module installed in the singleton component: registers the plan settings sheet
 * (ZalviMexRoute.PlanSettings -> PlanSettingsDialog, a bottom sheet), which the mobile data screen and
 * the profile deep link open, in the set of screen registrations that ScreenRegistry takes.
 */
package com.velrato.feature_esim_setup.plan_settings

import app.navigation.FragmentDestination
import app.navigation.ScreenSpec
import com.velrato.core.navigation.Presentation
import com.velrato.core.navigation.ZalviMexRoute
import com.velrato.feature_esim_setup.plan_settings.presentation.PlanSettingsDialog
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@InstallIn(SingletonComponent::class)
@Module
object PlanSettingsModule {
    @Provides
    @IntoSet
    fun providePlanSettingsScreen(): ScreenSpec =
        FragmentDestination(ZalviMexRoute.PlanSettings::class, Presentation.BottomSheet, PlanSettingsDialog::class)
}
