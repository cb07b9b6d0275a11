/*
 * Click callback that launches a coroutine in the stored scope, running a block that is bound to
 * the stored TooltipState. It returns Unit at once and does not wait for that coroutine.
 */
package com.velrato.feature.second_phone.internal.ui.offer.ui;

import androidx.compose.material3.TooltipState;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AvailableNumbersOfferLauncher implements Function0 {
    public final CoroutineScope scope;
    public final TooltipState sheetState;

    public AvailableNumbersOfferLauncher(CoroutineScope scope, TooltipState sheetState) {
        this.scope = scope;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        AvailableNumbersOfferUiKt$NumberInfoBlock$1$1$2$1$1$1$1 block = new AvailableNumbersOfferUiKt$NumberInfoBlock$1$1$2$1$1$1$1(sheetState,
                null);
        // Mask 3 leaves the context and start arguments at their defaults, so the block runs in
        // the scope's own context and is scheduled immediately.
        BuildersKt.launch$default(scope, null, null, block, 3, null);
        return Unit.INSTANCE;
    }
}
