/*
 * Holds the arguments for one of two composables and replays them on invoke. Kind 0 draws a
 * call-log row, and any other kind draws the checkout summary section. The int field flags plays a
 * different role in each kind.
 */
package app.esim.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.checkout.fragment.UiState;

import checkout.compose.CheckoutScreenKt;
import checkout.compose.CheckoutScreenLabels;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int flags;
    public final Modifier cardPadding;

    /**
     * l0 becomes flags; in kind 0 it is forwarded as a plain argument.
     */
    public ContentLambda(String s, Styles styles, int l0, Modifier modifier, int n) {
        kind = 0;
        first = s;
        second = styles;
        flags = l0;
        cardPadding = modifier;
    }

    public ContentLambda(UiState uiState, CheckoutScreenLabels labels, Modifier modifier, int l0) {
        kind = 1;
        first = uiState;
        second = labels;
        cardPadding = modifier;
        flags = l0;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                int v = ((Integer) p2).intValue();
                int v2 = RecomposeScopeImplKt.updateChangedFlags(1);
                // flags is passed as the row's own int argument, not as changed flags; the
                // composer flags come from updateChangedFlags(1).
                EsimCallLogScreen.CallLogRow((String) first, (Styles) second, flags, cardPadding, composer, v2);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) p1;
                int v3 = ((Integer) p2).intValue();
                // Here flags is the caller's changed-flag base with bit 0 forced on; for example
                // flags 6 becomes 7 before updateChangedFlags.
                int v4 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                CheckoutScreenKt.SummarySection((UiState) first, (CheckoutScreenLabels) second, cardPadding, composer2, v4);
                return Unit.INSTANCE;
            }
        }
    }
}
