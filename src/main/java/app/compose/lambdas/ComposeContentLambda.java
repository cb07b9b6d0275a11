/*
 * Adapts three composables to the two-argument call shape of Function2, picking one by the kind
 * set at construction. invoke takes the composer from its first argument and reads the second as a
 * Number without using it. It then calls the chosen composable with the stored view-model object,
 * the two callbacks, the modifier and fixed changed flags. The stored objects are cast only when
 * invoke runs, so their types must match the kind or the call throws ClassCastException.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.esim.dialogs.AuthScreenKt;
import app.phone.validation.VerificationRowUiState;
import app.secondphone.ui2.VerificationScreenKt;

import com.velrato.feature.second_phone.internal.ui.renew.RenewNumberViewModel;
import com.velrato.feature.second_phone.internal.ui.renew.ui.RenewNumberScreenKt;

import functions.ComposeLambdaHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeContentLambda implements Function2 {
    /**
     * 0 selects RenewNumberScreen, 1 selects SocialLoginRow, and any other value falls to
     * VerificationItemCard.
     */
    public final int kind;
    public final Object viewModel;
    public final Modifier modifier;
    public final ComposeLambdaHolder onFirstAction;
    public final ComposeLambdaHolder onSecondAction;

    /**
     * kind is taken from nArgs. For example, nArgs 1 makes invoke later call viewModel and both
     * holders as Function0 instances.
     */
    public ComposeContentLambda(Object viewModel, ComposeLambdaHolder onFirstAction, ComposeLambdaHolder onSecondAction, Modifier modifier, int signature, int nArgs) {
        this.kind = nArgs;
        this.viewModel = viewModel;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.modifier = modifier;
    }

    /**
     * Always sets kind 2, which reaches the default branch in invoke. Both callbacks must be
     * ComposeLambdaHolder instances, because they are cast here.
     */
    public ComposeContentLambda(VerificationRowUiState viewModel, Modifier modifier, Function1 onFirstAction, Function1 onSecondAction, int signature) {
        this.kind = 2;
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.onFirstAction = (ComposeLambdaHolder) onFirstAction;
        this.onSecondAction = (ComposeLambdaHolder) onSecondAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                RenewNumberScreenKt.RenewNumberScreen((RenewNumberViewModel) this.viewModel, (Function1) this.onFirstAction, (Function1) this.onSecondAction, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                AuthScreenKt.SocialLoginRow((Function0) this.viewModel, (Function0) this.onFirstAction, (Function0) this.onSecondAction, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(3073));
                return Unit.INSTANCE;
            default:
                Composer c = (Composer) obj;
                ((Number) obj2).intValue();
                VerificationScreenKt.VerificationItemCard((VerificationRowUiState) this.viewModel, this.modifier, (Function1) this.onFirstAction, (Function1) this.onSecondAction, c, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
