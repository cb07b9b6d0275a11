/*
 * Captures the arguments of a NumbersListSection call so the same call can run again later as a
 * function of a composer and an int. Each invoke passes the same state, callbacks, offer data and
 * modifier through unchanged.
 */
package app.secondphone.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.offer.ui2.OfferUiState;
import app.phone.validation.MainUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class BlockLambda implements Function2 {
    public final MainUiState state;
    public final Function1 onEvent;
    public final OfferUiState offerState;
    public final Function1 onOfferEvent;
    public final d_2 modifier;
    /**
     * Only these stored flags shape the replay: invoke ORs in 1, so a stored 6 becomes 7 before
     * ChangedFlags.updateChangedFlags.
     */
    public final int changedFlags;

    public BlockLambda(MainUiState state, Function1 onEvent, OfferUiState offerState, Function1 onOfferEvent, d_2 modifier, int changedFlags) {
        this.state = state;
        this.onEvent = onEvent;
        this.offerState = offerState;
        this.onOfferEvent = onOfferEvent;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int changed = ChangedFlags.updateChangedFlags(this.changedFlags | 1);
        SecondPhoneScreenKt.NumbersListSection(this.state, this.onEvent, this.offerState, this.onOfferEvent, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
