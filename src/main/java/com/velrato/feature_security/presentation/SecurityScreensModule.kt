/*
 * Hilt module installed in the singleton component: registers the security screens in the set of screen
 * registrations that ScreenRegistry takes, all full screen: SecurityRoute.SecuritySettings -> SecuritySettingsFragment
 * (the settings' security row), SecurityRoute.SetPin -> SetPinFragment (turning the lock on),
 * SecurityRoute.Unlock and SecurityRoute.LockScreen -> SecurityUnlockFragment (turning the lock off, and the lock
 * shown when the app comes back; the fragment hands its route to the view model).
 */
package com.velrato.feature_security.presentation

import app.navigation.FragmentDestination
import app.navigation.ScreenSpec
import com.velrato.core.navigation.Presentation
import com.velrato.core.navigation.SecurityRoute
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@InstallIn(SingletonComponent::class)
@Module
object SecurityScreensModule {
    @Provides
    @IntoSet
    fun provideSecuritySettingsScreen(): ScreenSpec =
        FragmentDestination(SecurityRoute.SecuritySettings::class, Presentation.FullScreen, SecuritySettingsFragment::class)

    @Provides
    @IntoSet
    fun provideSetPinScreen(): ScreenSpec =
        FragmentDestination(SecurityRoute.SetPin::class, Presentation.FullScreen, SetPinFragment::class)

    @Provides
    @IntoSet
    fun provideUnlockScreen(): ScreenSpec =
        FragmentDestination(SecurityRoute.Unlock::class, Presentation.FullScreen, SecurityUnlockFragment::class)

    @Provides
    @IntoSet
    fun provideLockScreen(): ScreenSpec =
        FragmentDestination(SecurityRoute.LockScreen::class, Presentation.FullScreen, SecurityUnlockFragment::class)
}
