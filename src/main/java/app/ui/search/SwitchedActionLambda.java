/*
 * Runs one of six side effects chosen by the mode given at construction, with the single target
 * object cast to whatever that branch needs: a callback, a screen-event sender, a transition
 * invoker, an HTTP/2 connection, a Boolean state to toggle, or a fragment whose view model
 * receives a ClearSearch action. Every branch returns Unit.INSTANCE.
 */
package app.ui.search;

import app.emailverify.ScreenEvents;
import app.model2.TransitionInvoker;

import com.velrato.feature.second_phone.api.ui.platform_country.NorteRelForPlatformFragment;
import com.velrato.feature.second_phone.internal.ui.platform_country.NorteRelAction;
import com.renbero.msdk.ui.views.common.ExpandablePaymentOverviewKt;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class SwitchedActionLambda implements Function0 {
    public final int mode;
    public final Object target;

    /**
     * Mode and target must agree; a mismatch is caught only when invoke casts the target.
     */
    public SwitchedActionLambda(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object target = this.target;
        switch (this.mode) {
            case 0:
                Function0 onDone = (Function0) target;
                onDone.invoke();
                return Unit.INSTANCE;
            case 1:
                ((ScreenEvents) target).send();
                return Unit.INSTANCE;
            case 2:
                TransitionInvoker onSubscribe = (TransitionInvoker) target;
                onSubscribe.invoke();
                return Unit.INSTANCE;
            case 3:
                Http2Connection connection = (Http2Connection) target;
                Http2Connection.Companion companion = Http2Connection.Companion;
                // An IOException from the call on connection.x is not rethrown: it is handed to
                // connection.a with PROTOCOL_ERROR as both error codes, and the branch still
                // returns Unit.
                try {
                    connection.x.R(2, 0, false);
                } catch (IOException e) {
                    ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                    connection.a(errorCode, errorCode, e);
                }
                return Unit.INSTANCE;
            case 4:
                MutableState expanded = (MutableState) target;
                // Stores the negation of what ExpandablePaymentOverviewKt.b returns for this
                // state.
                expanded.setValue(Boolean.valueOf(!ExpandablePaymentOverviewKt.b(expanded)));
                return Unit.INSTANCE;
            // Any mode above 4, or any negative mode, lands here and expects a
            // NorteRelForPlatformFragment.
            default:
                NorteRelForPlatformFragment fragment = (NorteRelForPlatformFragment) target;
                fragment.getViewModel().onAction(NorteRelAction.ClearSearch.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
