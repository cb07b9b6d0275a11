/*
 * Bridges a flow of country-code results into the checkout view model: each emitted
 * CountryCodeResultArgs is repackaged as a CountryCodeEntry and dispatched to onAction as an
 * OnCountryCodeSelected action.
 */
package com.velrato.feature_user_checkout.presentation;

import kotlin.coroutines.Continuation;

import com.velrato.core.navigation.args.CountryCodeResultArgs;

import kotlin.Unit;

import app.model3.CountryCodeEntry;

import kotlinx.coroutines.flow.FlowCollector;

public final class CountryCodeResultCollector<T> implements FlowCollector {

    public final UserCheckoutViewModel viewModel;

    public CountryCodeResultCollector(UserCheckoutViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object args, Continuation continuation) {
        // Any non-null emitted value that is not a CountryCodeResultArgs fails this cast with a
        // ClassCastException.
        CountryCodeResultArgs result = (CountryCodeResultArgs) args;
        UserCheckoutAction.OnCountryCodeSelected action = new UserCheckoutAction.OnCountryCodeSelected(
                new CountryCodeEntry(result.getCode(), result.getName(), result.getDialCode())
        );
        viewModel.onAction(action);
        // Returns Unit.INSTANCE at once, so emit completes without suspending.
        return Unit.INSTANCE;
    }
}
