/*
 * Captures the arguments of a SecondPhoneAvailableNumbersContentUi call and repeats it on each
 * invoke with a composer. The stored changedFlags is combined with 1 before it goes through
 * ChangedFlags.updateChangedFlags.
 */
package app.secondphone.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.velrato.feature.second_phone.internal.ui.main.ui.SecondPhoneAvailableNumbersUiKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class ScreenWrapper implements Function2 {
    public final d_2 modifier;
    public final List numbers;
    public final Function1 onNumberClick;
    public final Function0 onBackClick;
    public final Function0 onFilterClick;
    /**
     * These flags come from the constructor and are fixed for the object's lifetime.
     */
    public final int changedFlags;

    public ScreenWrapper(d_2 modifier, List numbers, Function1 onNumberClick, Function0 onBackClick, Function0 onFilterClick, int changedFlags) {
        this.modifier = modifier;
        this.numbers = numbers;
        this.onNumberClick = onNumberClick;
        this.onBackClick = onBackClick;
        this.onFilterClick = onFilterClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Example: stored flags 0 give 0|1 = 1 and stored 6 give 7. The incoming changed value
        // never affects the result.
        int changed = ChangedFlags.updateChangedFlags(this.changedFlags | 1);
        SecondPhoneAvailableNumbersUiKt.SecondPhoneAvailableNumbersContentUi(this.modifier, this.numbers, this.onNumberClick, this.onBackClick, this.onFilterClick, composer, changed);
        return Unit.INSTANCE;
    }
}
