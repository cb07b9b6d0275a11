/*
 * Mixes three jobs: FeatureFlags integer values chosen by kind, a helper that scales a color's
 * alpha, and a scanner that checks a byte range as UTF-8 and reports whether it ends mid-sequence.
 * partialUtf8State walks the bytes. When limit cuts a multi-byte sequence, it hands the lead byte
 * and any continuation bytes to incompleteStateAt, which packs them into one int the same way
 * incompleteStateOf does.
 */
package app.functions;

import app.color.ColorValue;

import app.flags.FeatureFlags;
import app.flags.FlagRegistry;

import com.google.android.gms.internal.measurement.H2_2;
import com.google.android.gms.internal.measurement.I2_2;
import com.google.android.gms.internal.measurement.M1_2;
import com.google.android.gms.internal.measurement.e7_2;
import com.google.android.gms.internal.measurement.j7_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

public final class MeasurementFlag implements FeatureFlags, com.google.android.gms.common.api.internal.o_2 {
    public static final int DEFAULT_INT = 0;
    public static final int UNSET_INT = 0;
    public static final int EMPTY_INT = 0;
    public static final int ZERO_INT = 0;

    public static final MeasurementFlag FOUR = new MeasurementFlag(4);
    public static final MeasurementFlag FIVE = new MeasurementFlag(5);
    public static final MeasurementFlag SIX = new MeasurementFlag(6);
    public final int kind;

    public MeasurementFlag(int i) {
        this.kind = i;
    }

    /**
     * Packs a lead byte and one continuation byte into one int, with second shifted to bit 8 and
     * up. Returns -1 when first is above -12 (0xF4 as a signed byte) or second is above -65 (0xBF,
     * the largest continuation byte).
     */
    public static int incompleteStateOf(int first, int second) {
        if (first > -12 || second > -65) {
            return -1;
        }
        return first ^ (second << 8);
    }

    /**
     * Reads the lead byte at index - 1 and the 0 to 2 bytes left before limit, packing a third
     * byte into bits 16 and up. More than 2 remaining bytes raises AssertionError, so callers must
     * only pass a truncated sequence.
     */
    public static int incompleteStateAt(byte[] bytes, int index, int limit) {
        byte b = bytes[index - 1];
        int remaining = limit - index;
        if (remaining == 0) {
            if (b > -12) {
                return -1;
            }
            return b;
        } else if (remaining == 1) {
            return incompleteStateOf(b, bytes[index]);
        } else {
            if (remaining != 2) {
                throw new AssertionError();
            } else if (b > -12 || bytes[index] > -65 || bytes[index + 1] > -65) {
                return -1;
            } else {
                return (bytes[index + 1] << 16) ^ (b ^ (bytes[index] << 8));
            }
        }
    }

    /**
     * Returns color unchanged when factor is NaN or at least 1; otherwise it multiplies the alpha
     * by factor, so alpha 0.8 with factor 0.5 becomes 0.4. Factors below 1, negative ones
     * included, reach ColorValue.withAlpha unclamped here.
     */
    public static final long multiplyAlpha(long color, float factor) {
        if (Float.isNaN(factor) || factor >= 1.0f) {
            return color;
        }
        return ColorValue.withAlpha(color, ColorValue.alpha(color) * factor);
    }

    // Returns 0 for complete UTF-8 input, -1 for malformed input, or the state of a trailing incomplete sequence.
    public static int partialUtf8State(byte[] bytes, int index, int limit) {
        // Skips the leading run of non-negative (ASCII) bytes; if that run reaches limit, the
        // range is complete and 0 is returned.
        int position = index;
        while (position < limit && bytes[position] >= 0) {
            position++;
        }
        if (position >= limit) {
            return 0;
        }
        while (position < limit) {
            int next = position + 1;
            byte b = bytes[position];
            if (b < 0) {
                // Bytes below -32 take the two-byte path: only -62 to -33 are valid leads,
                // followed by a byte of at most -65. When the byte is the last one before limit,
                // it is returned as the state.
                if (b < -32) {
                    if (next >= limit) {
                        return b;
                    }
                    if (b >= -62) {
                        position += 2;
                        if (bytes[next] <= -65) {
                            continue;
                        }
                    }
                } else if (b < -16) {
                    // Three-byte leads need two more bytes; with fewer left, the tail goes to
                    // incompleteStateAt. The extra tests refuse overlong forms after -32 (0xE0)
                    // and surrogates after -19 (0xED).
                    if (next >= limit - 1) {
                        return incompleteStateAt(bytes, next, limit);
                    }
                    int third = position + 2;
                    byte b2 = bytes[next];
                    if (b2 <= -65 && (b != -32 || b2 >= -96) && (b != -19 || b2 < -96)) {
                        position += 3;
                        if (bytes[third] <= -65) {
                            continue;
                        }
                    }
                } else {
                    // Four-byte leads need three more bytes. The shift test checks lead and second
                    // byte together: lead -16 with second -112 gives 0 >> 30 = 0 and passes, while
                    // second -113 gives -1 >> 30 = -1 and fails.
                    if (next >= limit - 2) {
                        return incompleteStateAt(bytes, next, limit);
                    }
                    int third = position + 2;
                    int b3 = bytes[next];
                    if (b3 <= -65 && (((b << 28) + (b3 + 112)) >> 30) == 0) {
                        int fourth = position + 3;
                        if (bytes[third] <= -65) {
                            position += 4;
                            if (bytes[fourth] <= -65) {
                                continue;
                            }
                        }
                    }
                }
                // Reached when any lead or continuation check fails, so the whole range is
                // reported malformed.
                return -1;
            }
            // A non-negative byte inside the loop is a single ASCII byte and advances by one.
            position = next;
        }
        return 0;
    }

    @Override
    public void accept(Object client, Object completionSource) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completionSource;
        j7_2 measurementClient = (j7_2) client;
        int i = e7_2.l;
    }

    @Override // app.flags.FeatureFlags
    public Object get() {
        List list = FlagRegistry.flags;
        // Kind 4 (FOUR) returns the A() reading as an int; FIVE, SIX and any other kind return
        // zza() from the I2_2 held by H2_2.b.a.
        if (this.kind == 4) {
            return (int) M1_2.b.get().A();
        }
        return ((I2_2) H2_2.b.a.get()).zza();
    }
}
