/*
 * Hilt module installed in the singleton component: registers the rename dialog of a number
 * (SecondPhoneRoute.ChangeName -> ChangeSPNameDialogFragment, a dialog; it reads the route), in the set of screen
 * registrations that ScreenRegistry takes.
 */
package com.velrato.feature_change_sp_name

import app.navigation.FragmentDestination
import app.navigation.ScreenSpec
import com.velrato.core.navigation.Presentation
import com.velrato.core.navigation.SecondPhoneRoute
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@InstallIn(SingletonComponent::class)
@Module
object ChangeSpNameScreenModule {
    @Provides
    @IntoSet
    fun provideChangeSpNameScreen(): ScreenSpec =
        FragmentDestination(SecondPhoneRoute.ChangeName::class, Presentation.Dialog, ChangeSPNameDialogFragment::class)
}
