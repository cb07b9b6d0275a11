package com.velrato.core.ui.compose.product;

import androidx.compose.material3.TooltipState;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class DordeNoSelectAction implements Function0<Unit> {
    public final CoroutineScope scope;
    public final TooltipState state;

    public DordeNoSelectAction(CoroutineScope coroutineScope, TooltipState state) {
        this.scope = coroutineScope;
        this.state = state;
    }

    /**
     * Each call launches the tooltip body on the stored scope with state and returns Unit, so this fits any
     * Function0 callback.
     */
    @Override
    public Unit invoke() {
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DordeNoSelectKt$DordeNoSelect$3$1$1$1$1$1$1$1(this.state, null));
        return Unit.INSTANCE;
    }
}
