package com.velrato.feature.second_phone.internal.ui.offer.ui;

import androidx.compose.material3.x_2;

import coroutine.CoroutineBuilders;
import coroutine.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AvailableNumbersOfferLauncher implements Function0 {
    public final CoroutineScope scope;
    public final x_2 sheetState;

    public AvailableNumbersOfferLauncher(CoroutineScope scope, x_2 sheetState) {
        this.scope = scope;
        this.sheetState = sheetState;
    }

    /**
     * Each call builds a fresh block over sheetState and hands it to scope. invoke returns Unit
     * without waiting for the block.
     */
    @Override
    public final Object invoke() {
        AvailableNumbersOfferUiKt$NumberInfoBlock$1$1$2$1$1$1$1 block = new AvailableNumbersOfferUiKt$NumberInfoBlock$1$1$2$1$1$1$1(sheetState,
                null);
        CoroutineBuilders.launch(scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
