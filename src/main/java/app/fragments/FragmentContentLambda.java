/*
 * Supplies the composable content lambda for two fragments. Each constructor fixes the branch, and
 * invoke receives the Composer and a changed-flags int from Compose.
 */
package app.fragments;

import androidx.compose.runtime.Composer;

import app.checkout.CheckoutViewModel;
import app.ui.compose3.ColorScheme;
import app.ui.compose3.SizeModifiers;
import app.ui3.ComposeFragment;

import com.velrato.feature.payment.api.ui.web_checkout.WebCheckoutFragment;
import com.velrato.feature.payment.internal.ui.web_checkout.ui.WebCheckoutScreenKt;
import com.velrato.second_phone_verification.meldarex.presentation.MeldarexVerificationFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FragmentContentLambda implements Function2 {

    // 0 renders the Meldarex verification content, anything else the web checkout screen.
    public final int $$changed;
    public final ComposeFragment this$0;

    /**
     * This constructor sets the selector to 0, so invoke takes the Meldarex branch.
     */
    public FragmentContentLambda(MeldarexVerificationFragment meldarexVerificationFragment, int i) {
        this.$$changed = 0;
        this.this$0 = meldarexVerificationFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$$changed) {
            case 0: {
                MeldarexVerificationFragment fragment = (MeldarexVerificationFragment) this.this$0;
                Composer $composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The Meldarex branch ignores the incoming int and passes flags with bit 0 set.
                fragment.content(RecomposeScopeImplKt.updateChangedFlags(1), $composer);
                return Unit.INSTANCE;
            }
            default: {
                ComposeFragment composeFragment = this.this$0;
                Composer $composer2 = (Composer) obj;
                // Unboxing here throws NullPointerException if the flags argument is null.
                int $changed2 = (Integer) obj2;
                // t receives bit 0 of the flags and whether the two low bits differ from 2. For
                // example, changed 2 gives t(0, false). When t returns false, the group is skipped
                // rather than drawn.
                if ($composer2.t($changed2 & 1, ($changed2 & 3) != 2)) {
                    ColorScheme LocalThemeContext$default = SizeModifiers.colorScheme;
                    // The cast to WebCheckoutFragment holds because only the second constructor
                    // stores that type with selector 1. The literal 48 is passed as
                    // WebCheckoutScreen's flags.
                    WebCheckoutScreenKt.WebCheckoutScreen((CheckoutViewModel) ((WebCheckoutFragment) composeFragment).viewModel.getValue(), LocalThemeContext$default, $composer2, 48);
                } else {
                    $composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * This constructor sets the selector to 1, which invoke handles in its default branch.
     */
    public FragmentContentLambda(WebCheckoutFragment webCheckoutFragment) {
        this.$$changed = 1;
        this.this$0 = webCheckoutFragment;
    }
}
