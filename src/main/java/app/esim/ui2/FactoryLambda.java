/*
 * Supplies a value chosen by kind: Unit for 0, a new Q_2 for 1, and a new Holder(0) for any other
 * kind.
 */
package app.esim.ui2;

import androidx.lifecycle.Q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import values.Holder;

public final class FactoryLambda implements Function0 {
    public final int kind;

    public FactoryLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        switch (i) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return new Q_2();
        }
        // Negative kinds and every kind above 1 land here.
        return new Holder(0);
    }
}
