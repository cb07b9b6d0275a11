/*
 * Composable two-argument function with three variants picked by kind, sharing one target. Kind 0
 * shows the upgrade promo card and kind 1 a close button, each using the Function0 target as its
 * action. Any other kind treats the target as a PhoneDialFragment and shows its dial screen.
 */
package app.secondphone.ui2;

import androidx.compose.runtime.Composer;

import app.ui.compose3.SizeModifiers;

import com.velrato.feature.second_phone.internal.ui.main.ui.SecondPhoneNumbersUiKt;
import com.velrato.feature_second_phone_call.phone_dial.presentation.PhoneDialFragment;
import com.velrato.feature_second_phone_call.phone_dial.presentation.PhoneDialViewModel;
import com.velrato.feature_second_phone_call.phone_dial.presentation.ui.PhoneDialScreenKt;

import app.contacts.ui2.ContactsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class WrappedUiLambda implements Function2 {
    public final int kind;
    /**
     * The target's runtime type must match kind: a Function0 for 0 and 1, a PhoneDialFragment
     * otherwise, or the cast in invoke fails.
     */
    public final Object target;

    /**
     * The first int is dropped, and kind is taken from the second.
     */
    public WrappedUiLambda(int ignored, int kind, Function0 action) {
        this.kind = kind;
        this.target = action;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Function0 promoAction = (Function0) this.target;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Both action variants ignore the caller's flags and build them from 1.
                int changed = ChangedFlags.updateChangedFlags(1);
                SecondPhoneNumbersUiKt.UpgradePromoCard(promoAction, composer, changed);
                return Unit.INSTANCE;
            case 1:
                Function0 closeAction = (Function0) this.target;
                Composer closeComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int closeChanged = ChangedFlags.updateChangedFlags(1);
                ContactsScreenKt.CloseButton(closeAction, closeComposer, closeChanged);
                return Unit.INSTANCE;
            default:
                PhoneDialFragment phoneDialFragment = (PhoneDialFragment) this.target;
                Composer dialComposer = (Composer) composerArg;
                int dialChanged = ((Number) changedArg).intValue();
                // The dial screen is skipped only when the low two bits of dialChanged are 2 and
                // the composer allows it.
                if (dialComposer.shouldExecute((dialChanged & 3) != 2, dialChanged & 1)) {
                    I.J_2 fullSize = SizeModifiers.fullSize;
                    // The view model is fetched through the fragment's delegate each time this
                    // branch runs, and the screen gets the full-size modifier and flags 48.
                    PhoneDialScreenKt.PhoneDialScreen((PhoneDialViewModel) phoneDialFragment.viewModel$delegate.getValue(), fullSize, dialComposer, 48);
                } else {
                    dialComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * This constructor fixes kind 2, which lands in the default dial branch.
     */
    public WrappedUiLambda(PhoneDialFragment phoneDialFragment) {
        this.kind = 2;
        this.target = phoneDialFragment;
    }
}
