/*
 * Replays the start-verification screen with the captured view model, verification number, action
 * callback and modifier each time Compose invokes this lambda.
 */
package app.ui.compose6;

import com.velrato.core.domain.entry.VerificationNumber;
import com.velrato.feature_verification.verification_start.StartVerificationViewModel;
import com.velrato.feature_verification.verification_start.ui.StartVerificationScreenKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VerificationStartLambda implements Function2 {
    public final StartVerificationViewModel state;
    public final VerificationNumber number;
    public final Function1 onAction;
    public final Modifier modifier;
    public final int changed;

    public VerificationStartLambda(StartVerificationViewModel state, VerificationNumber number, Function1 onAction, Modifier modifier, int changed, int i) {
        this.state = state;
        this.number = number;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer c = (Composer) p1;
        ((Integer) p2).getClass();
        // Flags use a fixed constant, while the captured changed value goes in as a separate
        // argument ahead of the composer, so the two are never combined.
        int flags = ChangedFlags.updateChangedFlags(3073);
        StartVerificationScreenKt.StartVerificationScreen(state, number, onAction, modifier, changed, c, flags);
        return Unit.INSTANCE;
    }
}
