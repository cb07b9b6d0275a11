/*
 * Pointer input handler that returns Unit at once, never suspending and reading no events from the
 * scope.
 */
package app.quavavo;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;

import coroutines.Continuation2;

import pointer.PointerInputScope;

public final class NoOpPointerHandler implements PointerInputEventHandler {
    /**
     * One shared instance serves every caller, since the handler keeps no state.
     */
    public static final NoOpPointerHandler INSTANCE = new NoOpPointerHandler();

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation2<? super Unit> continuation2) {
        return Unit.INSTANCE;
    }
}
