/*
 * Writes a one-argument callback's input into a shared MutableState: kind 0 stores a ColorSpec,
 * and any other kind stores a String.
 */
package app.ui.callbacks4;

import androidx.compose.runtime.MutableState;

import app.units2.ColorSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateSetterAction implements Function1 {
    public final int kind;
    public final MutableState state;

    public StateSetterAction(int i, MutableState mutableState) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Stores a new ColorSpec built from the incoming one's packedValue rather than the
                // argument object itself.
                this.state.setValue(new ColorSpec(((ColorSpec) obj).packedValue));
                return Unit.INSTANCE;
            default:
                this.state.setValue((String) obj);
                return Unit.INSTANCE;
        }
    }
}
