/*
 * Routes a Compose call to one of four screen pieces chosen by kind: a settings social-links row,
 * a plan-details row, the no-match fragment's screen, or a checkout header. Three untyped slots
 * hold the arguments, and their types depend on the kind. Kinds 0, 1 and 2 return from their own
 * cases, while every other kind falls through the switch to the header code. The incoming int is
 * only checked for type, and each branch requests fresh changed flags.
 */
package app.settings.ui;

import com.velrato.feature.adaptive_onboarding.no_match.NoMatchFragment;
import com.velrato.feature.adaptive_onboarding.no_match.NoMatchViewModel;
import com.velrato.feature.mobile_data.internal.ui.plan_details.ui.PlanDetailsScreenKt;
import com.velrato.feature_settings.presentation.ui.SettingsScreenKt;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.injection.fragment.InjectionHooks;
import checkout.compose.CheckoutScreenKt;
import checkout.compose.CheckoutScreenLabels;
import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenLambdaRouter implements Function2 {
    public final int kind;
    public final Object value;
    public final Object callback;
    public final Object modifier;

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                List values = (List) this.value;
                Function1 onAction = (Function1) this.callback;
                Modifier mod = (Modifier) this.modifier;
                Composer c = (Composer) p1;
                ((Integer) p2).getClass();
                SettingsScreenKt.SocialLinksRow(values, onAction, mod, c, ChangedFlags.updateChangedFlags(385));
                return Unit.INSTANCE;
            }
            case 1: {
                String planId = (String) this.value;
                Function0 onPayClick = (Function0) this.callback;
                Modifier modifier = (Modifier) this.modifier;
                Composer c = (Composer) p1;
                ((Integer) p2).getClass();
                // Flags and composer go first, before modifier, plan id and callback, matching
                // PlanDetailsRow's parameter order rather than the slot order.
                PlanDetailsScreenKt.PlanDetailsRow(ChangedFlags.updateChangedFlags(1), c, modifier, planId, onPayClick);
                return Unit.INSTANCE;
            }
            case 2: {
                // Here the slots hold a fragment, its view state and a navigation hook, and the
                // fragment builds its own screen with the composer.
                NoMatchFragment fragment = (NoMatchFragment) this.value;
                NoMatchViewModel.ViewState state = (NoMatchViewModel.ViewState) this.callback;
                InjectionHooks navController = (InjectionHooks) this.modifier;
                Composer c = (Composer) p1;
                ((Integer) p2).getClass();
                fragment.composeScreen(state, navController, c, ChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
        // Reached for kind 3 and any value outside 0 to 2. The value slot must hold a String here,
        // or the cast throws.
        CheckoutScreenLabels labels = (CheckoutScreenLabels) this.callback;
        Modifier modifier = (Modifier) this.modifier;
        Composer c = (Composer) p1;
        ((Integer) p2).getClass();
        CheckoutScreenKt.HeaderText((String) this.value, labels, modifier, (Composer) c, ChangedFlags.updateChangedFlags(385));
        return Unit.INSTANCE;
    }

    /**
     * The slot objects must match the casts for the chosen kind; for example, kind 1 needs a
     * String, a Function0 and a Modifier.
     */
    public ScreenLambdaRouter(Object value, Object callback, Object modifier, int i, int kind) {
        this.kind = kind;
        this.value = value;
        this.callback = callback;
        this.modifier = modifier;
    }
}
