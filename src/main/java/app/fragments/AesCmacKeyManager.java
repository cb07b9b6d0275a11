/*
 * Builds Tink key entries for two key types and exposes one flag value. Method a turns a Y6_2
 * format into an AES-CMAC key entry by nesting its values in builder messages. Method c turns an
 * N3_2 key into a KMS envelope AEAD entry marked REMOTE. zza reads its value through M1_2.b. The
 * class holds no instance state, so the shared INSTANCE can serve every caller.
 */
package app.fragments;

import app.flags.FeatureFlags;
import app.flags.FlagRegistry;
import app.work.ResultSource;

import com.google.android.gms.internal.firebase_auth_api.A6_2;
import com.google.android.gms.internal.firebase_auth_api.A7_2;
import com.google.android.gms.internal.firebase_auth_api.L6_2;
import com.google.android.gms.internal.firebase_auth_api.M6_2;
import com.google.android.gms.internal.firebase_auth_api.N3_2;
import com.google.android.gms.internal.firebase_auth_api.O3_2;
import com.google.android.gms.internal.firebase_auth_api.O8_2;
import com.google.android.gms.internal.firebase_auth_api.Q2_2;
import com.google.android.gms.internal.firebase_auth_api.Y6_2;
import com.google.android.gms.internal.firebase_auth_api.b9_2;
import com.google.android.gms.internal.firebase_auth_api.c6_2;
import com.google.android.gms.internal.firebase_auth_api.d9_2;
import com.google.android.gms.internal.firebase_auth_api.l7_2;
import com.google.android.gms.internal.firebase_auth_api.y7_2;
import com.google.android.gms.internal.firebase_auth_api.z1_2;
import com.google.android.gms.internal.firebase_auth_api.zzaje;
import com.google.android.gms.internal.firebase_auth_api.zzwj;
import com.google.android.gms.internal.firebase_auth_api.zzxl;
import com.google.android.gms.internal.measurement.M1_2;

import java.security.GeneralSecurityException;
import java.util.List;

public final class AesCmacKeyManager implements FeatureFlags, c6_2, A6_2 {
    public static final int MIN_VERSION = 0;
    public static final int PREFIX_VERSION = 0;
    public static final int FORMAT_VERSION = 0;
    public static final AesCmacKeyManager INSTANCE = new AesCmacKeyManager();

    @Override
    public L6_2 a(Q2_2 source) throws GeneralSecurityException {
        // The cast limits what a accepts: any Q2_2 that is not a Y6_2 throws ClassCastException
        // before anything is built.
        Y6_2 keyFormat = (Y6_2) source;
        O8_2.a_2 builder = O8_2.v();
        builder.j("type.googleapis.com/google.crypto.tink.AesCmacKey");
        // The key is assembled inside out. The parameters message is filled from field b, then it
        // and field a go into the key message. That message is turned into a zzaje through f and
        // handed to the outer builder.
        z1_2.b_2 keyProto = y7_2.z();

        z1_2.b_2 paramsProto = A7_2.x();
        int tagSize = keyFormat.b;
        // Each static setter writes into the builder's b field and is preceded by g(). Every field
        // set below uses the same pairing.
        paramsProto.g();
        A7_2.w((A7_2) paramsProto.b, tagSize);
        A7_2 params = (A7_2) paramsProto.e();
        keyProto.g();
        y7_2.y((y7_2) keyProto.b, params);

        int keySize = keyFormat.a;
        keyProto.g();
        y7_2.x((y7_2) keyProto.b, keySize);
        zzaje key = ((y7_2) keyProto.e()).f();

        builder.k(key);
        // Field c of the format goes through l7_2.b before the outer message is built with e and
        // wrapped by L6_2.a.
        builder.i(l7_2.b(keyFormat.c));
        return L6_2.a((O8_2) builder.e());
    }

    @Override
    public M6_2 c(ResultSource source) throws GeneralSecurityException {
        // The same cast rule applies here: any ResultSource other than an N3_2 throws
        // ClassCastException.
        N3_2 envelopeKey = (N3_2) source;
        z1_2.b_2 keyProto = b9_2.y();
        d9_2 params = O3_2.c(envelopeKey.a);
        keyProto.g();
        b9_2.x((b9_2) keyProto.b, params);
        b9_2 keyValue = (b9_2) keyProto.e();
        zzaje value = keyValue.f();
        // Both params and from come from envelopeKey.a. The whole object goes through O3_2.c, and
        // its own field a goes through O3_2.b.
        zzxl from = O3_2.b(envelopeKey.a.a);
        // idRequirement is a boxed Integer taken as is, so a null value passes straight to M6_2.a.
        Integer idRequirement = envelopeKey.c;
        return M6_2.a("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey", value, zzwj.zza.REMOTE, from, idRequirement);
    }

    @Override
    public Object zza() {
        List flags = FlagRegistry.flags;
        // M1_2.b.get() runs on every call, so the value is read fresh each time and never cached
        // in this class.
        return M1_2.b.get().l();
    }
}
