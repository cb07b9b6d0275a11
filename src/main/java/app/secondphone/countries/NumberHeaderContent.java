/*
 * Re-invokes the counter text composable with the captured title resource and modifier.
 */
package app.secondphone.countries;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.velrato.feature.second_phone.internal.ui.number.ui.NumbersScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class NumberHeaderContent implements Function2 {
    public final int $titleRes;
    public final Modifier $modifier;

    /**
     * The changed argument is not kept.
     */
    public NumberHeaderContent(int titleRes, int changed, Modifier modifier) {
        this.$titleRes = titleRes;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The argument order differs from the other wrappers: flags come before the Composer, and
        // the modifier is last.
        NumbersScreenKt.CounterText(this.$titleRes, ChangedFlags.updateChangedFlags(1), composer, this.$modifier);
        return Unit.INSTANCE;
    }
}
