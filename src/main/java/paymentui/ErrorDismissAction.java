/*
 * A no-argument action that, while a boolean state is true, passes the current error's code and
 * message to the activity's u method.
 */
package paymentui;

import com.renbero.msdk.core.base.ErrorCode;
import com.renbero.msdk.ui.PaymentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import paymenterror.ErrorInfo;

import androidx.compose.runtime.MutableState;

public final class ErrorDismissAction implements Function0 {

    public final PaymentActivity activity;
    /**
     * Holds a nullable ErrorInfo; invoke sets it to null at the end to drop the pending error.
     */
    public final MutableState errorState;
    public final MutableState loadingState;

    public ErrorDismissAction(PaymentActivity activity, MutableState loadingState, MutableState errorState) {
        this.activity = activity;
        this.loadingState = loadingState;
        this.errorState = errorState;
    }

    // Reports the pending error to the activity when the flag is set, then clears it
    @Override
    public final Object invoke() {
        // loadingState must hold a Boolean. When it is false, nothing is sent to the activity, but
        // the error is still set to null below.
        if (((Boolean) this.loadingState.getValue()).booleanValue()) {
            ErrorInfo errorInfo = (ErrorInfo) this.errorState.getValue();
            // A missing ErrorInfo or a null code falls back to ErrorCode.UNKNOWN, while a missing
            // message is passed on as null.
            ErrorCode errorCode = errorInfo != null ? errorInfo.errorCode : null;
            if (errorCode == null) {
                errorCode = ErrorCode.UNKNOWN;
            }
            ErrorInfo errorInfo2 = (ErrorInfo) this.errorState.getValue();
            this.activity.u(errorCode, errorInfo2 != null ? errorInfo2.message : null);
        }
        this.errorState.setValue(null);
        return Unit.INSTANCE;
    }
}
