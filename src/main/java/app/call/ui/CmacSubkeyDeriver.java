/*
 * Groups stateless helpers that work only on their arguments and share no state. They throw for a
 * null @NotNull argument, read the current thread id, double a 16-byte block as used when deriving
 * CMAC subkeys, and provide a zza() lookup.
 */
package app.call.ui;

import Ze.E_2;
import Ze.a0_2;

import com.google.android.gms.internal.measurement.M1_2;

import java.util.List;

public final class CmacSubkeyDeriver implements E_2 {
    public static final int DEFAULT_KIND = 0;
    public static final int DEFAULT_MODE = 0;
    public static final CmacSubkeyDeriver INSTANCE = new CmacSubkeyDeriver();

    // Throws the error for a null @NotNull argument, picked by the given index.
    public static void throwNullArgument(int index) {
        Object[] args = new Object[3];
        switch (index) {
            case 1:
            case 4:
                args[0] = "b";
                break;
            case 2:
            case 7:
                args[0] = "typeCheckingProcedure";
                break;
            case 5:
            case 10:
                args[0] = "subtype";
                break;
            case 6:
            case 11:
                args[0] = "supertype";
                break;
            case 8:
                args[0] = "type";
                break;
            case 9:
                args[0] = "typeProjection";
                break;
            default:
                args[0] = "a";
                break;
        }
        args[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl";
        switch (index) {
            case 3:
            case 4:
                args[2] = "assertEqualTypeConstructors";
                break;
            case 5:
            case 6:
            case 7:
                args[2] = "assertSubtype";
                break;
            case 8:
            case 9:
                args[2] = "capture";
                break;
            case 10:
            case 11:
                args[2] = "noCorrespondingSupertype";
                break;
            default:
                args[2] = "assertEqualTypes";
                break;
        }
        String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", args);
        throw new IllegalArgumentException(message);
    }

    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }

    // Doubles a 16-byte block in GF(2^128), as done when deriving CMAC subkeys.
    public static byte[] doubleBlock(byte[] block) {
        // Any length other than 16 is refused, and a null block throws on the length read. The
        // input array is left unchanged and a new array is returned.
        if (block.length != 16) {
            throw new IllegalArgumentException("value must be a block.");
        }
        byte[] doubled = new byte[16];
        for (int i = 0; i < 16; i++) {
            // Each byte shifts left and takes the top bit of the next byte as its low bit, so all
            // 128 bits move up by one. The last byte gets no carry in.
            doubled[i] = (byte) ((block[i] << 1) & 254);
            if (i < 15) {
                doubled[i] = (byte) (((byte) (((byte) (block[i + 1] >> 7)) & 1)) | doubled[i]);
            }
        }
        // block[0] >> 7 is 0 or -1 after sign extension, so the mask yields 0 or 135 (0x87). That
        // value is folded into the last byte only when the top bit fell off. Example: block[0] =
        // 0x80 with all other bytes 0 gives fifteen zero bytes followed by 0x87.
        doubled[15] = (byte) ((((byte) (block[0] >> 7)) & 135) ^ doubled[15]);
        return doubled;
    }

    @Override // Ze.E_2
    public Object zza() {
        List list = a0_2.a;
        // Returns R() of the object that M1_2.b.get() yields.
        return M1_2.b.get().R();
    }
}
