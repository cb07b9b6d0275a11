/*
 * Runs a pointer input block that passes the scope, a ViewSetupLambda built from the stored
 * ContactEditController with kind 0, and the continuation to TapGestureDetectorKt.e.
 */
package app.compose.lambdas;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import focus.ContactEditController;
import pointer.PointerScope;

public final class TapPointerInputHandler implements PointerInputEventHandler {

    public final ContactEditController onTap;

    public TapPointerInputHandler(ContactEditController contactEditController) {
        this.onTap = contactEditController;
    }

    @Override
    public final Object invoke(PointerScope pointerScope, Continuation<? super Unit> continuation) {
        Object result = TapGestureDetectorKt.e(pointerScope,
            new ViewSetupLambda(this.onTap, 0), continuation);
        // COROUTINE_SUSPENDED is returned unchanged so the caller suspends; any other result means
        // the call finished and becomes Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
