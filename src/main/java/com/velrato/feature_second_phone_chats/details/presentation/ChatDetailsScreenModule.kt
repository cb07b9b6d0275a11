/*
 * Hilt module installed in the singleton component: registers the chat screen (SecondPhoneRoute.ChatDetails ->
 * ChatDetailsFragment, full screen; it reads the route), which the chats list, contact details, the dialer and a
 * message notification open, in the set of screen registrations that ScreenRegistry takes.
 */
package com.velrato.feature_second_phone_chats.details.presentation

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
object ChatDetailsScreenModule {
    @Provides
    @IntoSet
    fun provideChatDetailsScreen(): ScreenSpec =
        FragmentDestination(SecondPhoneRoute.ChatDetails::class, Presentation.FullScreen, ChatDetailsFragment::class)
}
