/*
 * Holds three unrelated conversions on one stateless singleton. Method c serializes an AES-CMAC
 * key into a key record. Method d parses a KMS-envelope template into parameters. Method then is a
 * Task continuation that rebuilds a fetched flag snapshot (zzjh) as a T7_2 message, in the order
 * it is read. The last method, createDefault, returns a flag default from the same supplier used
 * by AesCtrHmacSerialization.
 */
package app.flags;

import app.common.Preconditions;
import app.work.ResultSource;
import com.google.android.gms.internal.firebase_auth_api.A7_2;
import com.google.android.gms.internal.firebase_auth_api.L6_2;
import com.google.android.gms.internal.firebase_auth_api.M6_2;
import com.google.android.gms.internal.firebase_auth_api.O8_2;
import com.google.android.gms.internal.firebase_auth_api.U6_2;
import com.google.android.gms.internal.firebase_auth_api.Y6_2;
import com.google.android.gms.internal.firebase_auth_api.c6_2;
import com.google.android.gms.internal.firebase_auth_api.d9_2;
import com.google.android.gms.internal.firebase_auth_api.l7_2;
import com.google.android.gms.internal.firebase_auth_api.w7_2;
import com.google.android.gms.internal.firebase_auth_api.x6_2;
import com.google.android.gms.internal.firebase_auth_api.zzaje;
import com.google.android.gms.internal.firebase_auth_api.zzale;
import com.google.android.gms.internal.firebase_auth_api.zzwj;
import com.google.android.gms.internal.firebase_auth_api.zzxl;
import com.google.android.gms.internal.measurement.T7_2;
import com.google.android.gms.internal.measurement.U7_2;
import com.google.android.gms.internal.measurement.V7_2;
import com.google.android.gms.internal.measurement.zzacr;
import com.google.android.gms.internal.measurement.zzjf;
import com.google.android.gms.internal.measurement.zzjh;
import com.google.android.gms.internal.measurement.zzjo;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.security.GeneralSecurityException;
import java.util.List;

public final class LegacyKeySerialization implements ContentComposable, x6_2, c6_2, Continuation {
    public static final LegacyKeySerialization INSTANCE = new LegacyKeySerialization();

    /**
     * Builds a key value from the template's tag size and the raw key bytes. It passes on the
     * output setting derived from cmacKey.a.c and the id cmacKey.c unchanged.
     */
    @Override
    public M6_2 c(ResultSource source) throws GeneralSecurityException {
        U6_2 cmacKey = (U6_2) source;
        com.google.android.gms.internal.firebase_auth_api.z1_2.b_2 keyBuilder = w7_2.z();
        Y6_2 keyTemplate = cmacKey.a;
        com.google.android.gms.internal.firebase_auth_api.z1_2.b_2 paramsBuilder = A7_2.x();
        int tagSize = keyTemplate.b;
        paramsBuilder.g();
        A7_2.w((A7_2) paramsBuilder.b, tagSize);
        A7_2 params = (A7_2) paramsBuilder.e();
        keyBuilder.g();
        w7_2.y((w7_2) keyBuilder.b, params);
        // The whole byte array is wrapped, from offset 0 up to its full length, so the serialized
        // key holds every byte that b() returns.
        byte[] keyBytes = cmacKey.b.a.b();
        zzaje keyValue = zzaje.p(keyBytes, 0, keyBytes.length);
        keyBuilder.g();
        w7_2.x((w7_2) keyBuilder.b, keyValue);
        // The key is labelled SYMMETRIC material under the AesCmacKey type URL, whatever tag size
        // it has.
        return M6_2.a("type.googleapis.com/google.crypto.tink.AesCmacKey", ((w7_2) keyBuilder.e()).f(), zzwj.zza.SYMMETRIC, l7_2.b(cmacKey.a.c), cmacKey.c);
    }

    @Override
    public com.google.android.gms.internal.firebase_auth_api.Q2_2 d(L6_2 serialization) throws GeneralSecurityException {
        O8_2 template = serialization.b;
        // This applies the same type-URL check as AesCtrHmacSerialization.d, and a mismatch
        // likewise throws an unchecked IllegalArgumentException.
        if (!template.E().equals("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")) {
            String typeUrl = template.E();
            throw new IllegalArgumentException(com.google.firebase.messaging.l_2.a("Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseParameters: ", typeUrl));
        }
        try {
            d9_2 format = d9_2.w(template.D(), com.google.android.gms.internal.firebase_auth_api.r1_2.b);
            // Building the parameters is left to O3_2.a, which receives the parsed format together
            // with template.C(). Only a parse failure is turned into GeneralSecurityException.
            return com.google.android.gms.internal.firebase_auth_api.O3_2.a(format, template.C());
        } catch (zzale e) {
            throw new GeneralSecurityException("Parsing KmsEnvelopeAeadKeyFormat failed: ", e);
        }
    }

    /**
     * Task.getResult throws if the task failed or has not finished, so this continuation only
     * produces a value for a completed, successful fetch.
     */
    @Override
    public Object then(Task task) {
            zzjh result = (zzjh) task.getResult();
            com.google.android.gms.internal.measurement.x0_2 builder = T7_2.E();
            // The four scalar fields a, c, f and g are copied every time; only the byte payload
            // below is optional.
            String firstText = result.a;
            builder.j();
            ((T7_2) builder.b).F(firstText);
            String secondText = result.c;
            builder.j();
            ((T7_2) builder.b).H(secondText);
            boolean option = result.f;
            builder.j();
            ((T7_2) builder.b).K(option);
            long number = result.g;
            builder.j();
            ((T7_2) builder.b).L(number);
            byte[] bytes = result.b;
            // A null byte array leaves field G unset rather than storing an empty value.
            if (bytes != null) {
                int length = bytes.length;
                zzacr byteString = zzacr.s(bytes, 0, length);
                builder.j();
                ((T7_2) builder.b).G(byteString);
            }
            // Both result.d_4 and each group.b must be non-null, because the enhanced for loop
            // throws NullPointerException on a null array.
            for (zzjf group : result.d_4) {
                for (zzjo flag : group.b) {
                    // The flag type code chooses which field is read: 1 reads long b, 2 boolean c,
                    // 3 double d, 4 String e and 5 byte array f. For example, a flag with g = 3
                    // takes the double branch and stores flag.d through J. Any other code throws,
                    // which ends the conversion of the whole snapshot.
                    int type = flag.g;
                    String flagName = flag.a;
                    V7_2 value;
                    if (type != 1) {
                        if (type != 2) {
                            if (type != 3) {
                                if (type != 4) {
                                    if (type != 5) {
                                        // The capacity is the number of digits in the type plus
                                        // 24, the length of the prefix "Unrecognized flag type: ".
                                        // For type 17 that gives 2 + 24 = 26, exactly the length
                                        // of the message.
                                        int digits = String.valueOf(type).length();
                                        StringBuilder sb = new StringBuilder(digits + 24);
                                        sb.append("Unrecognized flag type: ");
                                        sb.append(type);
                                        throw new IllegalArgumentException(sb.toString());
                                    }
                                    U7_2 valueBuilder = V7_2.E();
                                    valueBuilder.q(flagName);
                                    if (type != 5) {
                                        throw new IllegalArgumentException("Not a bytes type");
                                    }
                                    byte[] bytesValue = flag.f;
                                    // The byte payload goes through Preconditions.checkNotNull
                                    // before its length is read.
                                    Preconditions.checkNotNull(bytesValue);
                                    int length = bytesValue.length;
                                    zzacr byteString = zzacr.s(bytesValue, 0, length);
                                    valueBuilder.j();
                                    ((V7_2) valueBuilder.b).L(byteString);
                                    value = (V7_2) valueBuilder.n();
                                } else {
                                    U7_2 valueBuilder = V7_2.E();
                                    valueBuilder.q(flagName);
                                    if (type != 4) {
                                        throw new IllegalArgumentException("Not a String type");
                                    }
                                    String stringValue = flag.e;
                                    // The string payload goes through the same non-null check
                                    // before it is stored.
                                    Preconditions.checkNotNull(stringValue);
                                    valueBuilder.j();
                                    ((V7_2) valueBuilder.b).K(stringValue);
                                    value = (V7_2) valueBuilder.n();
                                }
                            } else {
                                U7_2 valueBuilder = V7_2.E();
                                valueBuilder.q(flagName);
                                if (type != 3) {
                                    throw new IllegalArgumentException("Not a double type");
                                }
                                double doubleValue = flag.d;
                                valueBuilder.j();
                                ((V7_2) valueBuilder.b).J(doubleValue);
                                value = (V7_2) valueBuilder.n();
                            }
                        } else {
                            U7_2 valueBuilder = V7_2.E();
                            valueBuilder.q(flagName);
                            if (type != 2) {
                                throw new IllegalArgumentException("Not a boolean type");
                            }
                            boolean booleanValue = flag.c;
                            valueBuilder.j();
                            ((V7_2) valueBuilder.b).I(booleanValue);
                            value = (V7_2) valueBuilder.n();
                        }
                    } else {
                        U7_2 valueBuilder = V7_2.E();
                        valueBuilder.q(flagName);
                        if (type != 1) {
                            throw new IllegalArgumentException("Not a long type");
                        }
                        long longValue = flag.b;
                        valueBuilder.j();
                        ((V7_2) valueBuilder.b).H(longValue);
                        value = (V7_2) valueBuilder.n();
                    }
                    // Flag values are appended one by one, so the output keeps their order, group
                    // by group and then flag by flag within each group.
                    builder.j();
                    ((T7_2) builder.b).I(value);
                }
                // A group's names are appended after that group's flags, so names and values from
                // different groups are interleaved in the output. A null names array adds nothing.
                String[] names = group.c;
                if (names != null) {
                    for (String name : names) {
                        builder.j();
                        ((T7_2) builder.b).J(name);
                    }
                }
            }
            return (T7_2) builder.n();
    }

    /**
     * This matches AesCtrHmacSerialization.createDefault except that it calls C() on the supplied
     * object instead of o().
     */
    @Override
    public Object createDefault() {
        // Ensures the flag registry is initialized.
        List flags = FlagRegistry.flags;
        return com.google.android.gms.internal.measurement.M1_2.b.get().C();
    }
}
