/*
 * Hilt module installed in the singleton component: registers the user-status progress sheet
 * (UserStatusRoute.UserStatusProgress -> UserStatusProgressDialogFragment, a dialog), which the user header's
 * status tap opens, in the set of screen registrations that ScreenRegistry takes.
 */
package com.velrato.feature_user_status.presentation

import app.navigation.FragmentDestination
import app.navigation.ScreenSpec
import com.velrato.core.navigation.Presentation
import com.velrato.core.navigation.UserStatusRoute
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@InstallIn(SingletonComponent::class)
@Module
object UserStatusScreenModule {
    @Provides
    @IntoSet
    fun provideUserStatusProgressScreen(): ScreenSpec =
        FragmentDestination(UserStatusRoute.UserStatusProgress::class, Presentation.Dialog, UserStatusProgressDialogFragment::class)
}
