/*
 * Captures every argument of a NumberCard call, including a modifier, and repeats the call
 * whenever it is invoked with a composer. Unlike the list item content, it passes the callbacks
 * straight through without remembered adapters. It also uses showHint as given instead of limiting
 * the highlight to the first row.
 */
package app.secondphone.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.phone.validation.OwnedNumberRowUiState;

import com.velrato.feature.second_phone.internal.ui.main.ui.SecondPhoneNumbersUiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class ScreenLambda implements Function2 {
    public final OwnedNumberRowUiState number;
    public final d_2 modifier;
    public final Function1 onNumberClick;
    public final Function1 onCopyClick;
    public final Function1 onMoreClick;
    public final boolean showHint;
    public final Function0 onHintShown;

    /**
     * The final int is accepted but not stored.
     */
    public ScreenLambda(OwnedNumberRowUiState number, d_2 modifier, Function1 onNumberClick, Function1 onCopyClick, Function1 onMoreClick, boolean showHint, Function0 onHintShown, int ignored) {
        this.number = number;
        this.modifier = modifier;
        this.onNumberClick = onNumberClick;
        this.onCopyClick = onCopyClick;
        this.onMoreClick = onMoreClick;
        this.showHint = showHint;
        this.onHintShown = onHintShown;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Caller flags are dropped and NumberCard gets ChangedFlags.updateChangedFlags(1), whereas
        // ListItemLambda passes 0 straight in.
        int changed = ChangedFlags.updateChangedFlags(1);
        // Arguments are forwarded in constructor order, and the three Function1 callbacks share a
        // type, so swapping them at construction would compile and quietly wire the wrong handler.
        SecondPhoneNumbersUiKt.NumberCard(this.number, this.modifier, this.onNumberClick, this.onCopyClick, this.onMoreClick, this.showHint, this.onHintShown, composer, changed);
        return Unit.INSTANCE;
    }
}
