/*
 * Holds a shared, mutable HpkeKeyManager reference and three int constants, all of them zero.
 */
package app.crypto;

import app.flags.HpkeKeyManager;

public final class CryptoDefaults {
    public static HpkeKeyManager handler;
    public static final int INITIAL = 0;
    public static final int NONE = 0;
    public static final int DEFAULT = 0;
}
