/*
 * Three unrelated static helpers. One reads an Android system property by reflection and returns
 * null on any failure. One fetches a cipher from F4_2.a and turns a missing or failed result into
 * a GeneralSecurityException. One builds a path string such as "$[2].id" from parallel token, name
 * and index arrays.
 */
package app.onboarding;

import com.google.android.gms.internal.firebase_auth_api.F4_2;

import java.lang.reflect.Method;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class CryptoHelper {

    /**
     * Looks up android.os.SystemProperties by reflection and calls its static get(String). A
     * missing class, a denied access, an invocation failure or a non-String result all give null
     * rather than an exception.
     */
    public static String getSystemProperty(String name) {
        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method getMethod = systemPropertiesClass.getDeclaredMethod("get", new Class[]{String.class});
            // The receiver is null because get is static.
            Object result = getMethod.invoke(null, name);
            if (result instanceof String) {
                return (String) result;
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    public static Cipher getAesGcmSivCipher() throws GeneralSecurityException {
        try {
            // A null cipher and an IllegalStateException thrown by this call both become
            // GeneralSecurityException, so callers handle a single checked type.
            Cipher cipher = (Cipher) F4_2.a.get();
            if (cipher != null) {
                return cipher;
            }
            throw new GeneralSecurityException("AES GCM SIV cipher is invalid.");
        } catch (IllegalStateException e) {
            throw new GeneralSecurityException("AES GCM SIV cipher is not available or is invalid.", e);
        }
    }

    /**
     * Reads only the first pathTokenCount entries of each array. Codes 1 and 2 append "[index]",
     * codes 3 to 5 append "." plus the name when it is non-null, and other codes add nothing.
     * Example: tokens {1,3}, indices {2,0}, content {null,"id"} with a count of 2 give "$[2].id".
     * Shorter arrays throw ArrayIndexOutOfBoundsException.
     */
    public static String buildPath(int pathTokenCount, int[] tokens, String[] content, int[] indices) {
        StringBuilder sb = new StringBuilder("$");
        for (int i = 0; i < pathTokenCount; i++) {
            switch (tokens[i]) {
                case 1:
                case 2:
                    sb.append('[');
                    sb.append(indices[i]);
                    sb.append(']');
                    break;
                case 3:
                case 4:
                case 5:
                    sb.append('.');
                    if (content[i] != null) {
                        sb.append(content[i]);
                    }
                    break;
            }
        }
        return sb.toString();
    }
}
