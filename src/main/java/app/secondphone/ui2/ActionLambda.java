/*
 * Acts as one of two unrelated two-argument functions, picked by kind. Kind 0 composes the
 * phone-numbers title and kind 1 returns the value held in a ValueBox. The constructor used sets
 * kind for the life of the object.
 */
package app.secondphone.ui2;

import androidx.compose.runtime.Composer;

import com.velrato.feature.second_phone.internal.ui.main.ui.SecondPhoneNumbersUiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

import saving.SaveScope;

import text.ValueBox;

public final class ActionLambda implements Function2 {
    public final int kind;

    // The argument is ignored; this constructor always selects the first variant
    public ActionLambda(int ignored) {
        this.kind = 0;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                // The caller's changed int is only unboxed, which makes a non-Number fail the
                // cast, and is then dropped, so the title always gets flags built from 1.
                Composer composer = (Composer) first;
                ((Number) second).intValue();
                int changed = ChangedFlags.updateChangedFlags(1);
                SecondPhoneNumbersUiKt.PhoneNumbersTitle(changed, composer);
                return Unit.INSTANCE;
            default:
                SaveScope scope = (SaveScope) first;
                return ((ValueBox) second).value;
        }
    }

    /**
     * The no-argument constructor gives kind 1, the ValueBox branch.
     */
    public ActionLambda() {
        this.kind = 1;
    }
}
