/*
 * Immutable retry settings, a delay in seconds and a retry count, with value equality, hashing, a
 * string form and a shared default instance.
 */
package app.dto;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PaymentRetryConfigDto {

    @NotNull
    public static final PaymentRetryConfigDto DEFAULT = new PaymentRetryConfigDto(6, 10);
    public final int retryDelaySec;
    public final int retryCount;

    public PaymentRetryConfigDto(int retryDelaySec, int retryCount) {
        this.retryDelaySec = retryDelaySec;
        this.retryCount = retryCount;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentRetryConfigDto)) {
            return false;
        }
        PaymentRetryConfigDto paymentRetryConfigDto = (PaymentRetryConfigDto) obj;
        return this.retryDelaySec == paymentRetryConfigDto.retryDelaySec && this.retryCount == paymentRetryConfigDto.retryCount;
    }

    @Override
    public final int hashCode() {
        // Hash is 31 * retryDelaySec + retryCount; the default gives 186 + 10 = 196.
        return Integer.hashCode(this.retryCount) + ((Integer.hashCode(this.retryDelaySec) * 31) + 0);
    }

    @Override
    @NotNull
    public final String toString() {
        return "PaymentRetryConfigDto(retryDelaySec=" + this.retryDelaySec + ", retryCount=" + this.retryCount + ")";
    }
}
