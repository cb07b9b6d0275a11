/*
 * Hilt module installed in the singleton component: registers the main tabs screen
 * (MainTabsRoute -> MainTabsFragment, full screen), where the end of onboarding, the splash for an
 * authorized user and the deep links send the user, and its add menu (CommonRoute.AddMenu -> AddMenuDialog,
 * dialog), in the set of screen registrations that ScreenRegistry takes.
 */
package com.velrato.app.tabs

import app.navigation.FragmentDestination
import app.navigation.ScreenSpec
import com.velrato.core.navigation.CommonRoute
import com.velrato.core.navigation.MainTabsRoute
import com.velrato.core.navigation.Presentation
import com.velrato.core.ui.widgets.AddMenuDialog
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@InstallIn(SingletonComponent::class)
@Module
object MainTabsModule {
    @Provides
    @IntoSet
    fun provideMainTabsScreen(): ScreenSpec =
        FragmentDestination(MainTabsRoute::class, Presentation.FullScreen, MainTabsFragment::class)

    @Provides
    @IntoSet
    fun provideAddMenuScreen(): ScreenSpec =
        FragmentDestination(CommonRoute.AddMenu::class, Presentation.Dialog, AddMenuDialog::class)
}
