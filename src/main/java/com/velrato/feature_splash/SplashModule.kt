/*
 * Hilt module installed in the singleton component: registers the splash screen (SplashRoute.Splash ->
 * SplashFragment, full screen) in the set of screen registrations that ScreenRegistry takes.
 */
package com.velrato.feature_splash

import app.navigation.FragmentDestination
import app.navigation.ScreenSpec
import com.velrato.core.navigation.Presentation
import com.velrato.core.navigation.SplashRoute
import com.velrato.feature_splash.presentation.SplashFragment
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@InstallIn(SingletonComponent::class)
@Module
object SplashModule {
    @Provides
    @IntoSet
    fun provideSplashScreen(): ScreenSpec =
        FragmentDestination(SplashRoute.Splash::class, Presentation.FullScreen, SplashFragment::class)
}
