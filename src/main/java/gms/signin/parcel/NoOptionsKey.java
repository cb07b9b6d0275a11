/*
 * Stateless key: every instance equals every other and all share one hash taken from the class
 * object.
 */
package gms.signin.parcel;

import java.util.Arrays;

public final class NoOptionsKey implements com.google.android.gms.common.api.a_2.d_2 {
  @Override
  public final boolean equals(Object obj) {
    return obj instanceof NoOptionsKey;
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[] {NoOptionsKey.class});
  }
}
