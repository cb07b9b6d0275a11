/*
 * Hilt module installed in the singleton component: registers the choose-a-number screen (SecondPhoneRoute.ChooseBy ->
 * SpChooseByFragment, full screen), which the buy-number deep link and the number screens' "choose a number" open, in
 * the set of screen registrations that ScreenRegistry takes.
 */
package com.velrato.feature_second_phone.sp_choose_by.presentation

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
object SpChooseByScreenModule {
    @Provides
    @IntoSet
    fun provideSpChooseByScreen(): ScreenSpec =
        FragmentDestination(SecondPhoneRoute.ChooseBy::class, Presentation.FullScreen, SpChooseByFragment::class)
}
