/*
 * Parses a serialized XChaCha20Poly1305 key and also hosts unrelated static helpers. Parsing
 * checks the exact type URL, decodes the proto bytes, accepts only version 0 and builds the key
 * from the variant, the raw key bytes and serialization.f. The helpers are a formatted state
 * check, a priority remapping and Log wrappers gated by logLevel against android.util.Log levels.
 */
package app.onboarding;

import android.util.Log;

import app.work.ResultSource;

import com.google.android.gms.internal.firebase_auth_api.D4_2;
import com.google.android.gms.internal.firebase_auth_api.M6_2;
import com.google.android.gms.internal.firebase_auth_api.Q9_2;
import com.google.android.gms.internal.firebase_auth_api.R9_2;
import com.google.android.gms.internal.firebase_auth_api.W3_2;
import com.google.android.gms.internal.firebase_auth_api.Y3_2;
import com.google.android.gms.internal.firebase_auth_api.Z5_2;
import com.google.android.gms.internal.firebase_auth_api.m9_2;
import com.google.android.gms.internal.firebase_auth_api.r1_2;
import com.google.android.gms.internal.firebase_auth_api.zzale;

import java.security.GeneralSecurityException;

public final class XChaCha20Poly1305ProtoSerialization implements Z5_2 {
    /**
     * Minimum level that is logged. With the default of 5, only warn (5) and error (6) pass, while
     * debug (3) and verbose (2) are dropped.
     */
    public static int logLevel = 5;

    @Override
    public ResultSource e(M6_2 serialization) throws GeneralSecurityException {
        // A wrong URL throws IllegalArgumentException rather than GeneralSecurityException.
        if (serialization.a.equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
            try {
                m9_2 keyProto = m9_2.w(serialization.c, r1_2.b);
                if (keyProto.v() == 0) {
                    Y3_2.a_2 variant = D4_2.a(serialization.e);
                    byte[] keyBytes = keyProto.A().y();
                    return W3_2.e(variant, new R9_2(Q9_2.a(keyBytes)), serialization.f);
                }
                // Any version other than 0 is rejected before the key bytes are read.
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            } catch (zzale e) {
                // A proto parse failure is rethrown without its cause.
                throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
            }
        }
        throw new IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305ProtoSerialization.parseKey");
    }

    /**
     * The message is formatted only when the check fails.
     */
    public static void checkState(boolean z, String str, Object... objArr) {
        if (!z) {
            throw new IllegalStateException(String.format(str, objArr));
        }
    }

    /**
     * Maps 0 to 1, 1 to 2, 2 to 3, 3 to 4 and 4 to 5; every other value, negatives included, maps
     * to 0. Example: 3 gives 4.
     */
    public static int mapPriority(int i) {
        if (i != 0) {
            return i != 1 ? i != 2 ? i != 3 ? i != 4 ? 0 : 5 : 4 : 3 : 2;
        }
        return 1;
    }

    public static boolean isLoggable(int i) {
        // True when the level is at or above logLevel. Example: with logLevel 5, isLoggable(5) is
        // true and isLoggable(3) is false.
        return logLevel <= i;
    }

    public static void debug(String tag, String msg) {
        // 4 - 1 is 3, the debug level.
        if (XChaCha20Poly1305ProtoSerialization.isLoggable(4 - 1)) {
            Log.d(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        // 4 + 2 is 6, the error level.
        if (XChaCha20Poly1305ProtoSerialization.isLoggable(4 + 2)) {
            Log.e(tag, msg);
        }
    }

    public static void error(String tag, String msg, Throwable tr) {
        if (XChaCha20Poly1305ProtoSerialization.isLoggable(4 + 2)) {
            Log.e(tag, msg, tr);
        }
    }

    public static void verbose(String tag, String msg) {
        // 4 - 2 is 2, the verbose level, the lowest checked here.
        if (XChaCha20Poly1305ProtoSerialization.isLoggable(4 - 2)) {
            Log.v(tag, msg);
        }
    }

    public static void warn(Exception e, String tag, String msg) {
        // 4 + 1 is 5, the warn level; the exception goes after the message in Log.w.
        if (XChaCha20Poly1305ProtoSerialization.isLoggable(4 + 1)) {
            Log.w(tag, msg, e);
        }
    }

    public static void warn(String tag, String msg) {
        if (XChaCha20Poly1305ProtoSerialization.isLoggable(4 + 1)) {
            Log.w(tag, msg);
        }
    }
}
