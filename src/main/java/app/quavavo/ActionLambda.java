/*
 * Packs three composable call sites into one two-argument function, chosen by the variant each
 * constructor fixes: 0 draws the cross-sell package details, 1 a title with trailing content, and
 * any other value the default text context-menu dropdown. Each constructor stores its arguments in
 * the first, second and third slots, and invoke casts them back to the types its branch needs. The
 * Composer arrives as the first invoke argument. The second argument is only cast, to Integer in
 * variants 0 and 1 and to Number otherwise, so a value of another type makes invoke throw
 * ClassCastException.
 */
package app.quavavo;

import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import app.text.menu.TextMenuState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

import contextmenu.TextMenuItems;

import plan.details.ui.TitleComponentsKt;

public final class ActionLambda implements Function2 {
    public final int variant;
    /**
     * In variants 0 and 2 this holds the caller's changed flags; in variant 1 it is passed as the
     * first argument of TitleWithTrailing instead.
     */
    public final int $childModifiers;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Builds variant 1, keeping i as the first value later handed to TitleWithTrailing.
     */
    public ActionLambda(int i, String str, Modifier modifier, ComposableLambdaImpl composableLambdaImpl, int i2) {
        this.variant = 1;
        this.$childModifiers = i;
        this.first = str;
        this.second = modifier;
        this.third = composableLambdaImpl;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Object obj3 = this.third;
        Object obj4 = this.second;
        Object obj5 = this.first;
        switch (i) {
            case 0:
                ((Integer) obj2).getClass();
                // Bit 0 is set on the stored flags before ChangedFlags.updateChangedFlags
                // processes them for the call.
                CrossSellScreenKt.PackageDetails((CrossSellUiState) obj5, (Function0) obj4, (Function0) obj3, (Composer) obj, ChangedFlags.updateChangedFlags(this.$childModifiers | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                // Variant 1 sends the fixed flag value 3073 rather than anything captured.
                int iB = ChangedFlags.updateChangedFlags(3073);
                TitleComponentsKt.TitleWithTrailing(this.$childModifiers, (String) obj5, (Modifier) obj4, (ComposableLambdaImpl) obj3, (Composer) obj, iB);
                return Unit.INSTANCE;
            default:
                TextMenuState textMenuState = (TextMenuState) obj5;
                TextMenuItems textMenuItems = (TextMenuItems) obj3;
                Function0 function0 = (Function0) obj4;
                ((Number) obj2).intValue();
                DefaultTextContextMenuDropdownProvider_androidKt.c(textMenuState, textMenuItems, function0, (Composer) obj, ChangedFlags.updateChangedFlags(this.$childModifiers | 1));
                return Unit.INSTANCE;
        }
    }

    public ActionLambda(CrossSellUiState crossSellUiState, Function0 function0, Function0 function02, int i) {
        this.variant = 0;
        this.first = crossSellUiState;
        this.second = function0;
        this.third = function02;
        this.$childModifiers = i;
    }

    /**
     * Variant 2 puts the menu items in the third slot and the callback in the second, matching the
     * slots the default branch reads them from.
     */
    public ActionLambda(TextMenuState textMenuState, TextMenuItems textMenuItems, Function0 function0, int i) {
        this.variant = 2;
        this.first = textMenuState;
        this.third = textMenuItems;
        this.second = function0;
        this.$childModifiers = i;
    }
}
