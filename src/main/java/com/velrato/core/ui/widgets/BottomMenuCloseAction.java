/*
 * Click handler that starts closing the bottom menu. On its first call it sets a shared state flag
 * and launches a coroutine in the given scope, and that coroutine runs with the animatable and the
 * onClose callback.
 */
package com.velrato.core.ui.widgets;

import androidx.compose.animation.core.Animatable;

import coroutines.CoroutineBuilders;
import coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import state.MutableState2;

public final class BottomMenuCloseAction implements Function0 {
    public BottomMenuCloseAction(CoroutineScope scope, MutableState2 visibleState, Animatable animatable, Function1 onClose) {
        this.scope = scope;
        this.visibleState = visibleState;
        this.animatable = animatable;
        this.onClose = onClose;
    }

    public final CoroutineScope scope;

    public final MutableState2 visibleState;

    public final Animatable animatable;

    public final Function1 onClose;

    @Override
    public final Object invoke() {
        MutableState2 visibleState = this.visibleState;
        // Only start the close animation once
        if (!(Boolean)visibleState.getValue()) {
            // The flag is set before the launch and is never cleared here, so repeated taps while
            // the coroutine runs start no second one.
            visibleState.setValue(Boolean.TRUE);
            BottomMenuContentKt$BottomMenuScreen$close$1$1$1 block = new BottomMenuContentKt$BottomMenuScreen$close$1$1$1(animatable,
                    onClose, null);
            CoroutineBuilders.launch(scope, null, null, block, 3);
        }
        return Unit.INSTANCE;
    }
}
