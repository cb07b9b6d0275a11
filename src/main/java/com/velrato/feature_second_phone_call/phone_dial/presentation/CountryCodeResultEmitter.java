package com.velrato.feature_second_phone_call.phone_dial.presentation;

import com.velrato.core.navigation.args.CountryCodeResultArgs;

import app.navigation.mapper.CountryCodeArgsMapper;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

public final class CountryCodeResultEmitter<T> implements FlowCollector {
    public final PhoneDialViewModel owner;

    public CountryCodeResultEmitter(PhoneDialViewModel viewModel) {
        this.owner = viewModel;
    }

    /**
     * Forwards each emitted value to the owner as an OnCountryCodeSelected action and returns
     * Unit.INSTANCE at once. A value that is not a CountryCodeResultArgs throws
     * ClassCastException.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        PhoneDialViewModel phoneDialViewModel = this.owner;
        phoneDialViewModel.handleAction(new PhoneDialAction.OnCountryCodeSelected(CountryCodeArgsMapper.map((CountryCodeResultArgs) obj)));
        return Unit.INSTANCE;
    }
}
