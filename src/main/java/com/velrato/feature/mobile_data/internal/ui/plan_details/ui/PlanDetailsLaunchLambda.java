/*
 * Builds a no-argument callback that launches a coroutine in the captured scope and returns Unit
 * at once. The coroutine block is created from the sheet state and the action callback on each
 * call, so every invocation starts a new, independent coroutine.
 */
package com.velrato.feature.mobile_data.internal.ui.plan_details.ui;

import androidx.compose.material3.SheetState;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlanDetailsLaunchLambda implements Function0 {

    public final Function1 $onAction;
    public final SheetState $state;
    public final CoroutineScope $coroutineScope;

    public PlanDetailsLaunchLambda(CoroutineScope coroutineScope, SheetState state, Function1 function1) {
        this.$coroutineScope = coroutineScope;
        this.$state = state;
        this.$onAction = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PlanDetailsScreenKt$PlanDetailsScreen$2$1$1$1 block = new PlanDetailsScreenKt$PlanDetailsScreen$2$1$1$1(this.$state, this.$onAction, null);
        // The mask 3 leaves both the context and the start parameters at their defaults. The block
        // therefore runs in the scope's own context and starts with the default start mode.
        BuildersKt.launch$default(this.$coroutineScope, null, null, block, 3, null);
        return Unit.INSTANCE;
    }
}
