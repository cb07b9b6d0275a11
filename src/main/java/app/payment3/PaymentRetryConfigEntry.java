/*
 * Immutable value pairing a retry delay in seconds with a retry count. Equality, hashing and text
 * are all built from those two ints.
 */
package app.payment3;

import app.model3.Model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PaymentRetryConfigEntry implements Model {

    public final int retryDelaySec;
    public final int retryCount;

    public PaymentRetryConfigEntry(int retryDelaySec, int retryCount) {
        this.retryDelaySec = retryDelaySec;
        this.retryCount = retryCount;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) return true;
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(other instanceof PaymentRetryConfigEntry)) return false;
        PaymentRetryConfigEntry that = (PaymentRetryConfigEntry) other;
        if (this.retryDelaySec != that.retryDelaySec) return false;
        if (this.retryCount != that.retryCount) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.retryDelaySec);
        // Standard 31-multiplier combination. For a delay of 5 and a count of 3 the hash is 31*5+3
        // = 158.
        result = 31 * result + Integer.hashCode(this.retryCount);
        return result;
    }

    @Override
    @NotNull
    public final String toString() {
        // Those same values print as PaymentRetryConfigEntry(retryDelaySec=5, retryCount=3).
        return "PaymentRetryConfigEntry(retryDelaySec=" + this.retryDelaySec + ", retryCount=" + this.retryCount + ")";
    }
}
