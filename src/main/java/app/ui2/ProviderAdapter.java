/*
 * Serves as a FeatureFlags provider whose get result depends on kind, and also answers the Z0_2
 * interface by returning false from zzc for every class and throwing from zzb. The two shared
 * instances, FIRST and SECOND, cover kinds 1 and 2.
 */
package app.ui2;

import app.flags.FeatureFlags;
import app.flags.FlagRegistry;

import com.google.android.gms.internal.measurement.M1_2;
import com.google.android.gms.internal.measurement.Q2_2;
import com.google.android.gms.internal.measurement.R2_2;
import com.google.android.gms.internal.play_billing.Y0_2;
import com.google.android.gms.internal.play_billing.Z0_2;

import java.util.List;

public final class ProviderAdapter implements FeatureFlags, Z0_2 {
    public final int kind;
    public static final ProviderAdapter FIRST = new ProviderAdapter(1);
    public static final ProviderAdapter SECOND = new ProviderAdapter(2);
    public static final int DEFAULT_INDEX = 0;

    /**
     * Extracts five bits starting at bit i2: for i = 1000 and i2 = 3, 1000 >> 3 = 125 and 125 & 31
     * = 29.
     */
    public static final int shiftAndMask(int i, int i2) {
        return (i >> i2) & 31;
    }

    public ProviderAdapter(int i) {
        this.kind = i;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 1:
                // Reading the list makes sure the registry class is initialized
                List flags = FlagRegistry.FLAGS;
                return M1_2.b.get().u();
            default:
                // Any kind other than 1, including SECOND, returns the result of zza wrapped in a
                // Boolean object.
                return new Boolean(((R2_2) Q2_2.b.a.get()).zza());
        }
    }

    @Override // com.google.android.gms.internal.play_billing.Z0_2
    public final Y0_2 zzb(Class messageType) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override // com.google.android.gms.internal.play_billing.Z0_2
    public final boolean zzc(Class type) {
        return false;
    }
}
