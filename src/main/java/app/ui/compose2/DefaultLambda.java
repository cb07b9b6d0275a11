/*
 * No-argument callback with a constant result chosen by kind: Unit for kinds 0 and 2, true for
 * kind 1, and the number of CapabilityTabUiState entries for any other kind.
 */
package app.ui.compose2;

import androidx.compose.material3.InteractiveComponentSizeKt;

import com.velrato.feature.second_phone.internal.ui.number.CapabilityTabUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import values.ProvidableLocal;

public final class DefaultLambda implements Function0 {
    public final int kind;

    public DefaultLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // The result is true whatever this read yields.
                ProvidableLocal local = InteractiveComponentSizeKt.a;
                return Boolean.TRUE;
            case 2:
                return Unit.INSTANCE;
            default:
                // The count is boxed as an Integer, so this kind returns a number rather than
                // Unit.
                return ((kotlin.collections.a_2) CapabilityTabUiState.entries).size();
        }
    }
}
