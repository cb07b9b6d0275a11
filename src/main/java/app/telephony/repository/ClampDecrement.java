/*
 * Decrements an int but clamps the result at zero: 5 gives 4, and 0 gives 0 rather than -1.
 */
package app.telephony.repository;

import com.velrato.feature_second_phone_call.calls.melbevex.MelbevexIncomingCallService;

import java.util.function.IntUnaryOperator;

public final class ClampDecrement
implements IntUnaryOperator {

    @Override
    public final int applyAsInt(int value) {
        MelbevexIncomingCallService.Companion companion = MelbevexIncomingCallService.Companion;
        int decremented = value - 1;
        int result = 0;
        // Integer.MIN_VALUE minus one wraps to Integer.MAX_VALUE, which passes this check and is
        // returned.
        if (decremented >= 0) {
            result = decremented;
        }
        return result;
    }
}
