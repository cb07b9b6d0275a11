/*
 * Picks one of three behaviours by the mode fixed at construction: calling a wrapped callback,
 * reading the support-chat thread id from a fragment's route arguments, or flipping a Boolean
 * state. Only case 1 returns something other than Unit.INSTANCE.
 */
package app.ui.search;

import com.velrato.core.navigation.SupportChatRoute$SupportChat;
import com.velrato.feature_support_chat.api.SupportChatFragment;
import com.renbero.msdk.ui.views.common.ExpandablePaymentOverviewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import app.navigation.RouteArgumentsKt;

/**
 * The mode decides the target's type: 0 expects a Function0, 1 a SupportChatFragment, any other
 * value an MutableState holding a Boolean.
 */
public final class SupportChatLambda implements Function0 {
    public final int mode;
    public final Object target;

    public SupportChatLambda(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                Function0<Unit> onOpenTokenScanner = (Function0) this.target;
                onOpenTokenScanner.invoke();
                return Unit.INSTANCE;
            case 1:
                // The route is cast to SupportChatRoute$SupportChat, so a fragment carrying
                // another route type fails here with ClassCastException.
                return ((SupportChatRoute$SupportChat) RouteArgumentsKt.requireRouteFromFragment((SupportChatFragment) this.target)).threadId;
            default:
                MutableState expanded = (MutableState) this.target;
                // Stores the negation of whatever ExpandablePaymentOverviewKt.b returns for this
                // state, so each call flips the value relative to that reading.
                expanded.setValue(Boolean.valueOf(!ExpandablePaymentOverviewKt.b(expanded)));
                return Unit.INSTANCE;
        }
    }
}
