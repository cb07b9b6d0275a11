/*
 * Hilt module installed in the singleton component: registers the eSIM badge (name) dialog that the mobile
 * data screen's rename option navigates to (ChangeEsimBadgeRoute.ChangeEsimBadge -> ChangeEsimBadgeDialogFragment,
 * a dialog) in the set of screen registrations that ScreenRegistry takes.
 */
package com.velrato.feature_change_esim_badge

import app.navigation.FragmentDestination
import app.navigation.ScreenSpec
import com.velrato.core.navigation.ChangeEsimBadgeRoute
import com.velrato.core.navigation.Presentation
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@InstallIn(SingletonComponent::class)
@Module
object ChangeEsimBadgeModule {
    @Provides
    @IntoSet
    fun provideChangeEsimBadgeScreen(): ScreenSpec =
        FragmentDestination(ChangeEsimBadgeRoute.ChangeEsimBadge::class, Presentation.Dialog, ChangeEsimBadgeDialogFragment::class)
}
