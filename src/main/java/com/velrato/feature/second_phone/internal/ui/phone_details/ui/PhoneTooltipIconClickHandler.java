package com.velrato.feature.second_phone.internal.ui.phone_details.ui;

import androidx.compose.material3.x_2;

import coroutine.CoroutineBuilders;
import coroutine.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PhoneTooltipIconClickHandler implements Function0 {
    public final CoroutineScope scope;
    public final x_2 tooltipState;

    public PhoneTooltipIconClickHandler(CoroutineScope scope, x_2 tooltipState) {
        this.scope = scope;
        this.tooltipState = tooltipState;
    }

    /**
     * Each call builds a new block over tooltipState and passes it to scope. invoke returns Unit
     * without waiting on it.
     */
    @Override
    public final Object invoke() {
        PhoneTooltipKt$PhoneTooltipIcon$2$1$1$1 block = new PhoneTooltipKt$PhoneTooltipIcon$2$1$1$1(tooltipState, null);
        CoroutineBuilders.launch(scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
