/*
 * Restart lambda with two branches chosen by i. A value of 0 renders DisableAutoRenewScreen with
 * the captured object as its DisableAutoRenewViewModel. Any other value renders
 * ActivationScreen.HelpSection with that object as a Function0. The modifier is passed through in
 * both branches, and the flags come from updateChangedFlags(1) rather than from the changed
 * argument.
 */
package app.compose.wrappers;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.activation.ui.ActivationScreen;

import com.velrato.feature.second_phone.internal.ui.disable_auto_renew.ui.DisableAutoRenewScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import renewal.DisableAutoRenewViewModel;

public final class DisableAutoRenewLambda implements Function2 {
    public final int i;
    /**
     * Holds a DisableAutoRenewViewModel when i is 0 and a Function0 otherwise; a mismatch makes
     * the cast in invoke throw ClassCastException.
     */
    public final Object onDismiss;
    public final Modifier modifier;

    public DisableAutoRenewLambda(Object onDismiss, Modifier modifier, int arity, int i) {
        this.i = i;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Unit result;
        // Any i other than 0, negative values included, goes to the HelpSection branch. In both
        // branches changed is only unboxed, so it must be a non-null Integer.
        switch(this.i) {
            case 0: {
                ((Integer)changed).intValue();
                DisableAutoRenewScreenKt.DisableAutoRenewScreen(((DisableAutoRenewViewModel)this.onDismiss), this.modifier, ((Composer)composer), RecomposeScopeImplKt.updateChangedFlags(1));
                result = Unit.INSTANCE;
                break;
            }
            default: {
                ((Integer)changed).intValue();
                ActivationScreen.HelpSection(RecomposeScopeImplKt.updateChangedFlags(1), ((Composer)composer), this.modifier, (Function0)this.onDismiss);
                result = Unit.INSTANCE;
            }
        }
        return result;
    }
}
