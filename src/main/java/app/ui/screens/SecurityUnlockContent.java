/*
 * Restart callback for the full security unlock screen. It captures the view model, the back,
 * submit and forgot callbacks and the modifier. When the composer calls it, it re-invokes
 * SecurityUnlockScreen with them. The constructor's trailing int is not stored, so the flags
 * passed on never depend on the caller.
 */
package app.ui.screens;

import com.velrato.feature_security.presentation.unlock.SecurityUnlockViewModel;
import com.velrato.feature_security.presentation.unlock.ui.SecurityUnlockScreenKt;

import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SecurityUnlockContent implements Function2 {
    public final SecurityUnlockViewModel viewModel;
    public final Function0 onBack;
    public final Function0 onSubmit;
    public final Function1 onForgot;
    public final Modifier modifier;

    public SecurityUnlockContent(SecurityUnlockViewModel viewModel, Function0 onBack, Function0 onSubmit, Function1 onForgot, Modifier modifier, int unused) {
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.onSubmit = onSubmit;
        this.onForgot = onForgot;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        // The incoming changed value is read and ignored. The fixed flag value 24577 is 24576 plus
        // 1, so its low bit is set, like flags | 1 in the other callbacks.
        SecurityUnlockScreenKt.SecurityUnlockScreen(this.viewModel, this.onBack, this.onSubmit, this.onForgot, this.modifier, composer2, ChangedFlags.updateChangedFlags(24577));
        return Unit.INSTANCE;
    }
}
