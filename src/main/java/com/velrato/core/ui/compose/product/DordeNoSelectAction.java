package com.velrato.core.ui.compose.product;

import androidx.compose.material3.x_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nn.D_2;
import nn.e_2;

public final class DordeNoSelectAction implements Function0<Unit> {
    public final D_2 getScope;
    public final x_2 getState;

    public DordeNoSelectAction(D_2 coroutineScope, x_2 state) {
        this.getScope = coroutineScope;
        this.getState = state;
    }

    /**
     * Each call hands the stored getScope and getState to e_2.c and returns Unit, so this fits any
     * Function0 callback.
     */
    @Override
    public Unit invoke() {
        e_2.c(this.getScope, null, null, new DordeNoSelectKt$DordeNoSelect$3$1$1$1$1$1$1$1(this.getState, null), 3);
        return Unit.INSTANCE;
    }
}
