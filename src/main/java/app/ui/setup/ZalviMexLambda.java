/*
 * Supplies two composable bodies. Kind 0 shows ZalviMexScreen at full size with the fragment's
 * view model. Kind 1 renders detailsRow with the captured modifier. The fields are final and the
 * two constructors set kind to 0 or 1, so the default branch serves only kind 1.
 */
package app.ui.setup;

import app.runtime.ChangedFlags;
import androidx.compose.material3.ColorScheme;
import app.ui.compose3.SizeModifiers;

import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ui.ManageSubscriptionsContentKt;
import com.velrato.feature_esim_setup.esim_setup.presentation.ZalviMexFragment;
import com.velrato.feature_esim_setup.esim_setup.presentation.ZalviMexViewModel;
import com.velrato.feature_esim_setup.esim_setup.presentation.ui.ZalviMexScreenComposeKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One class serves two lambdas. The kind field picks the branch, and target holds either an
 * ZalviMexFragment or a Modifier to match.
 */
public final class ZalviMexLambda implements Function2 {
    public final int kind;
    public final Object target;

    public ZalviMexLambda(ZalviMexFragment zalviMexFragment) {
        this.kind = 0;
        this.target = zalviMexFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The first argument is false only when the low two flag bits equal 2. Flags 2
                // give false, and flags 3 give true.
                if (composer.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    Modifier fillModifier = SizeModifiers.fillMaxSize;
                    // The view model is read through the getValue of the fragment's viewModel
                    // field each time this body runs, not when the lambda is built.
                    ZalviMexViewModel viewModel = (ZalviMexViewModel) ((ZalviMexFragment) this.target).viewModel.getValue();
                    ZalviMexScreenComposeKt.ZalviMexScreen(viewModel, fillModifier, composer, 56);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Incoming flags are ignored. detailsRow always gets
                // ChangedFlags.updateChangedFlags(1).
                ManageSubscriptionsContentKt.detailsRow(ChangedFlags.updateChangedFlags(1), composer2, (Modifier) this.target);
                return Unit.INSTANCE;
        }
    }

    /**
     * The int argument is unused, and kind is always 1 here.
     */
    public ZalviMexLambda(Modifier modifier, int i) {
        this.kind = 1;
        this.target = modifier;
    }
}
