package com.velrato.feature.mobile_data.internal.ui.plan_details.ui;

import androidx.compose.material3.r_2;

import coroutines.CoroutineBuilders;
import coroutines.LaunchScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlanDetailsLaunchLambda implements Function0 {

    public final Function1 $onAction;
    public final r_2 $state;
    public final LaunchScope $coroutineScope;

    public PlanDetailsLaunchLambda(LaunchScope coroutineScope, r_2 state, Function1 function1) {
        this.$coroutineScope = coroutineScope;
        this.$state = state;
        this.$onAction = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PlanDetailsScreenKt$PlanDetailsScreen$2$1$1$1 block = new PlanDetailsScreenKt$PlanDetailsScreen$2$1$1$1(this.$state, this.$onAction, null);
        CoroutineBuilders.launch(this.$coroutineScope, null, null, block, 3);
        // Function0 must return a value, so Unit is returned.
        return Unit.INSTANCE;
    }
}
