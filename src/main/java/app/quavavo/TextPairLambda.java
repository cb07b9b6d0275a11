/*
 * Two composable call sites in one function. Variant 0 draws an icon info row from an int and two
 * strings; variant 1 wraps stored content in a context menu with a modifier. The fields named for
 * resources hold whatever the chosen constructor stored: strings for variant 0, a modifier and a
 * content lambda for variant 1.
 */
package app.quavavo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.textmenu.ContextMenuComposables;

import app.runtime.ChangedFlags;

public final class TextPairLambda implements Function2 {
    public final int variant;
    public final int $$changed;
    public final Object $titleRes;
    public final Object $valueRes;

    // Variant 0: icon info row with two strings
    public TextPairLambda(int i, int i2, String str, String str2) {
        this.variant = 0;
        // For variant 0 this int is the first argument of IconInfoRow, not a set of flags.
        this.$$changed = i;
        this.$titleRes = str;
        this.$valueRes = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Object obj3 = this.$titleRes;
        Object obj4 = this.$valueRes;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                // Variant 0 always sends the fixed flag value 1; variant 1 sends the stored flags
                // with bit 0 set.
                UnlimitedSheetKt.IconInfoRow(this.$$changed, (String) obj3, (String) obj4, composer, ChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ContextMenuComposables.showContextMenu((Modifier) obj3, (ComposableLambdaImpl) obj4, composer, ChangedFlags.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }

    // Variant 1: context menu around the given content
    public TextPairLambda(Modifier modifier, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.variant = 1;
        this.$titleRes = modifier;
        this.$valueRes = composableLambdaImpl;
        this.$$changed = i;
    }
}
