/*
 * Composable body that, depending on kind, draws either PhoneDialScreen.ChoiceItem (kind 0) or
 * SectionHeader (any other kind) with the captured modifier.
 */
package app.ui.compose7;

import app.offer.SectionHeaderKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChoiceComposable implements Function2 {
    public final int kind;
    public final Modifier modifier;

    /**
     * The changedFlags argument is not stored; invoke uses the fixed values 7 and 1 instead.
     */
    public ChoiceComposable(int changedFlags, int kind, Modifier modifier) {
        this.kind = kind;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming changed integer is only type-checked above and never decides the branch.
        switch (kind) {
            case 0:
                PhoneDialScreen.ChoiceItem(ChangedFlags.updateChangedFlags(7), composer, this.modifier);
                return Unit.INSTANCE;
            default:
                SectionHeaderKt.SectionHeader(ChangedFlags.updateChangedFlags(1), composer, this.modifier);
                return Unit.INSTANCE;
        }
    }
}
