/*
 * Pointer input handler that runs the selection gesture loop for one SelectionController and
 * DragCallbacks pair, forwarding the pointer scope and continuation to SelectionGesturesKt.c.
 */
package app.foundation.text;

import androidx.compose.foundation.text.selection.SelectionGesturesKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.coroutines.Continuation;
import app.pointer.PointerScope;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SelectionGesturesHandler implements PointerInputEventHandler {
    public final DragCallbacks dragCallbacks;
    public final SelectionController selectionController;

    public SelectionGesturesHandler(SelectionController selectionController, DragCallbacks dragCallbacks) {
        this.selectionController = selectionController;
        this.dragCallbacks = dragCallbacks;
    }

    @Override
    public final Object invoke(PointerScope scope, Continuation<? super Unit> continuation) {
        // Follows the coroutine convention: the suspension sentinel is passed back so the caller
        // is resumed later through the continuation, and any other result is reported as Unit.
        Object objC = SelectionGesturesKt.c(scope, this.selectionController, this.dragCallbacks, continuation);
        return objC == CoroutineSingletons.COROUTINE_SUSPENDED ? objC : Unit.INSTANCE;
    }
}
