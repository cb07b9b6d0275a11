/*
 * Repeats a StatusLabel call for the status given at construction each time it is invoked with a
 * composer; the second constructor int is dropped.
 */
package app.secondphone.ui2;

import androidx.compose.runtime.Composer;

import com.velrato.feature.second_phone.internal.ui.main.ui.SecondPhoneNumbersUiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class RenderMainLambda implements Function2 {
    public final int status;

    public RenderMainLambda(int status, int ignored) {
        this.status = status;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Caller flags are ignored, so StatusLabel always receives flags built from 1.
        int changed = ChangedFlags.updateChangedFlags(1);
        SecondPhoneNumbersUiKt.StatusLabel(this.status, changed, composer);
        return Unit.INSTANCE;
    }
}
