/*
 * No-argument callback that passes the index of the captured DordeNoSelectUiState to the captured
 * one-argument function.
 */
package app.dordeno.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexCallbackInvoker implements Function0 {

    public final Function1 transformFn;
    public final DordeNoSelectUiState dordeNoSelectUiState;

    public IndexCallbackInvoker(Function1 transformFn, DordeNoSelectUiState dordeNoSelectUiState) {
        this.transformFn = transformFn;
        this.dordeNoSelectUiState = dordeNoSelectUiState;
    }

    @Override
    public final Object invoke() {
        // getIndex is called on every invoke, so the value sent is the one the state reports at
        // call time.
        this.transformFn.invoke(this.dordeNoSelectUiState.getIndex());
        return Unit.INSTANCE;
    }
}
