/*
 * Supplies one feature value per instance: kind 1 returns the result of M1_2.b.get().x(), and any
 * other kind returns a boolean read from the p2 object in o2.b.a. The shared LIST_SUPPLIER and
 * BOOLEAN_SUPPLIER instances use kinds 1 and 2.
 */
package app.feature.ui;

import app.flags.FeatureFlags;
import app.flags.FlagRegistry;

import com.google.android.gms.internal.measurement.M1_2;
import com.google.android.gms.internal.measurement.o2;
import com.google.android.gms.internal.measurement.p2;

import java.util.List;

public final class FlagSupplier implements FeatureFlags {
   public final int kind;
   public static final FlagSupplier BOOLEAN_SUPPLIER;
   public static final FlagSupplier LIST_SUPPLIER;
   public static final int DEFAULT_KIND;
   public static final int VERSION = 0;

   static {
      DEFAULT_KIND = 0;
      LIST_SUPPLIER = new FlagSupplier(1);
      BOOLEAN_SUPPLIER = new FlagSupplier(2);
   }

   public FlagSupplier(int flag) {
      this.kind = flag;
   }

   @Override
   public Object get() {
      switch (this.kind) {
         case 1:
            {
               // reading the registry makes sure it is initialised first
               List flags = FlagRegistry.flags;
               return M1_2.b.get().x();
            }
         default:
            {
               boolean enabled = ((p2) o2.b.a.get()).zza();

               // Boxed into a new Boolean on each call, so compare results with equals rather than
               // ==.
               Boolean result = new Boolean(enabled);
               return result;
            }
      }
   }
}
