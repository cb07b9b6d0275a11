/*
 * Serves an integer flag value through get(), where the kind fixed at construction picks one of
 * two readings from M1_2.b.get(). TWO and THREE are the two shared instances.
 */
package app.functions;

import app.flags.FeatureFlags;
import app.flags.FlagRegistry;

import com.google.android.gms.internal.measurement.M1_2;

import java.util.List;

public final class MeasurementCounter implements FeatureFlags {
    public static final int DEFAULT_INT = 0;
    public static final int UNSET_INT = 0;
    public static final int ZERO_INT = 0;

    public static final MeasurementCounter TWO = new MeasurementCounter(2);
    public static final MeasurementCounter THREE = new MeasurementCounter(3);
    public final int kind;

    public MeasurementCounter(int i) {
        this.kind = i;
    }

    /**
     * Formats the message only when condition is false, so a passing check makes no String.format
     * call.
     */
    public static void checkArgument(boolean condition, String format, Object... args) {
        if (!condition) {
            throw new IllegalArgumentException(String.format(format, args));
        }
    }

    @Override // app.flags.FeatureFlags
    public Object get() {
        List list = FlagRegistry.flags;
        // Kind 2 returns the d0() reading and any other kind, such as THREE, returns the J()
        // reading, each cast to int and boxed.
        return this.kind != 2 ? (int) M1_2.b.get().J() : (int) M1_2.b.get().d0();
    }
}
