/*
 * Serves two Compose restart paths from one class, casting five untyped fields according to
 * variant. One path calls NumberScreensKt.PlatformTabContent; the other invokes a stored
 * ComposableLambdaImpl through its b method with the remaining four values. The constructor does
 * no checking. The caller must supply objects whose runtime types match the chosen variant, or
 * invoke throws ClassCastException.
 */
package capability.lambdas;

import graphics.ColorValue;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import app.numbers.TabUiState;

import com.velrato.feature.second_phone.internal.ui.number.CapabilityTabUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CapabilityTabLambda implements Function2 {
    public final int changed;
    /**
     * Its meaning depends on variant: for 0 it is a CapabilityTabUiState, otherwise the
     * ComposableLambdaImpl to invoke.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    // 0 re-invokes the platform tab content, any other value the stored composable lambda
    public final int variant;

    public CapabilityTabLambda(Object first, Object second, Object third, Object fourth, Object fifth, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
    }


    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = this.variant;
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // second is read once up front because both branches use it, as a TabUiState in case 0 and
        // as a Float otherwise.
        Object obj = this.second;
        switch (i) {
            case 0:
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CapabilityTabUiState capabilityTabUiState = (CapabilityTabUiState) this.first;
                TabUiState tabUiState = (TabUiState) obj;
                String str = (String) this.third;
                Function1 function1 = (Function1) this.fourth;
                Modifier modifier = (Modifier) this.fifth;
                NumberScreensKt.PlatformTabContent(capabilityTabUiState, tabUiState, str, function1, modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.first;
                Float firstFloat = (Float) obj;
                ColorValue firstColor = (ColorValue) this.third;
                ColorValue secondColor = (ColorValue) this.fourth;
                Float secondFloat = (Float) this.fifth;
                // Here updateChangedFlags receives the raw mask and bit 0 is set on its result,
                // the reverse of case 0. For changed 4, case 0 passes updateChangedFlags(5), while
                // this branch passes updateChangedFlags(4) | 1.
                composableLambdaImpl.b(firstFloat, firstColor, secondColor, secondFloat, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed) | 1);
                return Unit.INSTANCE;
        }
    }

}
