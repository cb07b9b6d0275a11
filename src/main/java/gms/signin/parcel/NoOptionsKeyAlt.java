/*
 * Stateless key: all instances are equal and share one class-based hash, and none equals a
 * NoOptionsKey.
 */
package gms.signin.parcel;

import java.util.Arrays;

public final class NoOptionsKeyAlt implements com.google.android.gms.common.api.a_2.d_2 {
  @Override
  public final boolean equals(Object obj) {
    return obj instanceof NoOptionsKeyAlt;
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[] {NoOptionsKeyAlt.class});
  }
}
