/*
 * Looks up a phone number by id and opens its details screen through a deeplink. If the lookup
 * does not succeed, it logs a warning instead.
 */
package com.velrato.app

import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.core.navigation.args.SourceArgs
import logging.Logger2
import app.navigation.mapper.toSecondPhoneNumberArgs
import app.model3.Result2

suspend fun MainActivityViewModel.loadPhoneAndNavigate(phoneId: String, addNewNumber: Boolean) {

    when (val result = getLastPhoneNumberUseCase(phoneId)) {
        is Result2.Success -> {
            // addNewNumber is passed straight through as openCheckout, so checkout is requested
            // only when the flag is true.
            val phoneNumberDetailsRoute = SecondPhoneRoute.Details(
                phoneNumber = result.value.toSecondPhoneNumberArgs(),
                numberSource = SourceArgs.Deeplink,
                topUpSource = SourceArgs.AddNewNumber,
                null,
                openCheckout = addNewNumber
            )
            val deeplink = deeplinkRouteMapper.fromRoute(phoneNumberDetailsRoute)
            navigate(MainNavigation.Open(deeplink))
        }

        else -> Logger2.logger.w("Failed while loading phone from deeplink")
    }
}
