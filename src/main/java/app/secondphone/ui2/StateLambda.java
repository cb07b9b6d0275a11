/*
 * Repeats a TabSelector call with the tab state and selection callback stored at construction each
 * time it is invoked with a composer.
 */
package app.secondphone.ui2;

import androidx.compose.runtime.Composer;

import com.velrato.core.ui.compose.control.ActiveExpiredTabUiState;
import com.velrato.feature.second_phone.internal.ui.main.ui.SecondPhoneNumbersUiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class StateLambda implements Function2 {
    public final ActiveExpiredTabUiState tabState;
    public final Function1 onTabSelect;
    /**
     * These flags are captured once and reused for every replay.
     */
    public final int changedFlags;

    public StateLambda(ActiveExpiredTabUiState tabState, Function1 onTabSelect, int changedFlags) {
        this.tabState = tabState;
        this.onTabSelect = onTabSelect;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The stored flags decide the value, not the caller's: stored 0 gives 1 and stored 2 gives
        // 3 before updateChangedFlags.
        int changed = ChangedFlags.updateChangedFlags(this.changedFlags | 1);
        SecondPhoneNumbersUiKt.TabSelector(this.tabState, this.onTabSelect, composer, changed);
        return Unit.INSTANCE;
    }
}
