/*
 * Composes the available-numbers offer screen. It reads the current offer state from the captured
 * State, takes the fragment's offer view model, and passes OfferScreen a remembered reference to
 * that view model's handleAction. Actions from the screen therefore reach the view model directly.
 */
package com.velrato.feature.second_phone.api.ui;

import kotlin.reflect.KFunction;

import app.offer.compose.AvailableNumbersOfferScreenKt;
import app.offer.ui2.OfferUiState;

import androidx.compose.runtime.Composer;

import com.velrato.feature.second_phone.internal.ui.offer.AvailableNumbersOfferViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.State;

public final class SecondPhoneOfferLambda implements Function2 {

    public final SecondPhoneMainFragment fragment;

    public final State offerState$delegate;

    public SecondPhoneOfferLambda(SecondPhoneMainFragment secondPhoneMainFragment, State composeState) {
        this.fragment = secondPhoneMainFragment;
        this.offerState$delegate = composeState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Integer) obj2).intValue();
        // When no input changed and skipping is allowed, it returns at once without reading state
        // or touching remembered slots.
        if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Reading the State value during composition subscribes this scope, so a new offer state
        // makes it recompose.
        OfferUiState offerState = (OfferUiState) this.offerState$delegate.getValue();
        AvailableNumbersOfferViewModel offerViewModel = (AvailableNumbersOfferViewModel) this.fragment.offerViewModel$delegate.getValue();
        boolean changed = composer.changedInstance(offerViewModel);
        Object remembered = composer.rememberedValue();
        // The handleAction reference is recreated only on first composition or when a different
        // view model instance appears. OfferScreen gets the same function object across ordinary
        // recompositions.
        if (changed || remembered == Composer.Companion.getEmpty()) {
            SecondPhoneMainFragment$ComposeContent$3$2$1$1$1$1 handleAction = new SecondPhoneMainFragment$ComposeContent$3$2$1$1$1$1(1,
                    offerViewModel, AvailableNumbersOfferViewModel.class, "handleAction",
                    "handleAction(Lcom/velrato/feature/second_phone/internal/ui/offer/AvailableNumbersOfferContract$Actions;)V",
                    0);
            composer.updateRememberedValue(handleAction);
            remembered = handleAction;
        }
        AvailableNumbersOfferScreenKt.OfferScreen(null, offerState, (Function1) ((KFunction) remembered), composer, 0);
        return Unit.INSTANCE;
    }
}
