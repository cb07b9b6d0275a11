/*
 * Exposes a static method that does nothing when called.
 */
package app.telephony.repository;

public final class EmptyActions
{

    public static void noOp() {
    }
}
