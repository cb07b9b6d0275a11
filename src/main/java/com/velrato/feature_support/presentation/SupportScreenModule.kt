/*
 * Hilt module installed in the singleton component: registers the support screen
 * (SupportRoute.Support -> SupportFragment, full screen), which the settings' support row opens, in the
 * set of screen registrations that ScreenRegistry takes.
 */
package com.velrato.feature_support.presentation

import app.navigation.FragmentDestination
import app.navigation.ScreenSpec
import com.velrato.core.navigation.Presentation
import com.velrato.core.navigation.SupportRoute
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@InstallIn(SingletonComponent::class)
@Module
object SupportScreenModule {
    @Provides
    @IntoSet
    fun provideSupportScreen(): ScreenSpec =
        FragmentDestination(SupportRoute.Support::class, Presentation.FullScreen, SupportFragment::class)
}
