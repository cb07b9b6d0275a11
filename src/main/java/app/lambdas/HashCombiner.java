package app.lambdas;

/**
 * One step of a generated hashCode chain: (acc + the value's hash) * multiplier. ReferralDataEntry
 * and ReferralDataDto fold their int fields through it.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combine(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }
}
