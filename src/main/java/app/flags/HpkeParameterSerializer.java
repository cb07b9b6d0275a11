/*
 * Reads HPKE parameters from a serialized key template and also serves as a ContentComposable flag
 * source and an inert MapStore. Parsing checks the type URL, parses the template's D() content
 * with F8_2.v, and combines the template's C() value with the parsed parameters' z() through
 * b5_2.a.
 */
package app.flags;

import app.storage.MapStore;

import com.google.android.gms.internal.firebase_auth_api.F8_2;
import com.google.android.gms.internal.firebase_auth_api.L6_2;
import com.google.android.gms.internal.firebase_auth_api.O8_2;
import com.google.android.gms.internal.firebase_auth_api.b5_2;
import com.google.android.gms.internal.firebase_auth_api.x6_2;
import com.google.android.gms.internal.firebase_auth_api.zzale;

import java.security.GeneralSecurityException;
import java.util.List;
import java.util.Map;

public final class HpkeParameterSerializer implements ContentComposable, MapStore, x6_2 {
    public static final HpkeParameterSerializer INSTANCE = new HpkeParameterSerializer();

    /**
     * The MapStore side holds nothing: getMap always yields null, and putMap and clear discard
     * their input.
     */
    @Override public Map getMap() { return null; }

    @Override public void putMap(Map map) { }

    @Override public void clear() { }

    // Parses HPKE parameters from a serialized key template.
    @Override
    public com.google.android.gms.internal.firebase_auth_api.Q2_2 d(L6_2 serialization) throws GeneralSecurityException {
        O8_2 template = serialization.b;
        // A wrong type URL raises the unchecked IllegalArgumentException, while a parse failure
        // below raises the declared GeneralSecurityException.
        if (!template.E().equals("type.googleapis.com/google.crypto.tink.HpkePrivateKey")) {
            throw new IllegalArgumentException(com.google.firebase.messaging.l_2.a("Wrong type URL in call to HpkeProtoSerialization.parseParameters: ", template.E()));
        }
        F8_2 hpkeParams = null;
        try {
            hpkeParams = F8_2.v(template.D(), com.google.android.gms.internal.firebase_auth_api.r1_2.b);
        } catch (zzale e) {
            throw new GeneralSecurityException("Parsing HpkeParameters failed: ", e);
        }
        return b5_2.a(template.C(), hpkeParams.z());
    }

    @Override
    public Object getValue() {
        List flags = FlagRegistry.flags;
        // Unlike the ECIES variant, the zzb() result is returned without an int cast.
        return ((com.google.android.gms.internal.measurement.j2) com.google.android.gms.internal.measurement.i2_2.b.a.get()).zzb();
    }
}
