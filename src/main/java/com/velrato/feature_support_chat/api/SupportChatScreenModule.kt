/*
 * Hilt module installed in the singleton component: registers the support chat screen
 * (SupportChatRoute.SupportChat -> SupportChatFragment, full screen; it reads the thread from the route), which
 * support's "chat with support", the support deep link and the support push open, in the set of screen
 * registrations that ScreenRegistry takes.
 */
package com.velrato.feature_support_chat.api

import app.navigation.FragmentDestination
import app.navigation.ScreenSpec
import com.velrato.core.navigation.Presentation
import com.velrato.core.navigation.SupportChatRoute
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@InstallIn(SingletonComponent::class)
@Module
object SupportChatScreenModule {
    @Provides
    @IntoSet
    fun provideSupportChatScreen(): ScreenSpec =
        FragmentDestination(SupportChatRoute.SupportChat::class, Presentation.FullScreen, SupportChatFragment::class)
}
