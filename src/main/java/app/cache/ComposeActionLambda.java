/*
 * Holds one composable restart body chosen by switchingField: 0 and 1 redraw a fragment's content,
 * 2 draws a numbers count label from a Pair, and any other value draws the contacts tab header
 * from a Function0. Each case casts the receiver to the type it expects, so the receiver must
 * match the chosen case or invoke fails with a ClassCastException.
 */
package app.cache;

import androidx.compose.runtime.Composer;

import app.secondphone.ui2.SecondPhoneScreenKt;
import contacts.tab.ui.ContactsTabScreen;

import com.velrato.feature_security.presentation.SecurityUnlockFragment;
import com.velrato.feature_verification.verification_end.VerificationEndFragment;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeActionLambda implements Function2 {
    public final int switchingField;
    public final Object receiver;

    /**
     * The first argument is not stored; only switchingField and receiver shape what invoke does.
     */
    public ComposeActionLambda(int unused, int switchingField, Object receiver) {
        this.switchingField = switchingField;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        switch (switchingField) {
            case 0: {
                VerificationEndFragment fragment = (VerificationEndFragment) this.receiver;
                Composer composer = (Composer) value;
                ((Integer) changed).getClass();
                // The incoming changed value is only cast and null-checked; every case passes
                // updateChangedFlags(1) instead, so the callee gets a fixed flag rather than the
                // caller's.
                fragment.content(RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            }
            case 1: {
                SecurityUnlockFragment fragment = (SecurityUnlockFragment) this.receiver;
                Composer composer = (Composer) value;
                ((Integer) changed).getClass();
                fragment.content(RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            }
            case 2: {
                Pair pair = (Pair) this.receiver;
                Composer composer = (Composer) value;
                ((Integer) changed).getClass();
                SecondPhoneScreenKt.NumbersCountLabel(pair, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Reached for any switchingField other than 0, 1 or 2, for example 3 or -1.
            default: {
                Function0 function = (Function0) this.receiver;
                Composer composer = (Composer) value;
                ((Integer) changed).getClass();
                ContactsTabScreen.ContactsTabHeader(function, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
