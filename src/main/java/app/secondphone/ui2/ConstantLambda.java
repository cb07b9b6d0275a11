/*
 * Zero-argument function whose result depends on kind: 0 and 1 both just return Unit, and every
 * other kind returns DefaultValue.value.
 */
package app.secondphone.ui2;

import defaults.DefaultLocal;
import defaults.DefaultValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import l0.Z0_2;

public final class ConstantLambda implements Function0 {
    public final int kind;

    public ConstantLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            // Any kind other than 0 or 1, for example 2 or -1, ends up here.
            default:
                // Reading the field makes sure its holder class is initialised first
                Z0_2 local = DefaultLocal.local;
                return DefaultValue.value;
        }
    }
}
