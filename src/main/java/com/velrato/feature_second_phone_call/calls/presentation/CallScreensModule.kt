/*
 * Hilt module installed in the singleton component: registers the call screen, an activity, in the set of screen
 * registrations that ScreenRegistry takes: CallRoute.OutgoingCall -> CallActivity (a call from contact details, the
 * history or the dialer; the activity reads the route from its extras and starts the call) and CallRoute.ActiveCall ->
 * CallActivity (MainActivity's return to a call in progress). Nothing reads a result of the call screen, so it is
 * started with no request code (-1: a plain start).
 */
package com.velrato.feature_second_phone_call.calls.presentation

import app.navigation.ActivityDestination
import app.navigation.ScreenSpec
import com.velrato.core.navigation.CallRoute
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@InstallIn(SingletonComponent::class)
@Module
object CallScreensModule {
    @Provides
    @IntoSet
    fun provideOutgoingCallScreen(): ScreenSpec =
        ActivityDestination(CallRoute.OutgoingCall::class, CallActivity::class, -1)

    @Provides
    @IntoSet
    fun provideActiveCallScreen(): ScreenSpec =
        ActivityDestination(CallRoute.ActiveCall::class, CallActivity::class, -1)
}
