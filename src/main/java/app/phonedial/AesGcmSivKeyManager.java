/*
 * Turns an AES-GCM-SIV key into a serialized key record for the Tink registry. It also serves as a
 * host consumer that does nothing and as a feature flag whose value comes from a measurement flag
 * supplier. It holds no state, so the shared INSTANCE serves every caller.
 */
package app.phonedial;

import androidx.fragment.app.m_2;

import callbacks.HostConsumer;

import com.google.android.gms.internal.firebase_auth_api.M6_2;
import com.google.android.gms.internal.firebase_auth_api.X7_2;
import com.google.android.gms.internal.firebase_auth_api.c6_2;
import com.google.android.gms.internal.firebase_auth_api.k4_2;
import com.google.android.gms.internal.firebase_auth_api.t3_2;
import com.google.android.gms.internal.firebase_auth_api.z1_2;
import com.google.android.gms.internal.firebase_auth_api.zzaje;
import com.google.android.gms.internal.firebase_auth_api.zzwj;
import com.google.android.gms.internal.firebase_auth_api.zzxl;
import com.google.android.gms.internal.measurement.y2_2;

import app.flags.FeatureFlags;
import app.flags.FlagRegistry;

import java.security.GeneralSecurityException;
import java.util.List;

import tinkkeys.SerializableKey;

public final class AesGcmSivKeyManager implements c6_2, HostConsumer, FeatureFlags {
    public static final int VERSION = 0;
    public static final AesGcmSivKeyManager INSTANCE = new AesGcmSivKeyManager();

    // Nothing to do for this callback.
    @Override
    public void accept(m_2 host) {}

    @Override
    public M6_2 c(SerializableKey serializableKey) throws GeneralSecurityException {
        // A key of any other type causes a ClassCastException here, not a
        // GeneralSecurityException.
        t3_2 key = (t3_2) serializableKey;
        z1_2.b_2 builder = X7_2.y();
        // Copies the whole raw key, from offset 0 through its full length, into the message's byte
        // string.
        byte[] keyBytes = key.b.a.b();
        zzaje keyValue = zzaje.p(keyBytes, 0, keyBytes.length);
        builder.g();
        X7_2.x((X7_2) builder.b, keyValue);
        zzaje serializedKey = ((X7_2) builder.e()).f();
        zzxl outputPrefixType = k4_2.b(key.a.b);
        Integer idRequirement = key.d;
        // The type URL names AesGcmSivKey, and the material is marked symmetric. The output prefix
        // type and ID requirement are taken from the key and its parameters.
        return M6_2.a("type.googleapis.com/google.crypto.tink.AesGcmSivKey", serializedKey, zzwj.zza.SYMMETRIC, outputPrefixType, idRequirement);
    }

    @Override
    public Object getFlagValue() {
        List entries = FlagRegistry.ENTRIES;
        // This method reads the flag from the supplier on every call and does not cache it.
        return y2_2.b.get().zze();
    }
}
