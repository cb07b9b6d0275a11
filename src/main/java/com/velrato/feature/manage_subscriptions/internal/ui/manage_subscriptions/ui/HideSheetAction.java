/*
 * Provides a no-argument action, usable wherever a Function0 is expected, that hides a sheet
 * asynchronously and then notifies a callback.
 */
package com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ui;

import app.terms.ui.EventRouter;

import androidx.compose.material3.SheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class HideSheetAction implements Function0 {
    /**
     * All three values are captured once and reused on every invoke. Repeated calls therefore
     * launch separate hide jobs on the same sheet state.
     */
    public final CoroutineScope $scope;
    public final SheetState $sheetState;
    public final Function1 $onHidden;

    public HideSheetAction(CoroutineScope coroutineScope, SheetState sheetState, Function1 function1) {
        this.$scope = coroutineScope;
        this.$sheetState = sheetState;
        this.$onHidden = function1;
    }

    @Override
    public final Object invoke() {
        // Hide the sheet in the given scope, then report to the callback once that job completes
        BuildersKt.launch$default(this.$scope, null, null, new SubscriptionDetailsSheetKt$SubscriptionDetailsSheet$3$1$1$1(this.$sheetState, null), 3, null)
                .invokeOnCompletion(new EventRouter(this.$onHidden, 3));
        return Unit.INSTANCE;
    }
}
