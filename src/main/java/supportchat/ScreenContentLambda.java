/*
 * Stands for three merged composable lambdas, chosen by the id. Id 0 draws SupportChatScreen for a
 * SupportChatFragment, id 1 calls an AdaptiveOnboardingFragment's Content, and any other id draws
 * AvailableNumbersOffer for a PhoneNumberOfferUiState. this$0 must hold the type that matches the
 * id, or the cast in invoke throws.
 */
package supportchat;

import I.J_2;
import I.R0_2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.functions2.DatabaseQueryFunction;

import app.offer.compose.PhoneNumberOfferUiState;

import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingFragment;
import com.velrato.feature.second_phone.internal.ui.offer.ui.AvailableNumbersOfferUiKt;
import com.velrato.feature_support_chat.api.SupportChatFragment;
import com.velrato.feature_support_chat.internal.presentation.SupportChatViewModel;
import com.velrato.feature_support_chat.internal.presentation.ui.SupportChatScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    // Selects which of the merged lambdas this instance stands for
    public final int $r8$classId;
    /**
     * Its runtime type is tied to the id: SupportChatFragment for 0, AdaptiveOnboardingFragment
     * for 1, PhoneNumberOfferUiState otherwise.
     */
    public final Object this$0;

    /**
     * The first argument is not stored.
     */
    public ScreenContentLambda(int unusedFlags, int classId, Object target) {
        this.$r8$classId = classId;
        this.this$0 = target;
    }

    /**
     * Fixes the id at 0, so invoke takes the support chat branch.
     */
    public ScreenContentLambda(SupportChatFragment fragment) {
        this.$r8$classId = 0;
        this.this$0 = fragment;
    }

    public Object invoke(Object composerArg, Object changedArg) {
        switch (this.$r8$classId) {
            case 0: {
                SupportChatFragment fragment = (SupportChatFragment) this.this$0;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // For example, changed 2 gives composer.t(0, false); when t returns false, the
                // else branch calls O() and nothing is drawn.
                if (composer.t(changed & 1, (changed & 3) != 2)) {
                    J_2 fillModifier = R0_2.c;
                    // The view model is read from the fragment's delegate each time this branch
                    // runs.
                    SupportChatViewModel viewModel = (SupportChatViewModel) fragment.viewModelDelegate.getValue();
                    boolean instanceChanged = composer.F(fragment);
                    Object onItemClick = composer.D();
                    // A new DatabaseQueryFunction bound to the fragment is built only when F
                    // reports the fragment as changed or D returns the Composer.Companion.a
                    // marker; otherwise the object from D is reused.
                    if (instanceChanged || onItemClick == Composer.Companion.a) {
                        onItemClick = new DatabaseQueryFunction(fragment, 4);
                        composer.u(onItemClick);
                    }
                    SupportChatScreenKt.SupportChatScreen(viewModel, (Function1) onItemClick, fillModifier, composer, 384);
                } else {
                    composer.O();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                AdaptiveOnboardingFragment fragment = (AdaptiveOnboardingFragment) this.this$0;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Cases 1 and default ignore the value of changedArg and pass RecomposeScopeImplKt.updateChangedFlags(1).
                fragment.Content(RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            }
            // Every id other than 0 and 1, negative ones included, lands here.
            default: {
                PhoneNumberOfferUiState state = (PhoneNumberOfferUiState) this.this$0;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The changedArg value is ignored here too; the flags always come from
                // updateChangedFlags(1).
                AvailableNumbersOfferUiKt.AvailableNumbersOffer(state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
