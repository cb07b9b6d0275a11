/*
 * Redraws one of two composables with a stored state, callback and modifier: variant 0 calls
 * PriceComparisonRow with the callback as a Function0, and any other variant calls FaqContent with
 * it as a Function1. The Composer comes in as the first invoke argument.
 */
package app.quavavo;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.hilt.fragments.FaqUiState;
import app.faq.ui.FaqScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

import lambdas.ComposeLambdaHolder;

public final class ProviderLambda implements Function2 {
    public final int variant;
    public final int $$changed;
    public final ComposeLambdaHolder $callback;
    public final Object $state;
    public final Modifier $modifier;

    /**
     * The fourth argument is the changed flags and the fifth the variant, in that order.
     */
    public ProviderLambda(Object obj, ComposeLambdaHolder composeLambdaHolder, Modifier modifier, int i, int i2) {
        this.variant = i2;
        this.$state = obj;
        this.$callback = composeLambdaHolder;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Flags are computed once, with bit 0 set, and shared by both branches.
        int iB = ChangedFlags.updateChangedFlags(this.$$changed | 1);
        switch (this.variant) {
            case 0:
                PriceComparisonRowKt.PriceComparisonRow((PriceComparisonRowUiState) this.$state, (Function0) this.$callback, this.$modifier, composer, iB);
                return Unit.INSTANCE;
            default:
                FaqScreenKt.FaqContent((FaqUiState) this.$state, (Function1) this.$callback, this.$modifier, composer, iB);
                return Unit.INSTANCE;
        }
    }
}
