/*
 * Holds two composable bodies behind one Function2, with kind set by the constructor used. Kind 0
 * draws the chat message list from the UiState's chat items with a list state, styles and three
 * callbacks, and skips when the flags allow. Kind 1 always reruns SecondPhoneScreen with the main
 * state, user header, offer state and three callbacks, ignoring the incoming flags. Both kinds
 * share the same six slots, so what firstExtra, secondExtra and each callback hold depends on
 * kind.
 */
package app.ui.compose8;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;

import app.hilt.fragment.UiState;
import app.offer.ui2.OfferUiState;
import app.phone.validation.MainUiState;
import app.secondphone.ui2.SecondPhoneScreenKt;

import callbacks.ActionCallback;

import com.velrato.feature_second_phone_chats.details.presentation.ui.ChatDetailsContentKt;

import app.runtime.ChangedFlags;

import screens.ScreenState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatDetailsContentLambda implements Function2 {
    public final int kind;
    /**
     * Typed as ScreenState so that both UiState and MainUiState fit; each branch casts it back to
     * its own type.
     */
    public final ScreenState state;
    public final Object firstExtra;
    public final Object secondExtra;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;

    // For kind 0 (ChatDetailsContent)
    public ChatDetailsContentLambda(UiState state, LazyListState listState, ChatStyles styles,
                                    ActionCallback onInputChange, Function1 onSendClick, ActionCallback callback) {
        this.kind = 0;
        this.state = state;
        this.firstExtra = listState;
        this.secondExtra = styles;
        this.firstCallback = onInputChange;
        this.secondCallback = onSendClick;
        this.thirdCallback = callback;
    }

    // For kind 1 (SecondPhoneScreen)
    public ChatDetailsContentLambda(MainUiState state, app.userheader.UiState userHeader,
                                    Function1 onAction, Function1 onOfferAction, OfferUiState offerState,
                                    Function1 onOfferAction2, int dummy) {
        // This constructor fills the slots in a different order from the kind 0 one. The offer
        // state lands in secondExtra, and the three Function1 values go to the callbacks in
        // parameter order.
        this.kind = 1;
        this.state = state;              // MainUiState
        this.firstExtra = userHeader;    // app.userheader.UiState
        this.firstCallback = onAction;
        this.secondCallback = onOfferAction;
        this.secondExtra = offerState;   // OfferUiState
        this.thirdCallback = onOfferAction2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Only the two constructors set kind, so it is 0 or 1, and anything other than 0 takes the
        // second-phone screen branch.
        switch (kind) {
            case 0: {
                UiState uiState = (UiState) state;
                LazyListState listState = (LazyListState) firstExtra;
                ChatStyles styles = (ChatStyles) secondExtra;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // Same skip rule as the other chat lambdas: low bits exactly 2 skip. For example,
                // 6 & 3 = 2 skips, while 1 & 3 = 1 runs.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Passes only getChatItems() from the state, not the whole UiState.
                    ChatDetailsContentKt.ChatDetailsContent(
                            uiState.getChatItems(),
                            listState,
                            styles,
                            firstCallback,
                            secondCallback,
                            thirdCallback,
                            composer,
                            0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // p1 is the composer, p2 is the changed value.
                MainUiState mainState = (MainUiState) state;
                app.userheader.UiState userHeaderState = (app.userheader.UiState) firstExtra;
                OfferUiState offerState = (OfferUiState) secondExtra;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // The flag word comes from 1, not from p2, so SecondPhoneScreen gets the same
                // flags on every invoke whatever the caller passed.
                int specialFlags = ChangedFlags.updateChangedFlags(1);
                SecondPhoneScreenKt.SecondPhoneScreen(
                        mainState,
                        userHeaderState,
                        firstCallback,
                        secondCallback,
                        offerState,
                        thirdCallback,
                        composer,
                        specialFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
