/*
 * Provides one shared instance that acts as a feature flag value source and as a serializer for
 * AES-SIV keys, plus a static helper that packs two floats into one long. Serialization turns a
 * key's raw bytes into a built message and returns it under the AES-SIV type URL with a prefix
 * value chosen by the key's variant.
 */
package app.ui.state;

import graphics.PackedFloats;

import app.flags.FeatureFlags;
import app.flags.FlagRegistry;
import app.work.ResultSource;

import com.google.android.gms.internal.firebase_auth_api.J4_2;
import com.google.android.gms.internal.firebase_auth_api.M6_2;
import com.google.android.gms.internal.firebase_auth_api.N4_2;
import com.google.android.gms.internal.firebase_auth_api.T4_2;
import com.google.android.gms.internal.firebase_auth_api.c6_2;
import com.google.android.gms.internal.firebase_auth_api.c8_2;
import com.google.android.gms.internal.firebase_auth_api.z1_2;
import com.google.android.gms.internal.firebase_auth_api.zzaje;
import com.google.android.gms.internal.firebase_auth_api.zzwj;
import com.google.android.gms.internal.firebase_auth_api.zzxl;
import com.google.android.gms.internal.measurement.M1_2;

import java.security.GeneralSecurityException;
import java.util.List;
import java.util.Map;

public final class AesSivKeyManager implements FeatureFlags, c6_2 {
    public static final int version = 0;
    public static final AesSivKeyManager instance = new AesSivKeyManager();

    // Packs two floats into one long: x in the high 32 bits, y in the low 32 bits.
    public static final long packFloats(float x, float y) {
        long high = Float.floatToRawIntBits(x);
        // The mask stops y's sign from filling the high half: x = 1.0f (bits 0x3F800000) and y =
        // 2.0f (bits 0x40000000) give 0x3F80000040000000, while without the mask a negative y such
        // as -1.0f would sign-extend to all ones above bit 31.
        long packed = Float.floatToRawIntBits(y) & 0xFFFFFFFFL | high << 32;
        int sentinel = PackedFloats.sentinel;
        return packed;
    }

    @Override // app.flags.FeatureFlags
    public Object getValue() {
        List list = FlagRegistry.flags;
        // The value read is narrowed to int, so any bits above the low 32 are dropped.
        return (int)M1_2.b.get().zzD();
    }

    @Override // com.google.android.gms.internal.firebase_auth_api.c6_2
    public M6_2 c(ResultSource resultSource) throws GeneralSecurityException {
        J4_2 key = (J4_2)resultSource;
        z1_2.b_2 builder = c8_2.y();
        byte[] keyBytes = key.b.a.b();
        int length = keyBytes.length;
        // The whole byte array, from offset 0 to its length, is wrapped and set on the builder;
        // the built message's serialized bytes become the value of the returned result.
        zzaje keyValue = zzaje.p(keyBytes, 0, length);
        builder.g();
        c8_2.x((c8_2)builder.b, keyValue);
        zzaje serialized = ((c8_2)builder.e()).f();
        N4_2.b_2 variant = key.a.b;
        Map<N4_2.b_2, zzxl> map = T4_2.e;
        // Only variants present in the static map can be serialized; any other variant throws with
        // the variant's text appended to the message.
        if (map.containsKey(variant)) {
            return M6_2.a("type.googleapis.com/google.crypto.tink.AesSivKey", serialized, zzwj.zza.SYMMETRIC, map.get(variant), key.d);
        }
        throw new GeneralSecurityException("Unable to serialize variant: ".concat(String.valueOf(variant)));
    }
}
