/*
 * Combines three jobs: static guards against null map entries and negative values, parsing of a
 * serialized ECIES public key, and a flag getter whose result depends on tag. The parser checks
 * the type URL, decodes the proto, requires version 0, derives parameters, and builds either an
 * X25519 key from X alone or an elliptic-curve point key from X and Y. The two shared instances
 * differ only in tag.
 */
package prinevik;

import com.google.android.gms.internal.firebase_auth_api.M6_2;
import com.google.android.gms.internal.firebase_auth_api.Q9_2;
import com.google.android.gms.internal.firebase_auth_api.V4_2;
import com.google.android.gms.internal.firebase_auth_api.Z4_2;
import com.google.android.gms.internal.firebase_auth_api.Z5_2;
import com.google.android.gms.internal.firebase_auth_api.r1_2;
import com.google.android.gms.internal.firebase_auth_api.r8_2;
import com.google.android.gms.internal.firebase_auth_api.u5_2;
import com.google.android.gms.internal.firebase_auth_api.zzale;
import com.google.android.gms.internal.measurement.S1_2;
import com.google.android.gms.internal.measurement.T1_2;
import com.google.android.gms.internal.measurement.f2_2;
import com.google.android.gms.internal.measurement.g2_2;
import com.google.firebase.messaging.l_2;

import app.crypto.BytesCodec;

import app.flags.FeatureFlags;
import app.flags.FlagRegistry;

import util.StateNotifier;

import app.work.ResultSource;

import java.security.GeneralSecurityException;
import java.security.spec.ECPoint;
import java.util.List;

public final class EciesPublicKeySerialization implements FeatureFlags, Z5_2 {
    public static final int DEFAULT_FLAGS = 0;
    public static final int DEFAULT_OFFSET = 0;
    public static final int DEFAULT_STATE;
    public static final int DEFAULT_INDEX = 0;
    public static final int DEFAULT_COUNT = 0;
    public static final EciesPublicKeySerialization BOOLEAN_FLAG_PROVIDER;
    public static final EciesPublicKeySerialization VALUE_FLAG_PROVIDER;
    /**
     * Chooses the branch of get: 5 reads the boolean flag, and any other value reads the value
     * flag.
     */
    public final int tag;

    static {
        DEFAULT_STATE = 0;
        BOOLEAN_FLAG_PROVIDER = new EciesPublicKeySerialization(5);
        VALUE_FLAG_PROVIDER = new EciesPublicKeySerialization(6);
    }

    public EciesPublicKeySerialization(int i) {
        this.tag = i;
    }

    /**
     * Checks key before value, so when both are null the message names the key; a null key with
     * value 7 gives "null key in entry: null=7".
     */
    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            String valueText = String.valueOf(value);
            int capacity = valueText.length() + 24;
            String message = new StringBuilder(capacity).append("null key in entry: null=").append(valueText).toString();
            throw new NullPointerException(message);
        }
        // For key "a" the message is "null value in entry: a=null".
        if (value == null) {
            String keyText = String.valueOf(key);
            String message = StateNotifier.concat(keyText.length() + 26, "null value in entry: ", keyText, "=null");
            throw new NullPointerException(message);
        }
    }

    /**
     * Zero passes; for name "count" and value -1 the message is "count cannot be negative but was:
     * -1".
     */
    public static void checkNonnegative(int value, String name) {
        if (value < 0) {
            int capacity = name.length() + 40;
            String message = new StringBuilder(capacity).append(name).append(" cannot be negative but was: ").append(value).toString();
            throw new IllegalArgumentException(message);
        }
    }

    @Override
    public ResultSource e(M6_2 serialized) throws GeneralSecurityException {
        String keyData = serialized.a;
        Integer idRequirement = serialized.f;
        // The type URL must match exactly; any other string is rejected before the key bytes are
        // read.
        if (!keyData.equals("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPublicKey")) {
            throw new IllegalArgumentException(l_2.a("Wrong type URL in call to EciesProtoSerialization.parsePublicKey: ", keyData));
        }
        try {
            // Decodes the key proto from serialized.c; a parse failure surfaces as zzale and is
            // turned into GeneralSecurityException below.
            r8_2 protoKey = r8_2.w(serialized.c, r1_2.b);
            if (protoKey.v() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            // Parameters come from serialized.e together with the proto's parameter field, and
            // they select the encoding branch that follows.
            V4_2 params = u5_2.b(serialized.e, protoKey.A());
            if (params.a.equals(V4_2.c_2.e)) {
                // X25519 keys carry only the X coordinate.
                if (protoKey.G().c() != 0) {
                    throw new GeneralSecurityException("Y must be empty for X25519 points");
                }
                return Z4_2.e(params, Q9_2.a(protoKey.F().y()), idRequirement);
            }
            // For other curves both coordinates are converted from bytes to BigInteger to form the
            // ECPoint.
            ECPoint publicPoint = new ECPoint(BytesCodec.toBigInteger(protoKey.F().y()), BytesCodec.toBigInteger(protoKey.G().y()));
            return Z4_2.f(params, publicPoint, idRequirement);
        } catch (zzale | IllegalArgumentException e) {
            // The cause is not attached, so only this fixed message reaches the caller.
            throw new GeneralSecurityException("Parsing EcdsaPublicKey failed");
        }
    }

    @Override
    public Object get() {
        switch (this.tag) {
            case 5:
                // A new Boolean object is created on every call rather than a cached one.
                boolean zzb = ((T1_2) S1_2.b.a.get()).zzb();
                return new Boolean(zzb);
            default:
                List registered = FlagRegistry.flags;
                return ((g2_2) f2_2.b.a.get()).zzc();
        }
    }
}
