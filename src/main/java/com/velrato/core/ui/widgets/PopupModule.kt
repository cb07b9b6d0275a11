/*
 * Hilt module installed in the singleton component: registers the popup (CommonRoute.Popup -> PopupDialog,
 * dialog), which many screens open for errors and confirmations, in the set of screen registrations that
 * ScreenRegistry takes.
 */
package com.velrato.core.ui.widgets

import app.navigation.FragmentDestination
import app.navigation.ScreenSpec
import com.velrato.core.navigation.CommonRoute
import com.velrato.core.navigation.Presentation
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@InstallIn(SingletonComponent::class)
@Module
object PopupModule {
    @Provides
    @IntoSet
    fun providePopupScreen(): ScreenSpec =
        FragmentDestination(CommonRoute.Popup::class, Presentation.Dialog, PopupDialog::class)
}
