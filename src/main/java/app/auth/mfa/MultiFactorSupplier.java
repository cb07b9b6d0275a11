/*
 * Supplies flag values for variants 2 and 3, and converts a list of raw H0_2 records into Firebase
 * MultiFactorInfo objects. A record becomes a phone entry when its a field is non-empty, and
 * otherwise a TOTP entry when its e field is present. Null records and records matching neither
 * case are dropped, so the output can be shorter than the input.
 */
package app.auth.mfa;

import android.text.TextUtils;

import app.flags.FeatureFlags;
import app.flags.FlagRegistry;

import com.google.android.gms.internal.firebase_auth_api.H0_2;
import com.google.android.gms.internal.firebase_auth_api.zzaih;
import com.google.android.gms.internal.measurement.B2_2;
import com.google.android.gms.internal.measurement.M1_2;
import com.google.firebase.auth.MultiFactorInfo;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.TotpMultiFactorInfo;

import java.util.ArrayList;
import java.util.List;

import checks.Preconditions;

public final class MultiFactorSupplier implements FeatureFlags {

    public static final int VERSION_ZERO = 0;

    public static final int VERSION_FIXED;

    public static final int VERSION_BASE = 0;

    public static final MultiFactorSupplier SUPPLIER_TWO =
            new MultiFactorSupplier(2);
    public static final MultiFactorSupplier SUPPLIER_THREE =
            new MultiFactorSupplier(3);

    static {
        VERSION_FIXED = 0;
    }

    public final int variant;

    public MultiFactorSupplier(final int variant) {
        this.variant = variant;
    }

    /**
     * Null or empty input returns a fresh empty list rather than null, so callers can iterate the
     * result without a check. Example: [null, record with a set, record with empty a and null e]
     * yields a one-element list holding a PhoneMultiFactorInfo.
     */
    public static ArrayList<MultiFactorInfo> toMultiFactorInfoList(List<H0_2> list) {
        if (list == null || list.isEmpty()) {
            return new ArrayList<>();
        }
        ArrayList<MultiFactorInfo> multiFactorInfoList = new ArrayList<>();
        for (H0_2 multiFactorInfo : list) {
            MultiFactorInfo multiFactorInfoObject = null;
            if (multiFactorInfo != null) {
                if (!TextUtils.isEmpty(multiFactorInfo.a)) {
                    Preconditions.checkNotEmpty(multiFactorInfo.a);
                    // The phone constructor takes d first and a last, whereas the TOTP constructor
                    // below takes b, c, d in that order; keep each argument order matched to its
                    // own constructor when editing.
                    multiFactorInfoObject = new PhoneMultiFactorInfo(
                            multiFactorInfo.d,
                            multiFactorInfo.b,
                            multiFactorInfo.c,
                            multiFactorInfo.a
                    );
                } else {
                    // Reached only when a is null or empty; a null e here means the record adds
                    // nothing to the list.
                    zzaih markerObject = multiFactorInfo.e;
                    if (markerObject != null) {
                        multiFactorInfoObject = new TotpMultiFactorInfo(
                                multiFactorInfo.b,
                                multiFactorInfo.c,
                                multiFactorInfo.d,
                                markerObject
                        );
                    }
                }
            }

            if (multiFactorInfoObject != null) {
                multiFactorInfoList.add(multiFactorInfoObject);
            }
        }
        return multiFactorInfoList;
    }

    @Override
    public Object zza() {
        // Variant 2 unboxes the L value to int; any other variant returns the second holder's zzc
        // result as it comes.
        switch (variant) {
            case 2:
                List list1 = FlagRegistry.flags;
                return (int) M1_2.b.get().L();
            default:
                List list = FlagRegistry.flags;
                return B2_2.b.get().zzc();
        }
    }
}
