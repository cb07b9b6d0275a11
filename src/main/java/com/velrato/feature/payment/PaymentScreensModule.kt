/*
 * Hilt module installed in the singleton component: registers the web checkout (PaymentRoute.WebCheckout ->
 * WebCheckoutFragment, full screen), which WebCheckoutLauncher opens for a payment whose gateway answers with a
 * redirect, in the set of screen registrations that ScreenRegistry takes.
 */
package com.velrato.feature.payment

import app.navigation.FragmentDestination
import app.navigation.ScreenSpec
import com.velrato.core.navigation.PaymentRoute
import com.velrato.core.navigation.Presentation
import com.velrato.feature.payment.api.ui.web_checkout.WebCheckoutFragment
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@InstallIn(SingletonComponent::class)
@Module
object PaymentScreensModule {
    @Provides
    @IntoSet
    fun provideWebCheckoutScreen(): ScreenSpec =
        FragmentDestination(PaymentRoute.WebCheckout::class, Presentation.FullScreen, WebCheckoutFragment::class)
}
