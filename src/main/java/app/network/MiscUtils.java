/*
 * Gathers unrelated static helpers behind one singleton. The array helpers return new arrays with
 * one or two slots inserted or removed, and there are integer and float clamps, small index and
 * bit conversions, and a recursive delete of cached image files by name. The rest parses
 * XChaCha20Poly1305 parameters from a serialized key, builds a V0_2 from a phone credential, and
 * reads a feature flag. The helpers share no mutable state; INSTANCE serves the two interface
 * implementations.
 */
package app.network;

import app.flags.FeatureFlags;
import app.flags.FlagRegistry;

import android.text.TextUtils;

import com.google.android.gms.internal.firebase_auth_api.D4_2;
import com.google.android.gms.internal.firebase_auth_api.L6_2;
import com.google.android.gms.internal.firebase_auth_api.Q2_2;
import com.google.android.gms.internal.firebase_auth_api.V0_2;
import com.google.android.gms.internal.firebase_auth_api.Y3_2;
import com.google.android.gms.internal.firebase_auth_api.o9_2;
import com.google.android.gms.internal.firebase_auth_api.r1_2;
import com.google.android.gms.internal.firebase_auth_api.x6_2;
import com.google.android.gms.internal.firebase_auth_api.zzale;
import com.google.android.gms.internal.measurement.M1_2;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.messaging.l_2;

import common.Preconditions;

import java.io.File;
import java.security.GeneralSecurityException;
import java.util.List;

import kotlin.collections.o_2;

public final class MiscUtils implements FeatureFlags, x6_2 {
    public static final int TYPE_A = 0;
    public static final int TYPE_B = 0;
    public static final int TYPE_C = 0;
    public static final MiscUtils INSTANCE = new MiscUtils();

    /**
     * The result is two slots longer. Going by the copied ranges, elements before index stay put
     * and the rest shift right by two, leaving index and index+1 for first and second. Example:
     * [a,b,c] with index 1 gives [a, first, second, b, c]; index may run from 0 to source.length.
     */
    public static final Object[] insertPair(Object[] source,
                                            int index,
                                            Object first,
                                            Object second) {
        Object[] result = new Object[source.length + 2];

        // [0, index)
        o_2.j(0, index, 6, source, result);

        // [index + 2, end)
        o_2.f(index + 2, index, source.length, source, result);

        result[index] = first;
        result[index + 1] = second;

        return result;
    }

    /**
     * Drops the elements at index and index+1 and shifts later ones left by two, so index must be
     * at most length-2. An input shorter than two fails at allocation with
     * NegativeArraySizeException.
     */
    public static final Object[] removePair(int index, Object[] objArr) {
        Object[] objArrCopyOf = new Object[objArr.length - 2];

        o_2.j(0, index, 6, objArr, objArrCopyOf);
        o_2.f(index, index + 2, objArr.length, objArr, objArrCopyOf);

        return objArrCopyOf;

    }

    /**
     * Drops one element; for example, [a,b,c] with index 0 gives [b,c]. An empty input fails at
     * allocation because the size would be -1.
     */
    public static final Object[] removeAt(int index,
                                          Object[] source) {
        Object[] result = new Object[source.length - 1];

        // [0, index)
        o_2.j(0, index, 6, source, result);

        // [index + 1, end)
        o_2.f(index, index + 1, source.length, source, result);

        return result;
    }

    /**
     * The lower bound is tested first, so when min exceeds max the result is min. A NaN value
     * fails both comparisons and comes back unchanged.
     */
    public static final float clampFloat(float value, float min, float max) {
        if (value < min) {
            return min;
        } else if (value > max) {
            return max;
        } else {
            return value;
        }
    }

    public static final int clampInt(int value, int min, int max) {
        if (value < min) {
            return min;
        } else if (value > max) {
            return max;
        } else {
            return value;
        }
    }

    /**
     * Maps 0, 1 and 2 to 1, 2 and 3 by finding the candidate whose value minus one equals the
     * input. Any other input, such as -1 or 5, falls back to 1.
     */
    public static final int fromZeroBased(int valInt) {
        Object[] types = {1, 2, 3};
        for (Object typeObj : types) {
            Integer type = (Integer) typeObj;
            if (type - 1 == valInt) {
                return type.intValue();
            }
        }
        return 1;
    }

    /**
     * Takes five bits starting at bit index; for example, key 96 with index 5 gives 96 >> 5 = 3,
     * which the mask keeps as 3. The result is always 0 to 31, and Java uses only the low five
     * bits of the shift, so index 32 acts like 0.
     */
    public static final int extractBits(int key, int index) {
        return (key >> index) & 0x1f;
    }

    /**
     * Children are visited before the current name is tested, so a matching directory is emptied
     * first; deleting a directory still fails if it holds non-matching files. Each recursive level
     * catches its own exceptions, so a failure on one entry does not stop its siblings.
     */
    public static void deleteMixpanelImages(File file) {
        try {
            if (file.isDirectory()) {
                File[] fileList = file.listFiles();
                if (fileList != null) {
                    for (File f : fileList) {
                        deleteMixpanelImages(f);
                    }
                }
            }
            if (file.getName().contains("MixpanelAPI.Images.") || file.getName().contains("MP_IMG_")) {
                file.delete();
            }
        } catch (Exception unused) {
        }
    }

    @Override // com.google.android.gms.internal.firebase_auth_api.x6_2
    public final Q2_2 d(L6_2 serialization) throws GeneralSecurityException {
        if (!serialization.b.E().equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
            String typeUrl = serialization.b.E();
            throw new IllegalArgumentException(l_2.a("Wrong type URL in call to XChaCha20Poly1305ProtoSerialization.parseParameters: ", typeUrl));
        }
        try {
            o9_2 parameters = o9_2.w(serialization.b.D(), r1_2.b);
            if (parameters.v() == 0) {
                return new Y3_2(D4_2.a(serialization.b.C()));
            }
            throw new GeneralSecurityException("Only version 0 parameters are accepted");
        } catch (zzale e) {
            throw new GeneralSecurityException("Parsing XChaCha20Poly1305Parameters failed: ", e);
        }
    }

    /**
     * TextUtils.isEmpty treats null and empty alike. A non-empty e copies c and e into fields a
     * and d; otherwise a and b go into b and c. In both branches d is copied into f, and each
     * string passes checkNotEmpty first.
     */
    public static V0_2 toProto(PhoneAuthCredential authCredential) {
        V0_2 builder;
        if (!TextUtils.isEmpty(authCredential.e)) {
            String sessionInfo = authCredential.c;
            String e = authCredential.e;
            boolean flag = authCredential.d;
            builder = new V0_2();
            Preconditions.checkNotEmpty(sessionInfo);
            builder.a = sessionInfo;
            Preconditions.checkNotEmpty(e);
            builder.d = e;
            builder.f = flag;
        } else {
            String a = authCredential.a;
            String b = authCredential.b;
            boolean flag = authCredential.d;
            builder = new V0_2();
            Preconditions.checkNotEmpty(a);
            builder.b = a;
            Preconditions.checkNotEmpty(b);
            builder.c = b;
            builder.f = flag;
        }
        return builder;
    }

    @Override // app.flags.FeatureFlags
    public final Object zza() {
        List flags = FlagRegistry.entries;
        return M1_2.b.get().h();
    }
}
