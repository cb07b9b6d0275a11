/*
 * Converts between key parameter objects and the protobuf key templates that carry them, apart
 * from createDefault, which returns a flag default. Method a turns HMAC parameters into a template
 * whose type URL names HmacKey. Method d goes the other way: it turns an AesCtrHmacAeadKey
 * template back into parameters. The shared INSTANCE holds no state, so one object can serve every
 * caller.
 */
package app.flags;

import com.google.android.gms.internal.firebase_auth_api.A6_2;
import com.google.android.gms.internal.firebase_auth_api.A8_2;
import com.google.android.gms.internal.firebase_auth_api.C8_2;
import com.google.android.gms.internal.firebase_auth_api.E7_2;
import com.google.android.gms.internal.firebase_auth_api.L6_2;
import com.google.android.gms.internal.firebase_auth_api.O8_2;
import com.google.android.gms.internal.firebase_auth_api.f7_2;
import com.google.android.gms.internal.firebase_auth_api.n7_2;
import com.google.android.gms.internal.firebase_auth_api.x6_2;
import com.google.android.gms.internal.firebase_auth_api.zzale;
import com.google.android.gms.internal.firebase_auth_api.zzvk;

import java.security.GeneralSecurityException;
import java.util.List;

public final class AesCtrHmacSerialization implements ContentComposable, x6_2, A6_2 {
    public static final AesCtrHmacSerialization INSTANCE = new AesCtrHmacSerialization();

    @Override
    public L6_2 a(com.google.android.gms.internal.firebase_auth_api.Q2_2 parameters) throws GeneralSecurityException {
        // The cast means a only accepts f7_2, and any other parameters type fails with
        // ClassCastException. Its field b becomes the tag size, d the hash type, a the key size,
        // and c the template's last setting.
        f7_2 hmacParameters = (f7_2) parameters;
        O8_2.a_2 templateBuilder = O8_2.v();
        templateBuilder.j("type.googleapis.com/google.crypto.tink.HmacKey");
        com.google.android.gms.internal.firebase_auth_api.z1_2.b_2 formatBuilder = A8_2.A();
        com.google.android.gms.internal.firebase_auth_api.z1_2.b_2 paramsBuilder = C8_2.z();
        int tagSize = hmacParameters.b;
        paramsBuilder.g();
        C8_2.w((C8_2) paramsBuilder.b, tagSize);
        zzvk hashType = n7_2.b.b(hmacParameters.d);
        paramsBuilder.g();
        C8_2.x((C8_2) paramsBuilder.b, hashType);
        // The inner parameters message has to be finished first, because the format message stores
        // it as a complete value at 37.
        C8_2 hmacParams = (C8_2) paramsBuilder.e();
        formatBuilder.g();
        A8_2.y((A8_2) formatBuilder.b, hmacParams);
        int keySize = hmacParameters.a;
        formatBuilder.g();
        A8_2.x((A8_2) formatBuilder.b, keySize);
        // The format is serialized to bytes and stored as the template value next to the type URL
        // set at 26.
        templateBuilder.k(((A8_2) formatBuilder.e()).f());
        templateBuilder.i(n7_2.a.b(hmacParameters.c));
        return L6_2.a((O8_2) templateBuilder.e());
    }

    @Override
    public com.google.android.gms.internal.firebase_auth_api.Q2_2 d(L6_2 serialization) throws GeneralSecurityException {
        E7_2 format;
        O8_2 template = serialization.b;
        // A type URL mismatch throws IllegalArgumentException, not GeneralSecurityException, so
        // callers that catch only the checked exception do not intercept it.
        if (!template.E().equals("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")) {
            String typeUrl = template.E();
            throw new IllegalArgumentException(com.google.firebase.messaging.l_2.a("Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseParameters: ", typeUrl));
        }
        try {
            // Malformed value bytes raise zzale, which is rethrown as GeneralSecurityException
            // with the parse error kept as its cause.
            format = E7_2.w(template.D(), com.google.android.gms.internal.firebase_auth_api.r1_2.b);
        } catch (zzale e) {
            throw new GeneralSecurityException("Parsing AesCtrHmacAeadParameters failed: ", e);
        }
        // Only the version of format.B() is checked here; the version of format.A() is never read.
        if (format.B().z() != 0) {
            throw new GeneralSecurityException("Only version 0 keys are accepted");
        }
        com.google.android.gms.internal.firebase_auth_api.i3_2.a_2 builder = com.google.android.gms.internal.firebase_auth_api.i3_2.b();
        // The builder's settings come from both parts of the format: A supplies the first and
        // third values, B the second, fourth and e, and the template itself supplies f.
        builder.b(format.A().v());
        builder.c(format.B().v());
        builder.d(format.A().B().v());
        builder.e(format.B().D().v());
        builder.e = com.google.android.gms.internal.firebase_auth_api.a4_2.b(format.B().D().y());
        builder.f = com.google.android.gms.internal.firebase_auth_api.a4_2.a(template.C());
        return builder.a();
    }

    /**
     * The default comes from calling o() on the object that M1_2.b.get() returns at the time of
     * each call.
     */
    @Override
    public Object createDefault() {
        // Ensures the flag registry is initialized.
        List flags = FlagRegistry.flags;
        return com.google.android.gms.internal.measurement.M1_2.b.get().o();
    }
}
