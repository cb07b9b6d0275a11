/*
 * Restart body that re-runs ZalviMexScreenKt.LoadingState with only the captured modifier and
 * flags.
 */
package app.offer;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.runtime.ChangedFlags;

import com.velrato.feature_esim_setup.mobile_data.presentation.ui.ZalviMexScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierLambda implements Function2 {
    public final Modifier modifier;
    public final int changedFlags;

    public ModifierLambda(Modifier modifier, int i) {
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // LoadingState takes the flags first and the composer before the modifier. The stored
        // flags get their lowest bit set first.
        ZalviMexScreenKt.LoadingState(ChangedFlags.updateChangedFlags(changedFlags | 1), composer, modifier);
        return Unit.INSTANCE;
    }
}
