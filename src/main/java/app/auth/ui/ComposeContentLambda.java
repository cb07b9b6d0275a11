/*
 * Composable content lambda that renders one of four screens from a single captured object, with
 * mode choosing both the cast and the callee. It renders the forgot-password screen for its view
 * model, the change-name screen for a dialog fragment, the country picker's empty state for a
 * callback, and a card brand icon for any other mode. Modes 0 and 2 and the default always force
 * their callee to recompose, while mode 1 checks the incoming flags and may skip.
 */
package app.auth.ui;

import androidx.compose.runtime.Composer;

import com.velrato.feature.manage_subscriptions.internal.domain.entry.CardBrandEntry;
import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ui.SubscriptionDetailsSheetKt;
import com.velrato.feature_change_sp_name.ChangeSPNameDialogFragment;

import com.velrato.feature_change_sp_name.ChangeSpNameViewModel;

import com.velrato.feature_change_sp_name.ui.ChangeSpNameScreenKt;

import com.velrato.feature_auth.presentation.forgot.ForgotPasswordScreenKt;

import com.velrato.feature_auth.presentation.forgot.ForgotPasswordViewModel;

import app.countrypicker.ui.CountryPickerContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Adapts a captured target to composable content, chosen by mode
public final class ComposeContentLambda implements Function2 {
    public final int mode;
    public final Object compositionTarget;

    public ComposeContentLambda(int typeSelector, int mode, Object compositionTarget) {
        this.mode = mode;
        this.compositionTarget = compositionTarget;
    }

    /**
     * Shortcut for the dialog fragment that always selects mode 1, so invoke treats the target as
     * that fragment.
     */
    public ComposeContentLambda(ChangeSPNameDialogFragment contentHost) {
        this.mode = 1;
        this.compositionTarget = contentHost;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        switch (mode) {
            case 0:
                ForgotPasswordViewModel viewModel = (ForgotPasswordViewModel) compositionTarget;
                Composer forgotComposer = (Composer) obj;
                ((Number) obj2).intValue();
                ForgotPasswordScreenKt.ForgotPasswordScreen(viewModel, forgotComposer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;

            case 1:
                ChangeSPNameDialogFragment fragment = (ChangeSPNameDialogFragment) compositionTarget;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Skips only when the low two bits of the flags equal 2, meaning bit 1 is set and
                // the force bit is clear: flags 2 skip, while 0, 1 or 3 compose.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The view model is fetched from the fragment's delegate at composition time,
                    // not when this lambda was built.
                    ChangeSpNameScreenKt.ChangeSpNameScreen((ChangeSpNameViewModel) fragment.viewModelDelegate.getValue(),
                            null, composer, 0);
                } else {
                    // Keeps the group's previous output when this pass is skipped.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            case 2:
                Function0 action = (Function0) compositionTarget;
                Composer pickerComposer = (Composer) obj;
                ((Number) obj2).intValue();
                CountryPickerContent.emptyState(action, pickerComposer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;

            default:
                CardBrandEntry cardBrand = (CardBrandEntry) compositionTarget;
                Composer cardComposer = (Composer) obj;
                ((Number) obj2).intValue();
                SubscriptionDetailsSheetKt.CardBrandIcon(cardBrand, cardComposer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
