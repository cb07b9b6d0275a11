/*
 * Bridges a flow of country-code navigation results into the prices view model. Each emitted value
 * is cast to CountryCodeResultArgs, mapped with CountryCodeArgsMapper, and dispatched as
 * SecondPhonePricesAction.OnCountryCodeSelected.
 */
package com.velrato.feature.second_phone.internal.ui.prices;

import com.velrato.core.navigation.args.CountryCodeResultArgs;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import app.navigation.mapper.CountryCodeArgsMapper;

import kotlin.coroutines.Continuation;

public final class PricesResultCollector<T> implements FlowCollector {
    public final SecondPhonePricesViewModel viewModel;

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // A value of any other type throws ClassCastException out of emit, which stops the
        // collection.
        CountryCodeResultArgs args = (CountryCodeResultArgs) value;
        SecondPhonePricesAction.OnCountryCodeSelected action = new SecondPhonePricesAction.OnCountryCodeSelected(CountryCodeArgsMapper.map(args));
        viewModel.dispatch(action);
        // Completes without suspending, so the next result can be delivered right after dispatch
        // returns.
        return Unit.INSTANCE;
    }

    public PricesResultCollector(SecondPhonePricesViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
