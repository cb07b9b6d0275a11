/*
 * Holds unrelated helpers on one stateless singleton. They pack a float and two flags into one
 * long, attach a page-change listener to a MultiTouchViewPager, and turn a serialized AES-CMAC key
 * record into a key object. There is also a zza() lookup. The parse path checks the type URL,
 * decodes the proto bytes and rejects non-zero versions. It then builds the parameters before the
 * key, because the key builder is handed the finished parameters.
 */
package app.call.ui;

import Ze.E_2;
import Ze.a0_2;

import app.ui.pager.PageChangeListener;
import com.google.android.gms.internal.firebase_auth_api.M6_2;
import com.google.android.gms.internal.firebase_auth_api.Q9_2;
import com.google.android.gms.internal.firebase_auth_api.R9_2;
import com.google.android.gms.internal.firebase_auth_api.U6_2;
import com.google.android.gms.internal.firebase_auth_api.Y6_2;
import com.google.android.gms.internal.firebase_auth_api.Z5_2;
import com.google.android.gms.internal.firebase_auth_api.l7_2;
import com.google.android.gms.internal.firebase_auth_api.r1_2;
import com.google.android.gms.internal.firebase_auth_api.w7_2;
import com.google.android.gms.internal.firebase_auth_api.zzale;
import com.google.android.gms.internal.measurement.M1_2;
import com.stfalcon.imageviewer.common.pager.MultiTouchViewPager;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class AesCmacKeyParser implements E_2, Z5_2 {
    public static final int MODE_PUBLIC = 0;
    public static final int MODE_PRIVATE = 0;
    public static final AesCmacKeyParser INSTANCE = new AesCmacKeyParser();

    // Packs the two flags into the low bits and the float's raw bits into the high 32 bits.
    public static final long packFlags(float value, boolean first, boolean second) {
        // The mask applies to the flag part only, since & ranks above |. Example: value 1.0f with
        // first true and second false gives 0x3F800000 in the high half and 1 in the low half,
        // which is 0x3F80000000000001.
        return ((first ? 1L : 0L) | (second ? 2L : 0L)) & 0xffffffffL | (long) Float.floatToRawIntBits(value) << 32;
    }

    /**
     * Mask bit 2 drops firstCallback and bit 4 drops secondCallback before the listener is built,
     * so mask 6 gives a listener with both null; bit 1 has no effect. The pager's r0 list is
     * created on first use, then the listener is appended and returned so the caller can keep it.
     */
    public static PageChangeListener addPageChangeListener(MultiTouchViewPager multiTouchViewPager, Function1 firstCallback, Function1 secondCallback, int mask) {
        if ((mask & 2) != 0) {
            firstCallback = null;
        }
        if ((mask & 4) != 0) {
            secondCallback = null;
        }
        PageChangeListener pageChangeListener = new PageChangeListener(firstCallback, secondCallback);
        if (multiTouchViewPager.r0 == null) {
            multiTouchViewPager.r0 = new ArrayList<>();
        }
        multiTouchViewPager.r0.add(pageChangeListener);
        return pageChangeListener;
    }

    @Override // com.google.android.gms.internal.firebase_auth_api.Z5_2
    public M3.i_2 e(M6_2 serialization) throws GeneralSecurityException {
        if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesCmacProtoSerialization.parseKey");
        }
        try {
            w7_2 proto = w7_2.w(serialization.c, r1_2.b);
            // A non-zero v() rejects the record before any parameter is built.
            if (proto.v() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            Y6_2.a_2 paramsBuilder = Y6_2.b();
            // Parameters take C().c() and B().v() from the proto, plus an l7_2 value mapped from
            // serialization.e.
            paramsBuilder.b(proto.C().c());
            paramsBuilder.c(proto.B().v());
            paramsBuilder.c = l7_2.a(serialization.e);
            Y6_2 parameters = paramsBuilder.a();
            U6_2.a_2 keyBuilder = new U6_2.a_2();
            keyBuilder.b = null;
            keyBuilder.c = null;
            keyBuilder.a = parameters;
            // b is built from C().y() wrapped in Q9_2 and then R9_2, and serialization.f is
            // carried over as c. a() then builds the key from a, b and c.
            keyBuilder.b = new R9_2(Q9_2.a(proto.C().y()));keyBuilder.c = serialization.f;
            return keyBuilder.a();
        } catch (zzale | IllegalArgumentException e) {
            throw new GeneralSecurityException("Parsing AesCmacKey failed");
        }
    }

    @Override // Ze.E_2
    public Object zza() {
        List list = a0_2.a;
        return M1_2.b.get().zzi();
    }
}
