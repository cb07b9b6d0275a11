/*
 * Bridges a flow of country-code navigation results into the number-info view model. Each emitted
 * value is cast to CountryCodeResultArgs, mapped with CountryCodeArgsMapper, and dispatched as an
 * OnCountryCodeSelected action.
 */
package com.velrato.feature.second_phone.internal.ui.number_info;

import com.velrato.core.navigation.args.CountryCodeResultArgs;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import app.navigation.mapper.CountryCodeArgsMapper;

import kotlin.coroutines.Continuation;

public final class NumberInfoResultCollector<T> implements FlowCollector {
    public final SecondPhoneNumberInfoViewModel viewModel;

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // A value of any other type throws ClassCastException, which propagates out of the
        // collecting call.
        CountryCodeResultArgs args = (CountryCodeResultArgs) value;
        NumberInfoAction.OnCountryCodeSelected action = new NumberInfoAction.OnCountryCodeSelected(CountryCodeArgsMapper.map(args));
        viewModel.dispatch(action);
        // Returns without suspending, so the flow can continue as soon as dispatch returns.
        return Unit.INSTANCE;
    }

    public NumberInfoResultCollector(SecondPhoneNumberInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
