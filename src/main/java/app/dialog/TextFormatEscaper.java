/*
 * Escapes a byte sequence into printable text and also acts as a feature-flag provider.
 * escapeBytes walks the sequence once and appends an escaped form of each byte, while get reads a
 * value through FlagRegistry and returns it as an int.
 */
package app.dialog;

import app.flags.FeatureFlags;
import app.flags.FlagRegistry;

import com.google.android.gms.internal.measurement.M1_2;
import com.google.android.gms.internal.play_billing.zzev;

import java.util.List;

public final class TextFormatEscaper implements FeatureFlags {
    public static final int TAG_A = 0;
    public static final int TAG_B = 0;
    public static final int TAG_D = 0;
    public static final int TAG_E = 0;
    public static final int TAG_F = 0;
    public static final TextFormatEscaper INSTANCE = new TextFormatEscaper();

    // Escapes the bytes like a C string literal; non-printable bytes become three-digit octal escapes.
    public static String escapeBytes(zzev bytes) {
        byte out;
        // Capacity starts at bytes.m() because each byte yields at least one character.
        StringBuilder sb = new StringBuilder(bytes.m());
        for (int index = 0; index < bytes.m(); index++) {
            byte value = bytes.a(index);
            // Quote 34, apostrophe 39 and backslash 92 are tested first, and each is written with
            // a backslash in front.
            if (value != 34) {
                if (value != 39) {
                    if (value != 92) {
                        switch (value) {
                            case 7:
                                sb.append("\\a");
                                break;
                            case 8:
                                sb.append("\\b");
                                break;
                            case 9:
                                sb.append("\\t");
                                break;
                            case 10:
                                sb.append("\\n");
                                break;
                            case 11:
                                sb.append("\\v");
                                break;
                            case 12:
                                sb.append("\\f");
                                break;
                            case 13:
                                sb.append("\\r");
                                break;
                            default:
                                // Java bytes are signed, so bytes 128 to 255 arrive negative and
                                // are caught by value < 32 along with the control characters.
                                if (value < 32 || value > 126) {
                                    sb.append('\\');
                                    // The shifts take bits 7-6, 5-3 and 2-0, and adding 48 turns
                                    // each into an octal digit: byte 0xFF (-1) gives 3, 7, 7, so
                                    // \377, and byte 27 gives \033.
                                    sb.append((char) (((value >>> 6) & 3) + 48));
                                    sb.append((char) (((value >>> 3) & 7) + 48));
                                    out = (byte) ((value & 7) + 48);
                                } else {
                                    // Printable ASCII from 32 to 126 is appended unchanged.
                                    out = value;
                                }
                                sb.append((char) out);
                                break;
                        }
                    } else {
                        sb.append("\\\\");
                    }
                } else {
                    sb.append("\\'");
                }
            } else {
                sb.append("\\\"");
            }
        }
        return sb.toString();
    }

    @Override
    public Object get() {
        // Reading the registry makes sure it is initialized.
        List list = FlagRegistry.FLAGS;
        // The int cast narrows whatever N() returns, and the result is boxed as an Integer.
        return (int) M1_2.b.get().N();
    }
}
