/*
 * Combines the same kind-switched flag supplier as FlagSupplier, here reading zzp() and zzb(),
 * with two static helpers that convert keyset bytes to a Q2_2 object and back. parseKeyset wraps
 * the parsed data in an L6_2 and either lets the registry in t6_2.b build the object or, when no
 * entry exists for its identifier, returns an i6_2 that keeps the L6_2. serializeKeyset reverses
 * either path.
 */
package app.feature.ui;

import app.flags.FeatureFlags;
import app.flags.FlagRegistry;

import com.google.android.gms.internal.firebase_auth_api.L6_2;
import com.google.android.gms.internal.firebase_auth_api.O8_2;
import com.google.android.gms.internal.firebase_auth_api.P6_2;
import com.google.android.gms.internal.firebase_auth_api.Q2_2;
import com.google.android.gms.internal.firebase_auth_api.Q9_2;
import com.google.android.gms.internal.firebase_auth_api.R6_2;
import com.google.android.gms.internal.firebase_auth_api.V6_2;
import com.google.android.gms.internal.firebase_auth_api.i6_2;
import com.google.android.gms.internal.firebase_auth_api.r1_2;
import com.google.android.gms.internal.firebase_auth_api.t6_2;
import com.google.android.gms.internal.measurement.M1_2;
import com.google.android.gms.internal.measurement.o2;
import com.google.android.gms.internal.measurement.p2;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.List;

public class KeysetSupplier implements FeatureFlags {
   public static final int DEFAULT_KIND = 0;
   public static final KeysetSupplier BOOLEAN_SUPPLIER;
   public static final KeysetSupplier LIST_SUPPLIER;
   public static final int VERSION;
   public final int kind;

   static {
      VERSION = 0;
      LIST_SUPPLIER = new KeysetSupplier(1);
      BOOLEAN_SUPPLIER = new KeysetSupplier(2);
   }

   public KeysetSupplier(int flag) {
      this.kind = flag;
   }

   @Override
   public Object get() {
      switch (this.kind) {
         case 1:
            {
               // reading the registry makes sure it is initialised first
               List flags = FlagRegistry.flags;
               return M1_2.b.get().zzp();
            }
         default:
            {
               boolean enabled = ((p2) o2.b.a.get()).zzb();

               Boolean result = new Boolean(enabled);
               return result;
            }
      }
   }

   public static Q2_2 parseKeyset(byte[] value) throws GeneralSecurityException {
      O8_2 proto;
      try {
         // parse failures surface as IOException; this keeps the catch below legal
         if (false) {
            throw (IOException) null;
         }
         proto = O8_2.w(value, r1_2.b);
      } catch (IOException e) {
         throw new GeneralSecurityException("Failed to parse proto", e);
      }
      t6_2 registry = t6_2.b;
      // The identifier comes from proto.E(), and the same identifier keys both the L6_2 and the
      // registry lookup below.
      Q9_2 identifier = V6_2.a(proto.E());
      L6_2 serialization = new L6_2(proto, identifier);
      P6_2 state = registry.a.get();
      state.getClass();
      // The registry is checked for the pair (L6_2.class, identifier); a miss does not throw but
      // returns an i6_2 holding the L6_2, so such entries still convert back to bytes.
      R6_2 lookupKey = new R6_2(L6_2.class, identifier);
      if (!state.d.containsKey(lookupKey)) {
         return new i6_2(serialization);
      }
      return registry.b(serialization);
   }

   public static byte[] serializeKeyset(Q2_2 keyset) throws GeneralSecurityException {
      // An i6_2 gives back the bytes of the L6_2 it kept at parse time; anything else is converted
      // through t6_2.b.d, whose result must be an L6_2 or the cast fails.
      if (keyset instanceof i6_2) {
         return ((i6_2) keyset).a.b.g();
      }
      return ((L6_2) t6_2.b.d(keyset)).b.g();
   }
}
