/*
 * Reads ECIES parameters from a serialized key template, and also acts as a ContentComposable
 * whose getValue returns a measurement flag value. Parsing checks the template's type URL first,
 * then parses the template's D() content, and builds the result from the template's C() value
 * together with the parsed parameters' z().
 */
package app.flags;

import com.google.android.gms.internal.firebase_auth_api.L6_2;
import com.google.android.gms.internal.firebase_auth_api.O8_2;
import com.google.android.gms.internal.firebase_auth_api.l8_2;
import com.google.android.gms.internal.firebase_auth_api.u5_2;
import com.google.android.gms.internal.firebase_auth_api.x6_2;
import com.google.android.gms.internal.firebase_auth_api.zzale;

import java.security.GeneralSecurityException;
import java.util.List;

public final class EciesParameterSerializer implements ContentComposable, x6_2 {
    public static final int ZERO = 0;
    public static final EciesParameterSerializer INSTANCE = new EciesParameterSerializer();

    // Parses ECIES parameters from a serialized key template.
    @Override
    public com.google.android.gms.internal.firebase_auth_api.Q2_2 d(L6_2 serialization) throws GeneralSecurityException {
        O8_2 template = serialization.b;
        // Any other type URL is rejected with the unchecked IllegalArgumentException before
        // parsing, so a mismatched template never reaches l8_2.w.
        if (!template.E().equals("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPrivateKey")) {
            throw new IllegalArgumentException(com.google.firebase.messaging.l_2.a("Wrong type URL in call to EciesProtoSerialization.parseParameters: ", template.E()));
        }
        l8_2 eciesParams = null;
        try {
            eciesParams = l8_2.w(template.D(), com.google.android.gms.internal.firebase_auth_api.r1_2.b);
        } catch (zzale e) {
            throw new GeneralSecurityException("Parsing EciesParameters failed: ", e);
        }
        return u5_2.b(template.C(), eciesParams.z());
    }

    @Override
    public Object getValue() {
        List flags = FlagRegistry.flags;
        // The int cast means the returned Object is an Integer, not the raw zza() result.
        return (int) ((com.google.android.gms.internal.measurement.Q1_2) com.google.android.gms.internal.measurement.P1_2.b.a.get()).zza();
    }
}
