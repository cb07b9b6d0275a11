/*
 * Converts non-negative BigInteger values to and from big-endian unsigned byte arrays, and can fit
 * the bytes to an exact width. It also builds an InputStream by taking a base stream from the
 * source and wrapping it when the source's transforms yield any items. Each instance carries a
 * kind that picks which value zza returns. The class creates two shared instances, with kinds 1
 * and 2, when it loads.
 */
package app.crypto;

import app.core.CheckoutMethodsRepository;

import app.flags.FlagRegistry;
import app.flags.PushWebhook;

import com.google.android.gms.internal.firebase_auth_api.K2_2;
import com.google.android.gms.internal.firebase_auth_api.M2_2;
import com.google.android.gms.internal.firebase_auth_api.l6_2;
import com.google.android.gms.internal.firebase_auth_api.r6_2;
import com.google.android.gms.internal.measurement.Ca_2;
import com.google.android.gms.internal.measurement.Da_2;
import com.google.android.gms.internal.measurement.M1_2;
import com.google.android.gms.internal.measurement.ba_2;
import com.google.android.gms.internal.measurement.ea_2;
import com.google.android.gms.internal.measurement.fa_2;
import com.google.android.gms.internal.measurement.za_2;

import java.io.InputStream;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class BytesCodec implements PushWebhook, M2_2, fa_2 {
    public static final int KIND_ZERO;
    public static final int KIND_UNSET;
    public static final BytesCodec KIND_ONE;
    public static final BytesCodec KIND_TWO;
    /**
     * Only the value 1 selects the int branch of zza; every other value takes the default branch.
     */
    public final int kind;

    static {
        KIND_ZERO = 0;
        KIND_UNSET = 0;
        KIND_ONE = new BytesCodec(1);
        KIND_TWO = new BytesCodec(2);
    }

    public BytesCodec(int i) {
        this.kind = i;
    }

    /**
     * Signum 1 reads the bytes as a magnitude, so {0xFF} gives 255 rather than -1, and an empty
     * array gives zero.
     */
    public static BigInteger fromUnsignedBytes(byte[] bArr) {
        return new BigInteger(1, bArr);
    }

    /**
     * toByteArray uses two's complement, so it can add a leading zero byte: 255 gives {0x00,
     * 0xFF}, and zero gives {0x00}.
     */
    public static byte[] toUnsignedBytes(BigInteger bigInteger) {
        if (bigInteger.signum() != -1) {
            return bigInteger.toByteArray();
        }
        throw new IllegalArgumentException("n must not be negative");
    }

    /**
     * Returns exactly i big-endian bytes. For 255: with i = 2, toByteArray gives {0x00, 0xFF},
     * which already has length 2 and is returned as is. With i = 1, the length is i + 1 and the
     * lead byte is zero, so the result is trimmed to {0xFF}. With i = 4, the result is zero-padded
     * to {0, 0, 0, 0xFF}.
     */
    public static byte[] toFixedLengthBytes(BigInteger bigInteger, int i) throws GeneralSecurityException {
        if (bigInteger.signum() != -1) {
            byte[] byteArray = bigInteger.toByteArray();
            if (byteArray.length != i) {
                // Two or more extra bytes mean the magnitude cannot fit in i bytes.
                if (byteArray.length > i + 1) {
                    throw new GeneralSecurityException("integer too large");
                }
                // Arrays shorter than i are right-aligned in a zero-filled array, so the leading
                // zeros keep the value unchanged.
                if (byteArray.length != i + 1) {
                    byte[] bArr = new byte[i];
                    System.arraycopy(byteArray, 0, bArr, i - byteArray.length, byteArray.length);
                    return bArr;
                }
                // An array of length i + 1 fits only when its extra byte is the sign-padding zero;
                // any other lead byte means the value needs i + 1 bytes.
                if (byteArray[0] != 0) {
                    throw new GeneralSecurityException("integer too large");
                }
                return Arrays.copyOfRange(byteArray, 1, byteArray.length);
            }
            return byteArray;
        }
        throw new IllegalArgumentException("integer must be nonnegative");
    }

    /**
     * Takes the base stream from source.a using source.d and keeps the non-null items from each
     * transform in source.c. When at least one item exists, it adds a ba_2 built over the base
     * stream and those items.
     */
    public static final InputStream openStream(ea_2 source) {
        InputStream stream = source.a.a(source.d);
        ArrayList streams = new ArrayList();
        streams.add(stream);
        ArrayList transforms = source.c;
        if (!transforms.isEmpty()) {
            int i = ba_2.b;
            ArrayList wrappers = new ArrayList();
            Iterator it = transforms.iterator();
            while (it.hasNext()) {
                za_2 item = ((Ca_2) it.next()).zza();
                if (item != null) {
                    wrappers.add(item);
                }
            }
            // With no non-null items the base stream is not wrapped, so the list holds only the
            // base stream.
            if (!wrappers.isEmpty()) {
                streams.add(new ba_2(stream, wrappers));
            }
        }
        Iterator handlers = source.b.iterator();
        if (handlers.hasNext()) {
            ((Da_2) handlers.next()).a((InputStream) CheckoutMethodsRepository.pickFrom(streams));
            throw null;
        }
        // Reversing puts the last-added stream first, so the ba_2 wrapper is returned when present
        // and the base stream otherwise.
        Collections.reverse(streams);
        return (InputStream) streams.get(0);
    }

    @Override
    public void b(K2_2 value) {
        l6_2 current = r6_2.b.a.get();
        if (current == null) {
            current = r6_2.c;
        }
        current.getClass();
    }

    @Override
    public Object zza() {
        // Kind 1 returns g() cast to int and boxed; every other kind returns the result of zza()
        // unchanged.
        switch (this.kind) {
            case 1: {
                List flags = FlagRegistry.entries;
                return Integer.valueOf((int) M1_2.b.get().g());
            }
            default: {
                List flags = FlagRegistry.entries;
                return M1_2.b.get().zza();
            }
        }
    }
}
