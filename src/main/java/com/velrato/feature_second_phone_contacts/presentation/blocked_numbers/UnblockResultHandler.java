/*
 * Collects navigation results for the blocked-numbers view model and turns a finished popup into
 * an UnblockConfirm action. Each result first resets the owner's popupShown flag, whatever its
 * kind. Only a Value result holding PopupResultArgs.End, whose route is a CommonRoute.Popup with
 * popup args and a payload that parses as an int, reaches handleAction; any other result is
 * dropped and Unit is returned at once.
 */
package com.velrato.feature_second_phone_contacts.presentation.blocked_numbers;

import com.velrato.core.navigation.CommonRoute;
import com.velrato.core.navigation.Route;
import com.velrato.core.navigation.args.PopupArgs;
import com.velrato.core.navigation.args.PopupResultArgs;

import app.nav.result.NavigationResult;

import kotlin.Unit;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

public final class UnblockResultHandler<T> implements FlowCollector {
    public final BlockedNumbersViewModel owner;

    public UnblockResultHandler(BlockedNumbersViewModel blockedNumbersViewModel) {
        this.owner = blockedNumbersViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // A value that is not a NavigationResult throws ClassCastException.
        NavigationResult navigationResult = (NavigationResult) value;
        BlockedNumbersViewModel blockedNumbersViewModel = this.owner;
        // Reset before any check, so a result that is not End or has no usable payload still
        // leaves popupShown false.
        blockedNumbersViewModel.popupShown = false;
        // == compares by identity, so only the End constant itself passes.
        if ((navigationResult instanceof NavigationResult.Value) && ((NavigationResult.Value) navigationResult).getValue() == PopupResultArgs.End) {
            Route route = ((NavigationResult.Value) navigationResult).getRoute();
            CommonRoute.Popup popupRoute = route instanceof CommonRoute.Popup ? (CommonRoute.Popup) route : null;
            if (popupRoute != null) {
                PopupArgs popupArgs = popupRoute.getPopup();
                if (popupArgs != null) {
                    // The popup payload carries the id of the number to unblock.
                    String payload = popupArgs.getPayload();
                    if (payload != null) {
                        // Yields null for text such as "abc" or a number beyond int range, which
                        // ends the path without an action; "15" gives 15.
                        Integer phoneId = StringsKt.toIntOrNull(payload);
                        if (phoneId != null) {
                            blockedNumbersViewModel.handleAction(new BlockedNumbersAction.UnblockConfirm(phoneId.intValue()));
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
