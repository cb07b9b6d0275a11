package app.analytics;

/**
 * The text form of a one-int-field value: prefix, the number, suffix. The toString methods of
 * Discount, FocusMeta, AdaptiveDuration and NotificationsAction use it.
 */
public final class StringFormat {
    private StringFormat() {
    }

    public static String format(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String wrap(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
