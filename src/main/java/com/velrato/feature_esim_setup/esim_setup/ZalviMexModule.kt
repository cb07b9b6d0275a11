/*
 * Hilt module installed in the singleton component: registers the manual eSIM setup screen (ZalviMexRoute.ZalviMex ->
 * ZalviMexFragment, full screen), which plan settings' "manual" option opens with the profile's SM-DP+ address and
 * activation code, and the install video its video tap opens (ZalviMexRoute.VideoPlayer -> VideoPlayerFragment, full
 * screen), in the set of screen registrations that ScreenRegistry takes.
 */
package com.velrato.feature_esim_setup.esim_setup

import app.navigation.FragmentDestination
import app.navigation.ScreenSpec
import com.velrato.core.navigation.Presentation
import com.velrato.core.navigation.ZalviMexRoute
import com.velrato.feature_esim_setup.VideoPlayerFragment
import com.velrato.feature_esim_setup.esim_setup.presentation.ZalviMexFragment
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@InstallIn(SingletonComponent::class)
@Module
object ZalviMexModule {
    @Provides
    @IntoSet
    fun provideZalviMexScreen(): ScreenSpec =
        FragmentDestination(ZalviMexRoute.ZalviMex::class, Presentation.FullScreen, ZalviMexFragment::class)

    @Provides
    @IntoSet
    fun provideVideoPlayerScreen(): ScreenSpec =
        FragmentDestination(ZalviMexRoute.VideoPlayer::class, Presentation.FullScreen, VideoPlayerFragment::class)
}
