/*
 * Provides two shared flag suppliers, variants 3 and 4, whose zza reads a value from one of two
 * measurement flag holders. It also has two static helpers: a main-thread check and a packer that
 * combines a version and a variant into one int.
 */
package app.auth.mfa;

import android.os.Looper;

import app.flags.FeatureFlags;
import app.flags.FlagRegistry;

import com.google.android.gms.internal.measurement.H2_2;
import com.google.android.gms.internal.measurement.I2_2;
import com.google.android.gms.internal.measurement.M1_2;

import java.util.List;

public class MeasurementSupplier implements FeatureFlags {

    public static final int VERSION_ZERO = 0;

    public static final int VERSION_FIXED;

    public static final int VERSION_BASE = 0;

    public static final MeasurementSupplier SUPPLIER_THREE =
            new MeasurementSupplier(3);
    public static final MeasurementSupplier SUPPLIER_FOUR =
            new MeasurementSupplier(4);

    static {
        VERSION_FIXED = 0;
    }

    public final int variant;

    public MeasurementSupplier(final int variant) {
        this.variant = variant;
    }

    /**
     * Compares the calling thread's Looper with the main Looper. A thread without a Looper gets
     * null, which also fails the comparison and throws IllegalStateException.
     */
    public static void ensureMainThread() {
        Looper looper = Looper.myLooper();
        Looper mainLooper = Looper.getMainLooper();
        if (looper != mainLooper) {
            throw new IllegalStateException("Must be called from the main thread.");
        }
    }

    /**
     * Sets bit 16 and places variant in bits 8 to 15 above version; for example version 0 and
     * variant 3 give 0x10300. The two fields stay separable only while each is below 256.
     */
    public static final int combineFlags(int version, int variant) {
        return 0x10000 |
                (variant << 8) |
                version;
    }

    @Override
    public Object zza() {
        // Variant 3 unboxes the first holder's K value to int; every other variant, including 4,
        // returns the second holder's zzb result.
        switch (variant) {
            case 3:
                List list1 = FlagRegistry.flags;
                return (int) M1_2.b.get().K();
            default:
                List list = FlagRegistry.flags;
                return ((I2_2) H2_2.b.a.get()).zzb();
        }
    }
}
