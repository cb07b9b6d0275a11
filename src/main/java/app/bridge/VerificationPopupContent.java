/*
 * Stores every argument of one numbered-step call and replays them into
 * VerificationRequiredScreen.showNumberedStep each time Compose invokes it with a composer.
 */
package app.bridge;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.velrato.feature_verification.verification_required.VerificationRequiredScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class VerificationPopupContent implements Function2 {
    public final String label;
    public final int variant;
    public final Modifier modifier;
    public final int flags;
    public final int changedFlags;

    public VerificationPopupContent(String label, int variant, Modifier modifier, int flags, int changedFlags) {
        this.label = label;
        this.variant = variant;
        this.modifier = modifier;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // The stored flags get their lowest bit set before updateChangedFlags, while changedFlags
        // passes through unchanged; the incoming changed value is only null-checked.
        VerificationRequiredScreen.showNumberedStep(label, variant, modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(flags | 1), changedFlags);
        return Unit.INSTANCE;
    }
}
