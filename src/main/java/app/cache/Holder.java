/*
 * A FeatureFlags singleton whose get returns the value of M1_2.b.get().B(), plus a static byte
 * test used for UTF-8 scanning.
 */
package app.cache;

import app.flags.FeatureFlags;
import app.flags.FlagRegistry;

import com.google.android.gms.internal.measurement.M1_2;

import java.util.List;

public class Holder implements FeatureFlags {
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_INDEX = 0;
    public static final Holder INSTANCE = new Holder();

    // False for UTF-8 continuation bytes (0x80..0xBF).
    public static boolean isNotTrailingByte(byte value) {
        // Signed compare: ASCII 0x41 is 65 and lead byte 0xC3 is -61, both above -65, while 0xBF
        // is -65 and fails.
        return value > -65;
    }

    @Override
    public Object get() {
        List entries = FlagRegistry.entries;
        return M1_2.b.get().B();
    }
}
