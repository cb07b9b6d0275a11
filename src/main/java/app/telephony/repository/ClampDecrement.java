package app.telephony.repository;

import com.velrato.feature_second_phone_call.calls.melbevex.MelbevexIncomingCallService;

import java.util.function.IntUnaryOperator;

/**
 * Counts down and stops at zero: 3 gives 2, 0 gives 0, and -5 gives 0.
 */
public final class ClampDecrement
implements IntUnaryOperator {

    @Override
    public final int applyAsInt(int value) {
        MelbevexIncomingCallService.Companion companion = MelbevexIncomingCallService.Companion;
        int n = value - 1;
        int n2 = 0;
        if (n >= 0) {
            n2 = n;
        }
        return n2;
    }
}
